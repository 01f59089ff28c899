/*
 * Shows one member's yearly learning statistics and a short course list, with a spinner that
 * switches between two years. onCreate reads the member's identity and an optional year from the
 * launching intent, then sets up the header, the spinner and the RecyclerView. Picking a spinner
 * item sets statsYear and calls refreshStats, which sends three separate RxJava requests whose
 * results are drawn on the main thread. The second request also rebuilds the shared
 * unfinishedCourses list, which a tap on the unfinished-count row passes to
 * MineUnfinishedCourseActivity. Tapping a course row opens the course list screen through ARouter.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.PlantformCourseAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.ListPlatformGatherReturnBean;
import com.fenvonia.moduleregulation.bean.StatsMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefEntity;
import com.fenvonia.modulecourse.entity.ListPlatformGatherEntity;
import com.fenvonia.moduleregulation.entity.StatsMemberTeachingByIdEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineUnitIndividualDetailActivity extends BaseActivity {
    @BindView(R.id.tb_individual_detail)
    Toolbar tbIndividualDetail;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.acs_year)
    AppCompatSpinner acsYear;
    @BindView(R.id.tv_stats_year)
    TextView tvStatsYear;
    @BindView(R.id.tv_count_learning)
    TextView tvCountLearning;
    @BindView(R.id.tv_learning_times)
    TextView tvLearningTimes;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_finished_count)
    TextView tvFinishedCount;
    @BindView(R.id.tv_unfinished_count)
    TextView tvUnfinishedCount;
    @BindView(R.id.tv_remain_learning_times)
    TextView tvRemainLearningTimes;
    @BindView(R.id.rv_fragment_plantfrom_course)
    RecyclerView rvFragmentPlantfromCourse;


    private RegulationApi service;


    private PlantformCourseAdapter courseAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Gathers that contain at least one unlearned lesson, each held once. The teaching-ref
     * response rebuilds it and the unfinished-count click passes it on. The field is created as an
     * ArrayList and never reassigned, so the ArrayList cast at click time succeeds.
     */
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> unfinishedCourses = new ArrayList<>();
    /**
     * Used when the intent has no "statsYear" extra. To preselect a spinner item it must equal one
     * of the switch labels below, "2018" or "2019".
     */
    private String statsYear = "2019";
    private String memberId;
    private String memberRoleId;
    private String headImageId;
    private String memberName;
    /**
     * Number of unlearned lessons from the latest teaching-ref response. It is reset before each
     * recount.
     */
    private int unfinishedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_detail2);
        ButterKnife.bind(this);
        tbIndividualDetail.setTitle("我的学习进度");
        setSupportActionBar(tbIndividualDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default is replaced only when the extra is present, so a missing extra keeps "2019".
        if (getIntent().getStringExtra("statsYear") != null) {
            statsYear = getIntent().getStringExtra("statsYear");
        }
        memberId = getIntent().getStringExtra("id");
        memberRoleId = getIntent().getStringExtra("memberRoleId");
        headImageId = getIntent().getStringExtra("imageId");
        memberName = getIntent().getStringExtra("name");

        service = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        courseAdapter = new PlantformCourseAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvFragmentPlantfromCourse.setAdapter(courseAdapter);
        rvFragmentPlantfromCourse.setLayoutManager(layoutManager);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.no_img)
                .centerCrop();
        // Loads the avatar from headImageId with a resize query appended that asks for width 280.
        // The placeholder is shown until the image arrives.
        Glide.with(this).load(headImageId + "?x-oss-process=image/resize,w_280").apply(options).into(civHead);
        tvName.setText(memberName);

        // Shifts the dropdown down by 30dp, converted to pixels.
        acsYear.setDropDownVerticalOffset(SizeUtil.dp2px(30.0F));
        List<String> list = new ArrayList<>();
        list.add("2018年");
        list.add("2019年");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_select, list);
        spinnerAdapter.setDropDownViewResource(R.layout.item_drop_year);
        acsYear.setAdapter(spinnerAdapter);
        // Maps the year string to its spinner position; for example "2018" selects position 0. Any
        // other value leaves the spinner at its default position.
        switch (statsYear) {
            case "2018":
                acsYear.setSelection(0);
                break;
            case "2019":
                acsYear.setSelection(1);
                break;
            default:
                break;
        }
        tvStatsYear.setText(statsYear + "年度学习情况");

        // This listener is the only caller of refreshStats, so all three requests start from here.
        // Positions must match the list order above: 0 is "2018" and 1 is "2019".
        acsYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        statsYear = "2018";
                        tvStatsYear.setText("2018年度学习情况");
                        // statsYear is set before refreshStats because the three entity builders
                        // read it.
                        refreshStats();
                        break;
                    case 1:
                        statsYear = "2019";
                        tvStatsYear.setText("2019年度学习情况");
                        refreshStats();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        rvFragmentPlantfromCourse.addOnItemTouchListener(new ItemClickListener(rvFragmentPlantfromCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only CourseViewHolder rows carry a teachingGatherId, so other holder types are
                // ignored.
                if (vh instanceof PlantformCourseAdapter.CourseViewHolder) {
                    PlantformCourseAdapter.CourseViewHolder viewHolder = (PlantformCourseAdapter.CourseViewHolder) vh;
                    // Opens the course list by its route path. It passes the row's gather id and
                    // collected flag, plus a fixed sendType of "4".
                    ARouter.getInstance()
                            .build("/course/PlantformCourseListActivity")
                            .withString("teachingGatherId", viewHolder.teachingGatherId)
                            .withString("collected", viewHolder.collected)
                            .withString("sendType", "4")
                            .navigation();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    private void refreshStats() {
        // The three calls run in parallel and may finish in any order. Each one writes only its
        // own views, so their order does not matter.
        loadStats(createStatsEntity());
        loadTeachingRefs(createTeachingRefEntity());
        loadPlatformGathers(createPlatformGatherEntity());
    }

    /***
     * 接口1 统计信息
     */
    private StatsMemberTeachingByIdEntity createStatsEntity() {
        // Body for the stats request: the member id, the role id and the year selected now.
        StatsMemberTeachingByIdEntity entity = new StatsMemberTeachingByIdEntity();
        entity.setId(memberId);
        entity.setMemberRoleId(memberRoleId);
        entity.setStatsYear(statsYear);

        return entity;
    }

    private void loadStats(StatsMemberTeachingByIdEntity entity) {
        // The call runs on the IO scheduler and results come back on the main thread, so showStats
        // can update views. The Subscription goes into the inherited subscriptions collection.
        final Subscription subscribe = service.statsMemberTeachingById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // onError and onCompleted do nothing, so a failed request leaves the text from
                    // the previous year on screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, and the cast expects the API to emit
                        // a StatsMemberTeachingByIdBean.
                        showStats((StatsMemberTeachingByIdBean) o);
                    }

                    private void showStats(StatsMemberTeachingByIdBean o) {
                        tvCountLearning.setText("已完成课时:" + o.getCountLearning() + "个");
                        long needLearningTime = 0;
                        // learningTimes arrives as a string, and both Java null and the literal
                        // text "null" count as zero. Otherwise the value is doubled before
                        // display; for example "30" becomes 60.
                        if (o.getLearningTimes() != null && !"null".equals(o.getLearningTimes())) {
                            needLearningTime = Long.parseLong(o.getLearningTimes()) * 2;
                        }
                        tvLearningTimes.setText("有效学习时长:" + TimeUtil.minute2FitTimeSpan(needLearningTime));
                        // A null percentage or the text "null" is shown as "0%".
                        if (o.getPercentage() != null && !"null".equals(o.getPercentage())) {
                            tvPercentage.setText("平均正确率:" + o.getPercentage() + "%");
                        } else {
                            tvPercentage.setText("平均正确率:" + "0%");
                        }
                        // Remaining time is 3600 minus the doubled value. With "30" that is 3600 −
                        // 60 = 3540, passed to minute2FitTimeSpan. The result goes negative when
                        // the doubled value exceeds 3600.
                        long remainLearningTime = (60 * 60 * 1) - needLearningTime;
                        tvRemainLearningTimes.setText("剩余学习时长:" + TimeUtil.minute2FitTimeSpan(remainLearningTime));
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * 接口2
     */

    private ListGatherAndTeachingRefEntity createTeachingRefEntity() {
        // Uses the same member, role and year as the stats request, so both panels describe the
        // same selection.
        ListGatherAndTeachingRefEntity entity = new ListGatherAndTeachingRefEntity();
        entity.setId(memberId);
        entity.setMemberRoleId(memberRoleId);
        entity.setStatsYear(statsYear);

        return entity;
    }

    private void loadTeachingRefs(ListGatherAndTeachingRefEntity entity) {
        // Same scheduling and subscription bookkeeping as loadStats.
        final Subscription subscribe = service.listGatherAndTeachingRef(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showTeachingRefs((ListGatherAndTeachingRefBean) o);
                    }

                    private void showTeachingRefs(ListGatherAndTeachingRefBean o) {
                        // Result code "00" recounts the lessons and "91" triggers re-login,
                        // leaving the counts and the list as they were. Any other code zeroes
                        // both.
                        if ("00".equals(o.getResultCd())) {
                            if (o.getTeachingGatherVoList() != null && !o.getTeachingGatherVoList().isEmpty()) {
                                // count is local to this response. unfinishedCount and the list
                                // are reset here so totals from a previous year don't build up.
                                int count = 0;
                                unfinishedCount = 0;
                                unfinishedCourses.clear();
                                // Example: gather A has three lessons, one with a null
                                // countLearning, and gather B has two lessons that are both "0".
                                // That gives count 5, unfinishedCount 3, finished 2, and a list of
                                // [A, B].
                                for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean item : o.getTeachingGatherVoList()) {
                                    for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean data : item.getTeachingVoList()) {
                                        count++;
                                        // countLearning 为空或为 0 的课时算作未学习
                                        if (data.getCountLearning() == null || "0".equals(data.getCountLearning())) {
                                            // The contains check keeps a gather only once even
                                            // when several of its lessons are unlearned. It relies
                                            // on the bean's equals.
                                            if (!unfinishedCourses.contains(item)) {
                                                unfinishedCourses.add(item);
                                            }
                                            unfinishedCount++;
                                        }
                                    }
                                }
                                tvTotalCount.setText("全部课时：" + count);
                                // The finished count is not reported by the server. It is the
                                // total minus the unlearned count.
                                tvFinishedCount.setText("已学习课时：" + (count - unfinishedCount));
                                tvUnfinishedCount.setText("未学习课时：" + unfinishedCount);
                            } else {
                                // A null or empty gather list zeroes the counts and clears the
                                // list, so a tap on the unfinished row then does nothing.
                                unfinishedCount = 0;
                                unfinishedCourses.clear();
                                tvTotalCount.setText("全部课时：" + 0);
                                tvFinishedCount.setText("已学习课时：" + 0);
                                tvUnfinishedCount.setText("未学习课时：" + 0);
                            }
                        } else if ("91".equals(o.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            unfinishedCount = 0;
                            unfinishedCourses.clear();
                            tvTotalCount.setText("全部课时：" + 0);
                            tvFinishedCount.setText("已学习课时：" + 0);
                            tvUnfinishedCount.setText("未学习课时：" + 0);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * 接口3
     */
    private ListPlatformGatherEntity createPlatformGatherEntity() {
        // Fixed query: first page, two items, type "4", learningType "1". It doesn't depend on the
        // member or the year, so each year switch reloads the same list.
        ListPlatformGatherEntity entity = new ListPlatformGatherEntity();
        entity.setCurPageNo("1");
        entity.setPageSize("2");
        entity.setType("4");
        entity.setLearningType("1");

        return entity;
    }

    private void loadPlatformGathers(ListPlatformGatherEntity entity) {
        // Same scheduling and subscription bookkeeping as the other two loaders.
        final Subscription subscribe = service.listPlatformGather(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showPlatformGathers((ListPlatformGatherReturnBean) o);
                    }

                    private void showPlatformGathers(ListPlatformGatherReturnBean o) {
                        if ("00".equals(o.getResultCd())) {
                            // A null list is replaced with an empty one, so the adapter is cleared
                            // rather than keeping the previous rows.
                            if (o.getListPlatformGather() == null) {
                                courseAdapter.setData(new ArrayList<>());
                            } else {
                                courseAdapter.setData(o.getListPlatformGather());
                            }
                        } else if ("91".equals(o.getResultCd())) {
                            // Codes other than "00" and "91" leave the adapter unchanged.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @OnClick(R.id.ll_unfinished_count)
    public void onLlUnfinishedCountClicked() {
        // Does nothing while the list is empty, for example before any teaching-ref response
        // arrives or after one of the zeroing paths.
        if (!unfinishedCourses.isEmpty()) {
            Intent intent = new Intent(this, MineUnfinishedCourseActivity.class);
            Bundle bundle = new Bundle();
            // The list goes under the key "list". Its elements must be Parcelable for the bundle
            // to write them.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) unfinishedCourses);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}

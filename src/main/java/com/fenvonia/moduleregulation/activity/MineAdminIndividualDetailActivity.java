/*
 * Shows one member's yearly learning statistics to an administrator. onCreate reads the member's
 * id, role id, avatar URL and name from the launching Intent, picks a class-admin id from the
 * stored TYPE preference, and sets up the avatar, name, year spinner and course list. Selecting a
 * year in the spinner updates statsYear and calls loadStats. loadStats fires three independent
 * RxJava requests, and each response fills its own views on the main thread: learning-time
 * figures, lesson counts, or the course list. The lesson-count response also rebuilds
 * unfinishedGatherList, which a tap on the unfinished-count row hands to
 * MineUnfinishedCourseActivity.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;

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
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.PlantformCourseAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.ListPlatformGatherReturnBean;
import com.fenvonia.moduleregulation.bean.StatsMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefAdminEntity;
import com.fenvonia.modulecourse.entity.ListPlatformGatherEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminMemberTeachingByIdEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View fields are injected by ButterKnife.bind in onCreate, so they are null before that call. The
 * remaining state fields are declared at the end of the class.
 */
public class MineAdminIndividualDetailActivity extends BaseActivity {

    @BindView(R.id.tv_unfinished_count)
    TextView tvUnfinishedCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_finished_count)
    TextView tvFinishedCount;
    @BindView(R.id.tv_stats_year)
    TextView tvStatsYear;
    /**
     * Holds the groups that have at least one lesson whose countLearning is null or "0". It is
     * rebuilt on each successful lesson-list response and cleared when the response is empty or
     * failed. The field is never reassigned, so it stays an ArrayList, which the cast in the click
     * handler relies on.
     */
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> unfinishedGatherList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_detail2);
        // Binding must happen before any @BindView field is touched, starting with the toolbar on
        // the next lines.
        ButterKnife.bind(this);

        tbIndividualDetail.setTitle("我的学习进度");
        setSupportActionBar(tbIndividualDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // statsYear keeps its default "2019" unless the Intent supplies a year.
        if (getIntent().getStringExtra("statsYear") != null) {
            statsYear = getIntent().getStringExtra("statsYear");
        }
        entityId = getIntent().getStringExtra("id");
        memberRoleId = getIntent().getStringExtra("memberRoleId");
        imageId = getIntent().getStringExtra("imageId");
        userName = getIntent().getStringExtra("name");
        String type = PreferencesUtils.getString(LCApplication.getInstance(), "TYPE");
        // Only "1" and "11" set classAdminId. Any other TYPE leaves it null, and null is then
        // copied into both statistics request entities.
        switch (type) {
            case "1":
                classAdminId = "460";
                break;
            case "11":
                classAdminId = "513";
                break;
        }

        // httpService and courseAdapter must exist before the spinner listener below can trigger
        // loadStats.
        httpService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        courseAdapter = new PlantformCourseAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvFragmentPlantfromCourse.setAdapter(courseAdapter);
        rvFragmentPlantfromCourse.setLayoutManager(layoutManager);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_head).centerCrop();
        // An image-resize query parameter is appended to the avatar URL. The head icon is shown as
        // a placeholder while the image loads.
        Glide.with(this).load(imageId + "?x-oss-process=image/resize,w_280").apply(requestOptions).into(civHead);
        tvName.setText(userName);

        // Drops the spinner's list 30dp below its anchor; SizeUtil converts the dp value to
        // pixels.
        acsYear.setDropDownVerticalOffset(SizeUtil.dp2px(30.0F));
        List<String> yearList = new ArrayList<>();
        yearList.add("2018年");
        yearList.add("2019年");
        // Spinner position 0 is "2018" and position 1 is "2019". The selection switch below and
        // the listener's switch both depend on this order.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_select, yearList);
        arrayAdapter.setDropDownViewResource(R.layout.item_drop_year);
        acsYear.setAdapter(arrayAdapter);
        // A statsYear other than "2018" or "2019" leaves the spinner's selection as it is.
        switch (statsYear) {
            case "2018":
                acsYear.setSelection(0);
                break;
            case "2019":
                acsYear.setSelection(1);
                break;
        }

        tvStatsYear.setText(statsYear + "年度学习情况");
        // Each handled position overwrites statsYear before calling loadStats, so all the request
        // builders read the newly chosen year. In the shown code, this listener is the only caller
        // of loadStats.
        acsYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        statsYear = "2018";
                        tvStatsYear.setText("2018年度学习情况");
                        loadStats();
                        break;
                    case 1:
                        statsYear = "2019";
                        tvStatsYear.setText("2019年度学习情况");
                        loadStats();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping a course row opens the course-list route with that row's gather id and collected
        // flag, and a fixed sendType of "4". Other view-holder types are ignored.
        rvFragmentPlantfromCourse.addOnItemTouchListener(new ItemClickListener(rvFragmentPlantfromCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof PlantformCourseAdapter.CourseViewHolder) {
                    PlantformCourseAdapter.CourseViewHolder itemVh = (PlantformCourseAdapter.CourseViewHolder) vh;
                    ARouter.getInstance().build("/course/PlantformCourseListActivity").withString("teachingGatherId", itemVh.teachingGatherId)
                            .withString("collected", itemVh.collected).withString("sendType", "4").navigation();

                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * The three requests run concurrently, and their responses may arrive in any order; each one
     * updates only its own views. The builders read the fields when called, so statsYear must
     * already hold the chosen year.
     */
    private void loadStats() {
        fetchMemberTeaching(buildMemberTeachingEntity());
        fetchGatherAndTeaching(buildGatherAndTeachingEntity());
        fetchPlatformGather(buildPlatformGatherEntity());
    }

    /**
     * Carries the member id, role id, selected year and class-admin id.
     */
    private StatsAdminMemberTeachingByIdEntity buildMemberTeachingEntity() {
        StatsAdminMemberTeachingByIdEntity statsMemberTeachingByIdEntity = new StatsAdminMemberTeachingByIdEntity();
        statsMemberTeachingByIdEntity.setId(entityId);
        statsMemberTeachingByIdEntity.setMemberRoleId(memberRoleId);
        statsMemberTeachingByIdEntity.setStatsYear(statsYear);
        statsMemberTeachingByIdEntity.setClassAdminId(classAdminId);

        return statsMemberTeachingByIdEntity;
    }

    /**
     * Only onNext updates views. On error or completion nothing changes, so the views keep their
     * earlier text.
     */
    private void fetchMemberTeaching(StatsAdminMemberTeachingByIdEntity entity) {
        Subscription subscription = httpService.statsAdminMemberTeachingById(entity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showMemberTeaching((StatsMemberTeachingByIdBean) o);
                    }

                    public void showMemberTeaching(StatsMemberTeachingByIdBean bean) {
                        tvCountLearning.setText("已完成课时:" + bean.getCountLearning() + "个");

                        long learningTimes = 0;
                        // A null value or the literal string "null" counts as zero. Otherwise the
                        // value is parsed and doubled, so "30" becomes 60 before it is formatted.
                        // A non-numeric string makes parseLong throw.
                        if (bean.getLearningTimes() != null && !"null".equals(bean.getLearningTimes())) {
                            learningTimes = Long.parseLong(bean.getLearningTimes()) * 2;
                        }
                        tvLearningTimes.setText("有效学习时长:" + TimeUtil.minute2FitTimeSpan(learningTimes));

                        // The literal string "null" is treated the same as a missing percentage
                        // and shows as 0%.
                        if (bean.getPercentage() != null && !"null".equals(bean.getPercentage())) {
                            tvPercentage.setText("平均正确率:" + bean.getPercentage() + "%");
                        } else {
                            tvPercentage.setText("平均正确率:0%");
                        }

                        // Subtracts from a fixed 3600: a learningTimes of 60 gives 3540. The
                        // result goes negative when learningTimes exceeds 3600 and is passed to
                        // the formatter unchanged.
                        long leftTimes = 3600L - learningTimes;
                        tvRemainLearningTimes.setText("剩余学习时长:" + TimeUtil.minute2FitTimeSpan(leftTimes));
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Unlike the member request, this one sends no member id; only the class-admin id, role id and
     * year.
     */
    private ListGatherAndTeachingRefAdminEntity buildGatherAndTeachingEntity() {
        ListGatherAndTeachingRefAdminEntity entity = new ListGatherAndTeachingRefAdminEntity();
        entity.setClassAdminId(classAdminId);
        entity.setMemberRoleId(memberRoleId);
        entity.setStatsYear(statsYear);

        return entity;
    }

    private void fetchGatherAndTeaching(ListGatherAndTeachingRefAdminEntity entity) {
        Subscription subscription = httpService.listGatherAndTeachingRefAdmin(entity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showGatherAndTeaching((ListGatherAndTeachingRefBean) o);
                    }

                    public void showGatherAndTeaching(ListGatherAndTeachingRefBean bean) {
                        // "00" recounts the lessons. "91" triggers re-login and leaves the counts
                        // and list untouched. Any other code resets the counts and list to zero.
                        if ("00".equals(bean.getResultCd())) {
                            if (bean.getTeachingGatherVoList() != null && !bean.getTeachingGatherVoList().isEmpty()) {
                                // Counts every lesson across all groups. For example, groups of 3
                                // and 2 lessons with one unlearned lesson in each give total 5,
                                // unfinished 2 and finished 3, and both groups are listed. The
                                // contains check adds a group only once even when several of its
                                // lessons are unlearned.
                                int totalCount = 0;
                                // unfinishedCount is a field, so it must be reset before each
                                // recount or the totals from an earlier year would accumulate.
                                unfinishedCount = 0;
                                unfinishedGatherList.clear();
                                for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean gatherBean : bean.getTeachingGatherVoList()) {
                                    for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingBean : gatherBean.getTeachingVoList()) {
                                        totalCount++;
                                        if (teachingBean.getCountLearning() == null || "0".equals(teachingBean.getCountLearning())) {
                                            if (!unfinishedGatherList.contains(gatherBean)) {
                                                unfinishedGatherList.add(gatherBean);
                                            }
                                            unfinishedCount++;
                                        }
                                    }
                                }
                                tvTotalCount.setText("全部课时：" + totalCount);
                                int finishedCount = totalCount - unfinishedCount;
                                tvFinishedCount.setText("已学习课时：" + finishedCount);
                                tvUnfinishedCount.setText("未学习课时：" + unfinishedCount);
                            } else {
                                unfinishedCount = 0;
                                unfinishedGatherList.clear();
                                tvTotalCount.setText("全部课时：0");
                                tvFinishedCount.setText("已学习课时：0");
                                tvUnfinishedCount.setText("未学习课时：0");
                            }
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            unfinishedCount = 0;
                            unfinishedGatherList.clear();
                            tvTotalCount.setText("全部课时：0");
                            tvFinishedCount.setText("已学习课时：0");
                            tvUnfinishedCount.setText("未学习课时：0");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Uses only fixed values: page "1", size "2", type "4", learningType "1". This list therefore
     * does not depend on the member or the selected year.
     */
    private ListPlatformGatherEntity buildPlatformGatherEntity() {
        ListPlatformGatherEntity entity = new ListPlatformGatherEntity();
        entity.setCurPageNo("1");
        entity.setPageSize("2");
        entity.setType("4");
        entity.setLearningType("1");

        return entity;
    }

    private void fetchPlatformGather(ListPlatformGatherEntity entity) {
        Subscription subscription = httpService.listPlatformGather(entity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showPlatformGather((ListPlatformGatherReturnBean) o);
                    }

                    // A "00" response with a null list sets an empty list so that old rows are
                    // cleared. "91" re-logs in. Other codes leave the list unchanged.
                    public void showPlatformGather(ListPlatformGatherReturnBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            if (bean.getListPlatformGather() == null) {
                                courseAdapter.setData(new ArrayList<>());
                            } else {
                                courseAdapter.setData(bean.getListPlatformGather());
                            }
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @OnClick(R.id.ll_unfinished_count)
    public void onLlUnfinishedCountClicked() {
        // Does nothing until a lesson-count response has found at least one unlearned lesson.
        if (!unfinishedGatherList.isEmpty()) {
            Intent intent = new Intent(this, MineUnfinishedCourseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) unfinishedGatherList);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_remain_learning_times)
    TextView tvRemainLearningTimes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tb_individual_detail)
    Toolbar tbIndividualDetail;
    @BindView(R.id.acs_year)
    AppCompatSpinner acsYear;
    @BindView(R.id.tv_count_learning)
    TextView tvCountLearning;
    @BindView(R.id.tv_learning_times)
    TextView tvLearningTimes;
    @BindView(R.id.rv_fragment_plantfrom_course)
    RecyclerView rvFragmentPlantfromCourse;
    /**
     * Null unless the TYPE preference is "1" or "11".
     */
    private String classAdminId;
    private int unfinishedCount = 0;
    private String statsYear = "2019";
    /**
     * Holds the avatar URL that Glide loads in onCreate.
     */
    private String imageId;
    private String userName;
    private String entityId;
    private String memberRoleId;
    private RegulationApi httpService;
    private PlantformCourseAdapter courseAdapter;
    private LinearLayoutManager layoutManager;
}

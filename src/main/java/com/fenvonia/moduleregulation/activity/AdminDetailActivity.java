/*
 * Shows one administrative unit's learning statistics for a chosen year and lets the user open the
 * unit's member lists. onCreate reads the unit's ids, name, manager, image and an optional year
 * from the launching intent, fills the header and builds a two-entry year spinner. Each spinner
 * selection stores the year, relabels the heading and calls loadStats with an entity built from
 * the current ids and year. loadStats sends the request on an IO thread and binds the reply on the
 * main thread. bindStats also caches the unfinished and total counts, which the two row click
 * handlers check before opening AdminMembersActivity with the same unit extras.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.StatsTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingByIdEntity;

import java.util.ArrayList;
import java.util.List;

public class AdminDetailActivity extends BaseActivity {
    @BindView(R.id.tb_department_detail)
    Toolbar tbDepartmentDetail;
    @BindView(R.id.iv_admin_icon)
    ImageView ivAdminIcon;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.tv_stats_year)
    TextView tvStatsYear;
    @BindView(R.id.acs_year)
    AppCompatSpinner acsYear;
    @BindView(R.id.tv_cert_member)
    TextView tvCertMember;
    @BindView(R.id.tv_count_learning)
    TextView tvCountLearning;
    @BindView(R.id.tv_learning_times)
    TextView tvLearningTimes;
    @BindView(R.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R.id.rl_unfinished)
    RelativeLayout rlUnfinished;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    /**
     * Default year when the intent carries none. It must equal one of the switch cases below
     * ("2018" or "2019") for the spinner to be preselected.
     */
    private String statsYear = "2019";
    private String adminId, imageId, manager, unitName, classAdminId;
    /**
     * Counts are kept as strings and written only by bindStats. They stay "0" until the first
     * successful reply, so taps on the two rows do nothing before stats arrive.
     */
    private String unfinishedCount = "0";
    private String totalMemberCount = "0";
    private RegulationApi apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_detail);
        ButterKnife.bind(this);
        tbDepartmentDetail.setTitle("单位详细");
        setSupportActionBar(tbDepartmentDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default year is replaced only when the extra is present.
        if (getIntent().getStringExtra("statsYear") != null) {
            statsYear = getIntent().getStringExtra("statsYear");
        }
        adminId = getIntent().getStringExtra("adminId");
        imageId = getIntent().getStringExtra("imageId");
        manager = getIntent().getStringExtra("manager");
        unitName = getIntent().getStringExtra("name");
        classAdminId = getIntent().getStringExtra("classAdminId");

        // The drop-down offset is given as 30dp and converted to pixels.
        acsYear.setDropDownVerticalOffset(SizeUtil.dp2px(30.0F));
        List<String> list = new ArrayList<>();
        list.add("2018年");
        list.add("2019年");
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_select, list);
        adapter.setDropDownViewResource(R.layout.item_drop_year);
        acsYear.setAdapter(adapter);
        // Maps the year to its spinner index, following the list order: "2018" is 0 and "2019" is
        // 1. Any other year leaves the spinner at its default position 0, so the listener then
        // resets statsYear to "2018".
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
        // onCreate makes no direct loadStats call. The spinner reports its initial selection to
        // this listener after layout, and that callback performs the first load. Each later choice
        // reloads the stats for the chosen year.
        acsYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        statsYear = "2018";
                        tvStatsYear.setText("2018年度学习统计");
                        loadStats(buildStatsEntity());
                        break;
                    case 1:
                        statsYear = "2019";
                        tvStatsYear.setText("2019年度学习统计");
                        loadStats(buildStatsEntity());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // apiService is assigned after the listener is set but before the spinner's first callback
        // runs. That callback calls loadStats, which needs apiService.
        apiService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.department).centerCrop();
        // A resize query asking for width 640 is appended to the image address. The placeholder
        // drawable is shown while the image loads.
        Glide.with(this).load(imageId + "?x-oss-process=image/resize,w_640").apply(requestOptions).into(ivAdminIcon);
        tvAdmin.setText(unitName);
        tvManager.setText(manager);
        rlUnfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member list opens only when the cached unfinished count is not "0".
                if (!"0".equals(unfinishedCount)) {
                    Intent intent = new Intent(AdminDetailActivity.this, AdminMembersActivity.class);
                    intent.putExtra("from", "unfinished");
                    intent.putExtra("id", adminId);
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("unitName", unitName);
                    intent.putExtra("imageId", imageId);
                    intent.putExtra("manager", manager);
                    intent.putExtra("classAdminId", classAdminId);
                    startActivity(intent);
                }
            }
        });
        // This handler passes the same extras as the unfinished row, except that "from" is
        // "total". It is guarded by the cached total count.
        rlTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"0".equals(totalMemberCount)) {
                    Intent intent = new Intent(AdminDetailActivity.this, AdminMembersActivity.class);
                    intent.putExtra("from", "total");
                    intent.putExtra("id", adminId);
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("unitName", unitName);
                    intent.putExtra("imageId", imageId);
                    intent.putExtra("manager", manager);
                    intent.putExtra("classAdminId", classAdminId);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_return_admin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The return_admin item opens AdminActivity. Every item, including this one, is still
        // passed to the superclass.
        if (item.getItemId() == R.id.return_admin) {
            startActivity(new Intent(AdminDetailActivity.this, AdminActivity.class));
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * A new entity is built on each selection, so each request carries the statsYear that was just
     * chosen.
     */
    private StatsAdminTeachingByIdEntity buildStatsEntity() {
        StatsAdminTeachingByIdEntity entity = new StatsAdminTeachingByIdEntity();
        entity.setClassAdminId(classAdminId);
        entity.setId(adminId);
        entity.setStatsYear(statsYear);
        return entity;
    }

    private void loadStats(StatsAdminTeachingByIdEntity statsEntity) {
        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // that bindStats can update views.
        Subscription subscription = apiService.statsAdminTeachingById(statsEntity)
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
                        // The raw emission is cast to the response bean before binding.
                        bindStats((StatsTeachingByIdBean) o);
                    }

                    public void bindStats(StatsTeachingByIdBean bean) {
                        // Only result code "00" updates the views and cached counts. Code "91"
                        // calls ReLoginUtil.reLogin, and any other code leaves the previous values
                        // on screen.
                        if ("00".equals(bean.getResultCd())) {
                            // Both a null value and the literal string "null" are shown as 0
                            // members.
                            if (bean.getCertMember() != null && !"null".equals(bean.getCertMember())) {
                                tvCertMember.setText("学员人数:" + bean.getCertMember() + "人");
                            } else {
                                tvCertMember.setText("学员人数:0人");
                            }
                            tvCountLearning.setText("人均学习课时:" + bean.getCountLearning() + "个");
                            // The value is parsed as a long and doubled before it is formatted as
                            // minutes. For example, "45" is passed as 90.
                            tvLearningTimes.setText("人均学习时长:" + TimeUtil.minute2FitTimeSpan(Long.parseLong(bean.getLearningTimes()) * 2));
                            // When countTeaching is "0", the unfinished count is forced to 0
                            // whatever the member counts are. Otherwise it is totalMember minus
                            // countFinished, so 30 and 25 give 5. The result is stored as a string
                            // so the unfinished row can compare it with "0".
                            if ("0".equals(bean.getCountTeaching())) {
                                tvCountUnfinished.setText("未完成学习人数:" + "0" + "人");
                                unfinishedCount = "0";
                            } else {
                                tvCountUnfinished.setText("未完成学习人数:" + (Integer.valueOf(bean.getTotalMember()) - Integer.valueOf(bean.getCountFinished())) + "人");
                                unfinishedCount = String.valueOf((Integer.valueOf(bean.getTotalMember()) - Integer.valueOf(bean.getCountFinished())));
                            }
                            tvTotalMember.setText("人员统计:" + bean.getTotalMember() + "人");
                            // The total is stored for the total row's click guard.
                            totalMemberCount = bean.getTotalMember();
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // The subscription is added to the subscriptions collection inherited from BaseActivity.
        subscriptions.add(subscription);
    }
}

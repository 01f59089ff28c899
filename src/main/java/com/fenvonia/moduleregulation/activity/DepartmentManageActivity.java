/*
 * Shows the details and yearly learning statistics of the unit whose id is stored in preferences
 * under "UNITID". Unit details are requested once in onCreate, and statistics each time the year
 * spinner reports a selection, using the statsYear field. statsYear is shared by the spinner, the
 * statistics request and both navigation handlers. unfinishedCount is written by the statistics
 * result and decides whether the unfinished-members screen can open. Only result code "00" updates
 * the screen and "91" calls ReLoginUtil.reLogin(); request errors leave the views as they are.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.GetUnitByIdBean;
import com.fenvonia.moduleregulation.bean.StatsTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.GetUnitByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsTeachingByIdEntity;

import java.util.ArrayList;
import java.util.List;

public class DepartmentManageActivity extends BaseActivity {

    @BindView(R.id.tb_department_manage)
    Toolbar tbDepartmentManage;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_license_number)
    TextView tvLicenseNumber;
    @BindView(R.id.tv_unit_type)
    TextView tvUnitType;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.rl_unfinished)
    RelativeLayout rlUnfinished;
    @BindView(R.id.tv_count_unfinished)
    TextView tvCountUnfinished;

    @BindView(R.id.tv_stats_year)
    TextView tvStatsYear;
    @BindView(R.id.tv_cert_member)
    TextView tvCertMember;
    @BindView(R.id.tv_count_learning)
    TextView tvCountLearning;
    @BindView(R.id.tv_learning_times)
    TextView tvLearningTimes;

    @BindView(R.id.acs_year)
    AppCompatSpinner acsYear;

    /**
     * Year used for statistics and passed to the member lists; a "statsYear" extra replaces this
     * default, and each spinner selection replaces it again.
     */
    private String statsYear = "2019";
    private String unitId;
    private RegulationApi regulationApi;
    /**
     * Stays "0" until a statistics result arrives, so the unfinished row does nothing before then.
     */
    private String unfinishedCount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_manage);
        ButterKnife.bind(this);
        tbDepartmentManage.setTitle("单位详细");
        setSupportActionBar(tbDepartmentManage);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().getStringExtra("statsYear") != null) {
            statsYear = getIntent().getStringExtra("statsYear");
        }
        // Both requests use this stored id rather than an intent extra, and the same id is passed
        // on to the member list screens.
        unitId = PreferencesUtils.getString(LCApplication.getInstance(), "UNITID");
        acsYear.setDropDownVerticalOffset(SizeUtil.dp2px(30));
        List<String> yearList = new ArrayList<>();
        yearList.add("2018年");
        yearList.add("2019年");
        // Spinner position 0 is 2018 and position 1 is 2019; the switch below and the selection
        // listener rely on this order.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_select, yearList);
        spinnerAdapter.setDropDownViewResource(R.layout.item_drop_year);
        acsYear.setAdapter(spinnerAdapter);
        // Selects the spinner row for the starting year; any other value leaves the adapter's
        // default row selected.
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
        // onCreate makes no statistics request itself: the spinner reports its initial selection
        // to this listener after layout, which loads the first statistics, and every later change
        // reloads them with the new year and heading. regulationApi, assigned below, is set by
        // then because that callback comes after onCreate returns.
        acsYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        statsYear = "2018";
                        tvStatsYear.setText("2018年度学习统计");
                        loadStats(buildStatsTeachingEntity());
                        break;
                    case 1:
                        statsYear = "2019";
                        tvStatsYear.setText("2019年度学习统计");
                        loadStats(buildStatsTeachingEntity());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        regulationApi = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        loadUnitInfo(buildUnitByIdEntity());
    }

    private GetUnitByIdEntity buildUnitByIdEntity() {
        GetUnitByIdEntity entity = new GetUnitByIdEntity();
        entity.setId(unitId);

        return entity;
    }

    private void loadUnitInfo(GetUnitByIdEntity entity) {
        Subscription subscription = regulationApi.getUnitById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetUnitByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetUnitByIdBean unitByIdBean) {
                        handleUnitBean(unitByIdBean);
                    }

                    public void handleUnitBean(GetUnitByIdBean unitByIdBean) {
                        if ("00".equals(unitByIdBean.getResultCd())) {
                            if (unitByIdBean.getUnitVo() != null) {
                                // Each field is written only when present, so a missing value
                                // keeps whatever text the layout already shows.
                                if (unitByIdBean.getUnitVo().getUnitName() != null) {
                                    tvUnitName.setText(unitByIdBean.getUnitVo().getUnitName());
                                }
                                if (unitByIdBean.getUnitVo().getLicenseNumber() != null) {
                                    tvLicenseNumber.setText(unitByIdBean.getUnitVo().getLicenseNumber());
                                }
                                if (unitByIdBean.getUnitVo().getUnitType() != null) {
                                    tvUnitType.setText(unitByIdBean.getUnitVo().getUnitType());
                                }
                                if (unitByIdBean.getUnitVo().getAddress() != null) {
                                    tvAddress.setText(unitByIdBean.getUnitVo().getAddress());
                                }
                            }
                        } else if ("91".equals(unitByIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Built fresh at call time from unitId and statsYear, so the selected year must be stored
     * before this runs, as the listener does.
     */
    private StatsTeachingByIdEntity buildStatsTeachingEntity() {
        StatsTeachingByIdEntity entity = new StatsTeachingByIdEntity();
        entity.setId(unitId);
        entity.setStatsYear(statsYear);
        return entity;
    }

    private void loadStats(StatsTeachingByIdEntity entity) {
        Subscription subscription = regulationApi.statsTeachingById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsTeachingByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StatsTeachingByIdBean statsTeachingByIdBean) {
                        handleStatsBean(statsTeachingByIdBean);
                    }

                    public void handleStatsBean(StatsTeachingByIdBean statsTeachingByIdBean) {
                        if ("00".equals(statsTeachingByIdBean.getResultCd())) {
                            // A null value and the literal text "null" both show 0 members.
                            if (statsTeachingByIdBean.getCertMember() != null && !"null".equals(statsTeachingByIdBean.getCertMember())) {
                                tvCertMember.setText("学员人数:" + statsTeachingByIdBean.getCertMember() + "人");
                            } else {
                                tvCertMember.setText("学员人数:0人");
                            }
                            tvCountLearning.setText("人均学习课时:" + statsTeachingByIdBean.getCountLearning() + "个");
                            tvLearningTimes.setText("人均学习时长:" + TimeUtil.minute2FitTimeSpan(Long.parseLong(statsTeachingByIdBean.getLearningTimes()) * 2));
                            // When getCountTeaching() is "0" the unfinished count is 0; otherwise
                            // it is total members minus finished members, e.g. 30 - 25 = 5. The
                            // same value is kept in unfinishedCount for the click handler.
                            if ("0".equals(statsTeachingByIdBean.getCountTeaching())) {
                                tvCountUnfinished.setText("未完成学习人数:0人");
                                unfinishedCount = "0";
                            } else {
                                tvCountUnfinished.setText("未完成学习人数:"
                                        + (Integer.valueOf(statsTeachingByIdBean.getTotalMember()) - Integer.valueOf(statsTeachingByIdBean.getCountFinished()))
                                        + "人");
                                unfinishedCount = String.valueOf(Integer.valueOf(statsTeachingByIdBean.getTotalMember()) - Integer.valueOf(statsTeachingByIdBean.getCountFinished()));
                            }
                            tvTotalMember.setText("人员统计:" + statsTeachingByIdBean.getTotalMember() + "人");
                            tvTotalMember.setText("单位总人数:" + statsTeachingByIdBean.getTotalMember() + "人");
                        } else if ("91".equals(statsTeachingByIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @OnClick(R.id.rl_total)
    public void onRlTotalClicked() {
        // Always opens the full member list for the current unit and year, whatever the statistics
        // showed.
        Intent intent = new Intent(this, TotalMemberListActivity.class);
        intent.putExtra("id", unitId);
        intent.putExtra("statsYear", statsYear);
        startActivity(intent);
    }

    @OnClick(R.id.rl_unfinished)
    public void onRlUnfinished() {
        // Opens the unfinished list only when the last statistics gave a non-zero count; with "0",
        // including before any result, the tap does nothing.
        if (!"0".equals(unfinishedCount)) {
            Intent intent = new Intent(this, UnfinishedMemberListActivity.class);
            intent.putExtra("from", "unfinished");
            intent.putExtra("id", unitId);
            intent.putExtra("statsYear", statsYear);
            startActivity(intent);
        }
    }
}

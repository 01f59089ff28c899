/*
 * Shows one unit's details and its yearly learning statistics, with a year spinner, a follow
 * toggle, two member rows that open member lists and a row that opens the unit's dynamics page.
 * onCreate reads the unit id and an optional year from the launching Intent, builds the spinner,
 * creates the API service and requests the unit info. Statistics are requested only from the
 * spinner's selection callback. Every request runs on the io scheduler, is handled on the main
 * thread and adds its Subscription to the inherited subscriptions collection. The response
 * handlers fill the views and store licenseNumber, attentionFlag, unfinishedCount and totalCount,
 * which the click handlers later read to choose and fill the next screen's Intent.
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
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.GetUnitByIdBean;
import com.fenvonia.moduleregulation.bean.StatsTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.GetUnitByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.UpdateAttentionUnitEntity;

import java.util.ArrayList;
import java.util.List;

public class DepartmentDetailActivity extends BaseActivity {

    // 特别指定单位
    private final static String[] specialUnitCodes = {
            "JD23101140001", "JD23101140002", "JD23101140003",
            "JD23101140004", "JD23101140005", "JD23101140006",
            "JD23101140007", "JD23101140008", "JD23101140009",
            "JD23101140010"
    };

    @BindView(R.id.tb_department_detail)
    Toolbar tbDepartmentDetail;
    @BindView(R.id.tv_stats_year)
    TextView tvStatsYear;
    @BindView(R.id.acs_year)
    AppCompatSpinner acsYear;
    @BindView(R.id.tv_cert_member)
    TextView tvCertMember;
    @BindView(R.id.tv_learning_times)
    TextView tvLearningTimes;
    @BindView(R.id.tv_count_learning)
    TextView tvCountLearning;
    @BindView(R.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R.id.rl_unfinished)
    RelativeLayout rlUnfinished;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_license_number)
    TextView tvLicenseNumber;
    @BindView(R.id.tv_unit_type)
    TextView tvUnitType;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rl_unit_dynamic)
    RelativeLayout rlUnitDynamic;
    /**
     * Read from the "id" extra and used unchanged in every request entity and every Intent this
     * screen starts; null if the extra is absent.
     */
    private String unitId;
    /**
     * Set from the unit info response and flipped after each successful toggle; the toggle request
     * carries only the id, so this flag alone decides which message and label follow.
     */
    private String attentionFlag = "0"; // 默认为0，没关注
    /**
     * Sent with each statistics request and forwarded to the member screens; replaced by the
     * "statsYear" extra and then by each spinner selection. Its values must match the string cases
     * of both year switches.
     */
    private String statsYear = "2019";
    /**
     * Both counts are kept as strings and compared with "0" by the row click handlers, which do
     * nothing while a count is "0"; they stay "0" until a statistics response arrives.
     */
    private String unfinishedCount = "0";
    private String totalCount = "0";
    /**
     * Null until a unit info response carries a license number; while null, both member rows open
     * the regular members screen.
     */
    private String licenseNumber;

    /**
     * Created in onCreate before loadUnitInfo; every fetch method dereferences it.
     */
    private RegulationApi apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_detail);
        ButterKnife.bind(this);

        tbDepartmentDetail.setTitle("单位详细");
        setSupportActionBar(tbDepartmentDetail);

        // Non-null here because the toolbar has just been installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only a non-null extra replaces the default year.
        if(getIntent().getStringExtra("statsYear") != null){
            statsYear = getIntent().getStringExtra("statsYear");
        }

        unitId = getIntent().getStringExtra("id");

        // 下拉框向下偏移30dp
        acsYear.setDropDownVerticalOffset(SizeUtil.dp2px(30));
        // 年份选择下拉框列表项
        List<String> yearList = new ArrayList<>();
        // The list order fixes the mapping used by both switches: position 0 is the first entry,
        // position 1 the second.
        yearList.add("2018年");
        yearList.add("2019年");
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_select, yearList);
        adapter.setDropDownViewResource(R.layout.item_drop_year);
        acsYear.setAdapter(adapter);

        // 根据传入的年份设置默认选中项
        switch (statsYear) {
            // A year matching neither case makes no setSelection call, leaving the spinner at its
            // default position.
            case "2018":
                acsYear.setSelection(0);
                break;
            case "2019":
                acsYear.setSelection(1);
                break;
        }

        // 年份选择器
        acsYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // 选择数据之后执行的方法
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // statsYear is assigned before createStatsEntity reads it, so the heading and the
                // request use the same year; positions other than 0 and 1 do nothing.
                switch (position) {
                    case 0:
                        statsYear = "2018";
                        tvStatsYear.setText("2018年度学习统计");
                        fetchStatsTeaching(createStatsEntity());
                        break;
                    case 1:
                        statsYear = "2019";
                        tvStatsYear.setText("2019年度学习统计");
                        fetchStatsTeaching(createStatsEntity());
                        break;
                }
            }
            // 没有选择数据时执行的方法
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Must run before loadUnitInfo, which needs apiService at once; selection callbacks arrive
        // only after onCreate returns.
        apiService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        loadUnitInfo();

        // 跳转页面，传参数为该单位下未完成学习的学员
        rlUnfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数量为0不能点击
                if(!"0".equals(unfinishedCount)){
                    // Linear scan of specialUnitCodes with exact string equality; a match on any
                    // entry routes to the special members screen.
                    boolean isSpecial = false;

                    // 判断licenseNumber是否属于特定的license
                    if(licenseNumber != null){
                        for(String item: specialUnitCodes){
                            if(item.equals(licenseNumber)){
                                isSpecial = true;
                                break;
                            }
                        }
                    }

                    // 是特殊单位的license
                    if(licenseNumber != null && isSpecial){
                        // Only the special screen also gets the count, passed as the stored string
                        // under "count".
                        Intent intent = new Intent(DepartmentDetailActivity.this, SpecialDepartmentMembersActivity.class);
                        // 参数含unfinished未完成，total人员总计
                        intent.putExtra("from", "unfinished");
                        intent.putExtra("id", unitId);
                        intent.putExtra("statsYear", statsYear);
                        intent.putExtra("count", unfinishedCount);
                        startActivity(intent);
                    }else {
                        // The regular screen gets the source row, unit id and year but no count.
                        Intent intent = new Intent(DepartmentDetailActivity.this, DepartmentMembersActivity.class);
                        // 参数含unfinished未完成，total人员总计
                        intent.putExtra("from", "unfinished");
                        intent.putExtra("id", unitId);
                        intent.putExtra("statsYear", statsYear);
                        startActivity(intent);
                    }
                }
            }
        });

        // Same routing as the unfinished row, except that "from" is "total" and the special screen
        // receives totalCount.
        rlTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数量为0不能点击
                if(!"0".equals(totalCount)){
                    boolean isSpecial = false;

                    // 判断licenseNumber是否属于特定的license
                    if(licenseNumber != null){
                        for(String item: specialUnitCodes){
                            if(item.equals(licenseNumber)){
                                isSpecial = true;
                                break;
                            }
                        }
                    }
                    if(licenseNumber != null && isSpecial){
                        Intent intent = new Intent(DepartmentDetailActivity.this, SpecialDepartmentMembersActivity.class);
                        intent.putExtra("from", "total");
                        intent.putExtra("id", unitId);
                        intent.putExtra("statsYear", statsYear);
                        intent.putExtra("count", totalCount);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(DepartmentDetailActivity.this, DepartmentMembersActivity.class);
                        intent.putExtra("from", "total");
                        intent.putExtra("id", unitId);
                        intent.putExtra("statsYear", statsYear);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_return_regulation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // 加载单位信息
    private void loadUnitInfo() {
        fetchUnitInfo(createUnitEntity());
    }

    // 构建获取单位信息的请求实体
    private GetUnitByIdEntity createUnitEntity() {
        GetUnitByIdEntity tmpEntity = new GetUnitByIdEntity();
        tmpEntity.setId(unitId);
        return tmpEntity;
    }

    private void fetchUnitInfo(GetUnitByIdEntity entity) {
        // onNext casts the untyped Subscriber's item to GetUnitByIdBean, so getUnitById must emit
        // that type.
        Subscription subscription = apiService.getUnitById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onCompleted() {

                    }

                    public void onError(Throwable e) {

                    }

                    public void onNext(Object o) {
                        applyUnitBean((GetUnitByIdBean) o);
                    }
                });
        subscriptions.add(subscription);
    }

    private void applyUnitBean(GetUnitByIdBean bean) {
        // Result code "00" fills the views, "91" calls ReLoginUtil.reLogin and any other code
        // leaves the screen unchanged.
        if ("00".equals(bean.getResultCd())) {
            if (bean.getUnitVo() != null) {
                // Only the exact value "1" counts as followed; null or any other value shows the
                // follow label and resets the flag to "0".
                if (bean.getUnitVo().getAttention() != null && "1".equals(bean.getUnitVo().getAttention())) {
                    tvAttention.setText("取消关注");
                    attentionFlag = "1";
                } else {
                    tvAttention.setText("关注");
                    attentionFlag = "0";
                }

                // A null field leaves that view's previous text in place.
                if (bean.getUnitVo().getUnitName() != null)
                    tvUnitName.setText(bean.getUnitVo().getUnitName());
                if (bean.getUnitVo().getLicenseNumber() != null){
                    tvLicenseNumber.setText(bean.getUnitVo().getLicenseNumber());
                    // licenseNumber is stored only when present, so a missing value keeps the
                    // previous one, null on first load.
                    licenseNumber = bean.getUnitVo().getLicenseNumber();
                }
                if (bean.getUnitVo().getUnitType() != null)
                    tvUnitType.setText(bean.getUnitVo().getUnitType());
                if (bean.getUnitVo().getAddress() != null)
                    tvAddress.setText(bean.getUnitVo().getAddress());
                if (bean.getUnitVo().getDepartment() != null)
                    tvDepartment.setText("监管单位:" + bean.getUnitVo().getDepartment());
            }
        } else if ("91".equals(bean.getResultCd())) {
            ReLoginUtil.reLogin();
        }
    }

    // 获取统计信息实体
    private StatsTeachingByIdEntity createStatsEntity() {
        StatsTeachingByIdEntity tmpEntity = new StatsTeachingByIdEntity();
        tmpEntity.setId(unitId);
        tmpEntity.setStatsYear(statsYear);
        return tmpEntity;
    }

    private void fetchStatsTeaching(StatsTeachingByIdEntity entity) {
        // Triggered by each spinner selection; a new selection starts another request without
        // cancelling an earlier one.
        Subscription subscription = apiService.statsTeachingById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onCompleted() {

                    }

                    public void onError(Throwable e) {

                    }

                    public void onNext(Object o) {
                        applyStatsBean((StatsTeachingByIdBean) o);
                    }
                });
        subscriptions.add(subscription);
    }

    private void applyStatsBean(StatsTeachingByIdBean bean) {
        // Same result codes as applyUnitBean: "00" fills the statistics, "91" calls reLogin.
        if ("00".equals(bean.getResultCd())) {
            // Treats both null and the literal text "null" as no members and shows 0.
            if (bean.getCertMember() != null && !"null".equals(bean.getCertMember())) {
                tvCertMember.setText("学员人数:" + bean.getCertMember() + "人");
            } else {
                tvCertMember.setText("学员人数:0人");
            }

            tvCountLearning.setText("人均学习课时:" + bean.getCountLearning() + "个");
            // learningTimes is parsed as a long and doubled before formatting, so "45" passes 90
            // to TimeUtil.minute2FitTimeSpan.
            tvLearningTimes.setText("人均学习时长:" + TimeUtil.minute2FitTimeSpan(Long.parseLong(bean.getLearningTimes()) * 2));

            // When countTeaching is "0" the unfinished count is forced to 0; otherwise it is
            // totalMember minus countFinished, so 12 members with 9 finished gives 3, which is
            // both shown and stored for the row click.
            if ("0".equals(bean.getCountTeaching())) {
                tvCountUnfinished.setText("未完成学习人数:0人");
                unfinishedCount = "0";
            } else {
                tvCountUnfinished.setText("未完成学习人数:" + (Integer.valueOf(bean.getTotalMember()) - Integer.valueOf(bean.getCountFinished())) + "人");
                unfinishedCount = String.valueOf(Integer.valueOf(bean.getTotalMember()) - Integer.valueOf(bean.getCountFinished()));
            }
            tvTotalMember.setText("人员统计:" + bean.getTotalMember() + "人");
            // Stores the raw server string, so the total row's "0" check sees exactly what was
            // received.
            totalCount = bean.getTotalMember();

        } else if ("91".equals(bean.getResultCd())) {
            ReLoginUtil.reLogin();
        }
    }

    // 返回实体判断结果
    private void applyAttentionResult(ResultBean resultBean) {
        // On success the local state flips: "0" shows the follow message and becomes "1", "1"
        // shows the unfollow message and becomes "0"; other flag values change nothing.
        if ("00".equals(resultBean.getResultCd())) {
            switch (attentionFlag) {
                case "0":
                    ToastUtil.showShortToast("关注成功");
                    attentionFlag = "1";
                    tvAttention.setText("取消关注");
                    break;
                case "1":
                    ToastUtil.showShortToast("取消关注成功");
                    attentionFlag = "0";
                    tvAttention.setText("关注");
                    break;
            }
        } else if ("91".equals(resultBean.getResultCd())) {
            ReLoginUtil.reLogin();
        }
    }

    // 发送关注实体
    private UpdateAttentionUnitEntity createAttentionEntity() {
        // Carries only the unit id; which way the follow state changes is left to the server.
        UpdateAttentionUnitEntity tmpEntity = new UpdateAttentionUnitEntity();
        tmpEntity.setId(unitId);
        return tmpEntity;
    }

    @OnClick(R.id.tv_attention)
    public void onTvAttentionClicked() {
        // Invoked through the binding's debounced listener; the reply is passed to
        // applyAttentionResult on the main thread.
        Subscription subscription = apiService.updateAttentionUnit(createAttentionEntity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onCompleted() {

                    }

                    public void onError(Throwable e) {

                    }

                    public void onNext(Object o) {
                        applyAttentionResult((ResultBean) o);
                    }
                });
        subscriptions.add(subscription);
    }

    @OnClick(R.id.rl_unit_dynamic)
    public void onRlUnitDynamicClicked() {
        // The dynamics screen receives only the unit id.
        Intent intent = new Intent(this, UnitDynamicActivity.class);
        intent.putExtra("id", unitId);
        startActivity(intent);
    }
}

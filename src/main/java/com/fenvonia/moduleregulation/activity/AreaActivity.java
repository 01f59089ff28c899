/*
 * Shows learning statistics for one area whose code arrives in the launching Intent. On creation
 * it shows a blocking progress dialog and asks the server for the list of positions. When that
 * list arrives it selects the first position and requests teaching statistics for it, while a
 * separate request fetches the area's school count. Tapping a position, or choosing an entry in
 * the title's bottom-sheet menu, starts a new statistics request; the kind chosen in the menu
 * (total, required or elective) is kept in statsMode so later position taps repeat it. Requests
 * run on the io scheduler and deliver on the main thread, and every end of a positions or
 * statistics request dismisses loadingDialog.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.PositionAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.CountAdminByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.ListPositionBean;
import com.fenvonia.moduleregulation.bean.StatsMsaTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.entity.CountAdminByAreaCodeEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaTeachingByAreaCodeEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AreaActivity extends BaseActivity {


    /**
     * Bound fields are filled by ButterKnife.bind in onCreate; they are null before that call and
     * again after the binding's unbind has run.
     */
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;
    @BindView(R.id.rl_learning_situation)
    RelativeLayout rlLearningSituation;
    @BindView(R.id.rv_position)
    RecyclerView rvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_total_headcount)
    TextView tvTotalHeadcount;
    @BindView(R.id.tv_average_learning_class)
    TextView tvAverageLearningClass;
    @BindView(R.id.tv_total_learning_time)
    TextView tvTotalLearningTime;
    @BindView(R.id.tv_average_learning_time)
    TextView tvAverageLearningTime;
    @BindView(R.id.tv_average_accuracy)
    TextView tvAverageAccuracy;
    @BindView(R.id.cv_statistical_learning)
    CardView cvStatisticalLearning;
    @BindView(R.id.rl_school_list)
    RelativeLayout rlSchoolList;
    @BindView(R.id.tv_learning_situation)
    TextView tvLearningSituation;
    @BindView(R.id.tv_school_number)
    TextView tvSchoolNumber;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_drop_down)
    ImageView ivDropDown;
    @BindView(R.id.rl_personnel_view)
    RelativeLayout rlPersonnelView;
    private GridLayoutManager layoutManager;
    private PositionAdapter positionAdapter;
    /**
     * Service proxy used by all three requests; it is created in onCreate before the first load
     * method runs.
     */
    private RegulationApi api;
    /**
     * Id of the highlighted position: it is set to the first list entry on the first load and
     * replaced on each tap, and it stays null until the position list has arrived.
     */
    private String positionId;
    /**
     * Points to the most recently shown progress dialog; each new request replaces the reference,
     * and the callbacks dismiss whichever dialog it points to when they run.
     */
    private MaterialDialog loadingDialog;
    /**
     * Read from the "AREACODE" extra; it picks the title, goes into every request entity and is
     * forwarded to the two child activities under the key "areaCode".
     */
    private String areaCode;


    /**
     * Binding has to come first because every later step touches bound views, and api has to exist
     * before the first load call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);

        // Default title, which stays when areaCode matches none of the switch cases below.
        tbLearningSituation.setTitle("学习情况");

        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must not be null, since the switch below throws NullPointerException on a null String.
        areaCode = getIntent().getStringExtra("AREACODE");
        api = HttpMethod.getInstance(this).create(RegulationApi.class);
        // Three-column grid; the spacing decoration is given the same span count as the layout
        // manager.
        rvPosition.addItemDecoration(new GridSpacingItemDecoration(3));
        layoutManager = new GridLayoutManager(this, 3);
        rvPosition.setLayoutManager(layoutManager);
        positionAdapter = new PositionAdapter(this);
        rvPosition.setAdapter(positionAdapter);

        // Must be built before loadPositions. Its callbacks dismiss loadingDialog, or leave that to
        // loadTeachingStats, and a null field there would throw.
        loadingDialog = new MaterialDialog.Builder(this)
                .content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();

        // Passing true lets the positions callback make the first returned position the selection.
        loadPositions(true);//初始页面加载

        // Each known code sets a region title and requests the school count; any other code makes
        // no count request and keeps the default title.
        switch (areaCode) {
            case "S-1":
                tbLearningSituation.setTitle("成都第一片区");
                loadSchoolCount(createCountEntity());
                break;
            case "S-2":
                tbLearningSituation.setTitle("成都第二片区");
                loadSchoolCount(createCountEntity());
                break;
            case "S-3":
                tbLearningSituation.setTitle("成都第三片区");
                loadSchoolCount(createCountEntity());
                break;
            case "S-4":
                tbLearningSituation.setTitle("成都第四片区");
                loadSchoolCount(createCountEntity());
                break;
            case "S-5":
                tbLearningSituation.setTitle("川北片区");
                loadSchoolCount(createCountEntity());
                break;
            case "S-6":
                tbLearningSituation.setTitle("川东片区");
                loadSchoolCount(createCountEntity());
                break;
            case "S-7":
                tbLearningSituation.setTitle("川西片区");
                loadSchoolCount(createCountEntity());
                break;
            case "S-8":
                tbLearningSituation.setTitle("川南片区");
                loadSchoolCount(createCountEntity());
                break;
        }

        // Tap handler for position cells; long presses do nothing.
        rvPosition.addOnItemTouchListener(new ItemClickListener(rvPosition) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof PositionAdapter.PositionViewHolder) {
                    PositionAdapter.PositionViewHolder positionViewHolder = (PositionAdapter.PositionViewHolder) vh;
                    // positionId must be updated before the entities are built, because
                    // createRequiredEntity and createElectiveEntity read the field, not the
                    // clicked id.
                    positionId = positionViewHolder.id;

                    // A fresh dialog is shown for each tap, because the statistics callback
                    // dismisses it.
                    loadingDialog = new MaterialDialog.Builder(AreaActivity.this)
                            .content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();

                    //mode:0全部。1必修。2，选修
                    if (statsMode == 0) {
                        loadTeachingStats(createTeachingEntity(positionId));
                    } else if (statsMode == 1) {
                        loadTeachingStats(createRequiredEntity());
                    } else if (statsMode == 2) {
                        loadTeachingStats(createElectiveEntity());
                    }

                    // Moves the highlight in the adapter at once; the statistics card updates
                    // later, when the request returns.
                    positionAdapter.setSelectedId(positionId);

                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });


    }

    /**
     * Opens a bottom sheet with required, elective and total options plus cancel; each data option
     * closes the sheet, retitles the card, shows a progress dialog and starts the matching
     * statistics request.
     */
    @OnClick(R.id.rl_title)
    public void onIvDropDownClicked() {

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = View.inflate(this, R.layout.dialog_drop_down_menu, null);
        // Only after setContentView does the content have a parent container; that container's
        // background is then cleared so only the inflated layout is drawn.
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        TextView tvRequiredData = contentView.findViewById(R.id.tv_required_data);
        TextView tvTakingData = contentView.findViewById(R.id.tv_taking_data);
        TextView tvTotalData = contentView.findViewById(R.id.tv_total_data);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        //必修
        tvRequiredData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvTitleName.setText("本学期必修课学习统计");
                loadingDialog = new MaterialDialog.Builder(AreaActivity.this)
                        .content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
                loadTeachingStats(createRequiredEntity());
                // Recorded so later position taps repeat the required query; the result arrives
                // later on the main thread, so setting the mode after the call is enough.
                statsMode = 1;

            }
        });

        //选课
        tvTakingData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期选修课学习统计");
                loadingDialog = new MaterialDialog.Builder(AreaActivity.this)
                        .content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
                loadTeachingStats(createElectiveEntity());
                // Mode 2 makes later position taps request elective statistics.
                statsMode = 2;

            }
        });


        //总数据
        tvTotalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期总学习统计");
                loadingDialog = new MaterialDialog.Builder(AreaActivity.this)
                        .content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
                // Uses the current positionId, the same request the initial load makes.
                loadTeachingStats(createTeachingEntity(positionId));
                statsMode = 0;

            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the position list, passing a plain Object as the request argument. isFirst decides
     * whether the first returned position becomes the selection; onCreate is the only caller here
     * and passes true.
     */
    private void loadPositions(final boolean isFirst) {

        // Network work runs on the io scheduler and callbacks on the main thread, which the
        // callbacks need because they touch views and the adapter.
        Subscription subscription = api.listPosition(new Object())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so the result is cast; a response of
                        // another type would throw ClassCastException here.
                        handlePositions((ListPositionBean) o);
                    }

                    public void handlePositions(ListPositionBean bean) {
                        // Statistics are requested only for result code "00" with a non-empty
                        // list, and that request's callback then dismisses the dialog.
                        if ("00".equals(bean.getResultCd())) {
                            if (bean.getPositionList() != null) {
                                if (bean.getPositionList() == null || bean.getPositionList().isEmpty()) {
                                    // An empty list clears the grid and leaves no position
                                    // highlighted.
                                    positionAdapter.setData(new ArrayList(), null);
                                } else {
                                    if (isFirst) {
                                        positionId = bean.getPositionList().get(0).getId();
                                    }
                                    // The adapter gets the id to highlight; with isFirst false the
                                    // current positionId would be kept instead of the first entry.
                                    positionAdapter.setData(bean.getPositionList(), positionId);
                                    loadTeachingStats(createTeachingEntity(positionId));
                                }
                            }
                        }

                        // Without positions no statistics request follows to close the dialog.
                        if (!"00".equals(bean.getResultCd()) || bean.getPositionList() == null || bean.getPositionList().isEmpty()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed list request also ends the initial loading state, leaving the
                        // grid empty.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // Kept in the subscriptions collection inherited from BaseActivity, as the other two
        // requests are.
        subscriptions.add(subscription);
    }


    /**
     * Requests teaching statistics for an entity built by one of the create methods and fills the
     * five statistics rows. Both the result and the error path dismiss loadingDialog, so every
     * caller shows a dialog first.
     */
    private void loadTeachingStats(StatsMsaTeachingByAreaCodeEntity entity) {
        Subscription subscription = api.statsMsaTeachingByAreaCode(entity)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showTeachingStats((StatsMsaTeachingByAreaCodeBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingDialog.dismiss();
                    }

                    public void showTeachingStats(StatsMsaTeachingByAreaCodeBean bean) {
                        // Dismissed before the result code is checked, so a non-"00" result also
                        // ends the loading state.
                        loadingDialog.dismiss();
                        if ("00".equals(bean.getResultCd())) {
                            // Every row is reset first, so values from a previous position or mode
                            // never stay when the new result lacks them.
                            tvTotalHeadcount.setText("总人数：" + bean.getTotalMember());
                            tvAverageLearningClass.setText("人均完成课时：" + 0);
                            tvTotalLearningTime.setText("总学习时长：" + 0 + "秒");
                            tvAverageLearningTime.setText("人均学习时长：" + 0 + "秒");
                            tvAverageAccuracy.setText("人均正确率：" + 0 + "%");

                            // With no members there is nothing to average, and the zeros stay.
                            if (bean.getLearningSeconds() != null && !TextUtils.isEmpty(bean.getLearningSeconds()) && !"0".equals(bean.getTotalMember())) {

                                //统计人均完成课时
                                int learningCount = Integer.parseInt(bean.getCountLearning());
                                // Both counts must parse as integers; the "0" check in the
                                // condition keeps the integer division of seconds below from
                                // throwing ArithmeticException.
                                int totalMemberCount = Integer.parseInt(bean.getTotalMember());
                                float lerningClass = (float) learningCount / totalMemberCount;
                                BigDecimal bigLearningClass = new BigDecimal(lerningClass);
                                // Float division, then half-up rounding to one decimal:
                                // countLearning 7 over totalMember 3 gives 2.333… and shows 2.3,
                                // while 1 over 4 gives 0.25 and shows 0.3.
                                double perLearningClass = bigLearningClass.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                tvAverageLearningClass.setText("人均完成课时：" + perLearningClass);

                                tvTotalLearningTime.setText("总学习时长：" + TimeUtil.getTime(Integer.parseInt(bean.getLearningSeconds())));
                                // Integer division truncates the per-member seconds before
                                // formatting: 100 seconds over 3 members passes 33 to
                                // TimeUtil.getTime.
                                tvAverageLearningTime.setText("人均学习时长：" + TimeUtil.getTime(Integer.parseInt(bean.getLearningSeconds()) / Integer.parseInt(bean.getTotalMember())));
                            }
                            // The percentage string is shown as sent with a percent sign appended;
                            // a null or empty value keeps the zero.
                            if (bean.getPercentage() != null && !TextUtils.isEmpty(bean.getPercentage())) {
                                tvAverageAccuracy.setText("人均正确率：" + bean.getPercentage() + "%");
                            }

                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Requests the number of schools in the area; the entity's area code is set from the field,
     * and the result only changes tvSchoolNumber.
     */
    private void loadSchoolCount(CountAdminByAreaCodeEntity entity) {
        entity.setAreaCode(areaCode);
        Subscription subscription = api.countAdminByAreaCode(entity)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showSchoolCount((CountAdminByAreaCodeBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so the school-count text keeps whatever the layout set.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    public void showSchoolCount(CountAdminByAreaCodeBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            // Repeats the onCreate mapping from area code to region name; an
                            // unmatched code leaves the text unchanged.
                            switch (areaCode) {
                                case "S-1":
                                    tvSchoolNumber.setText("成都第一片区学校列表：" + bean.getCountSchool() + "所");
                                    break;
                                case "S-2":
                                    tvSchoolNumber.setText("成都第二片区学校列表：" + bean.getCountSchool() + "所");

                                    break;
                                case "S-3":
                                    tvSchoolNumber.setText("成都第三片区学校列表：" + bean.getCountSchool() + "所");

                                    break;
                                case "S-4":
                                    tvSchoolNumber.setText("成都第四片区学校列表：" + bean.getCountSchool() + "所");

                                    break;
                                case "S-5":
                                    tvSchoolNumber.setText("川北片区学校列表：" + bean.getCountSchool() + "所");
                                    break;
                                case "S-6":
                                    tvSchoolNumber.setText("川东片区学校列表：" + bean.getCountSchool() + "所");
                                    break;
                                case "S-7":
                                    tvSchoolNumber.setText("川西片区学校列表：" + bean.getCountSchool() + "所");
                                    break;
                                case "S-8":
                                    tvSchoolNumber.setText("川南片区学校列表：" + bean.getCountSchool() + "所");
                                    break;
                            }
                        } else if ("91".equals(bean.getResultCd())) {
                            // Result code "91" calls ReLoginUtil.reLogin(); other non-"00" codes
                            // are ignored.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * Opens PersonnelViewActivity with type "area" and this area's code.
     */
    @OnClick(R.id.rl_personnel_view)
    public void onRlPersonnelViewClicked() {

        Intent intent = new Intent(this, PersonnelViewActivity.class);
        intent.putExtra("type", "area");
        intent.putExtra("areaCode", areaCode);
        startActivity(intent);
    }


    /**
     * Set only by the drop-down options and read only by onItemClick, so a newly tapped position
     * is queried with the last chosen kind; it starts at 0, matching the total query of the
     * initial load.
     */
    private int statsMode = 0;

    /**
     * Total request: area code plus the given position, with no send type or class admin id.
     */
    private StatsMsaTeachingByAreaCodeEntity createTeachingEntity(String position) {
        StatsMsaTeachingByAreaCodeEntity statsMsaTeachingByAreaCodeEntity = new StatsMsaTeachingByAreaCodeEntity();
        statsMsaTeachingByAreaCodeEntity.setAreaCode(areaCode);
        statsMsaTeachingByAreaCodeEntity.setPositionId(position);
        return statsMsaTeachingByAreaCodeEntity;
    }

    /**
     * Elective request: like the total one but with send type "6", and it reads the positionId
     * field.
     */
    private StatsMsaTeachingByAreaCodeEntity createElectiveEntity() {
        StatsMsaTeachingByAreaCodeEntity statsMsaTeachingByAreaCodeEntity = new StatsMsaTeachingByAreaCodeEntity();
        statsMsaTeachingByAreaCodeEntity.setAreaCode(areaCode);
        statsMsaTeachingByAreaCodeEntity.setPositionId(positionId);
        statsMsaTeachingByAreaCodeEntity.setSendType("6");
        return statsMsaTeachingByAreaCodeEntity;
    }

    /**
     * Required request: send type "0" and class admin id "520" on top of area and position, again
     * taken from the fields.
     */
    private StatsMsaTeachingByAreaCodeEntity createRequiredEntity() {
        StatsMsaTeachingByAreaCodeEntity statsMsaTeachingByAreaCodeEntity = new StatsMsaTeachingByAreaCodeEntity();
        statsMsaTeachingByAreaCodeEntity.setAreaCode(areaCode);
        statsMsaTeachingByAreaCodeEntity.setPositionId(positionId);
        statsMsaTeachingByAreaCodeEntity.setSendType("0");
        statsMsaTeachingByAreaCodeEntity.setClassAdminId("520");
        return statsMsaTeachingByAreaCodeEntity;
    }

    /**
     * Count request with type "20"; loadSchoolCount sets the area code again before sending.
     */
    private CountAdminByAreaCodeEntity createCountEntity() {
        CountAdminByAreaCodeEntity countAdminByAreaCodeEntity = new CountAdminByAreaCodeEntity();
        countAdminByAreaCodeEntity.setType("20");
        countAdminByAreaCodeEntity.setAreaCode(areaCode);
        return countAdminByAreaCodeEntity;
    }

    /**
     * Opens SchoolCanteenActivity with the area code as its only extra.
     */
    @OnClick(R.id.rl_school_list)
    public void onRlSchoolListClicked() {
        Intent intent = new Intent(this, SchoolCanteenActivity.class);
        intent.putExtra("areaCode", areaCode);
        startActivity(intent);
    }
}

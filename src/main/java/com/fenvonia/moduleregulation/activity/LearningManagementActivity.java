/*
 * Shows learning statistics for the area code stored in preferences, with a three-column grid of
 * positions to choose from and a bottom-sheet menu that switches between total, required-course
 * and elective-course figures. On creation it opens a blocking loading dialog and fetches the
 * position list. When that list is non-empty, it selects a position and requests that position's
 * statistics. Later grid taps and menu choices each open a fresh loading dialog and call
 * loadStatistics with a request built from areaCode, positionId and, for grid taps, filterMode.
 * Both network calls run on the io scheduler, deliver on the main thread and are added to the
 * inherited subscriptions collection. The area cards and the personnel row only start other
 * activities with fixed extras.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.PositionAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListPositionBean;
import com.fenvonia.moduleregulation.bean.StatsMsaTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.entity.StatsMsaTeachingByAreaCodeEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LearningManagementActivity extends BaseActivity {

    @BindView(R.id.rl_personnel_view)
    RelativeLayout rlPersonnelView;
    @BindView(R.id.cv_area_first)
    CardView cvAreaFirst;
    @BindView(R.id.cv_area_second)
    CardView cvAreaSecond;
    @BindView(R.id.cv_area_third)
    CardView cvAreaThird;
    @BindView(R.id.cv_area_fourth)
    CardView cvAreaFourth;
    @BindView(R.id.cv_area_north)
    CardView cvAreaNorth;
    @BindView(R.id.cv_area_eastern)
    CardView cvAreaEastern;
    @BindView(R.id.cv_area_western)
    CardView cvAreaWestern;
    @BindView(R.id.cv_area_south)
    CardView cvAreaSouth;
    @BindView(R.id.cv_statistical_learning)
    CardView cvStatisticalLearning;
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_drop_down)
    ImageView ivDropDown;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_total_headcount)
    TextView tvTotalHeadcount;
    @BindView(R.id.tv_average_learning_class)
    TextView tvAverageLearningClass;
    @BindView(R.id.tv_average_learning_time)
    TextView tvAverageLearningTime;
    @BindView(R.id.tv_average_accuracy)
    TextView tvAverageAccuracy;
    @BindView(R.id.rl_area_learning_situation)
    RelativeLayout rlAreaLearningSituation;
    @BindView(R.id.rl_learning_situation)
    RelativeLayout rlLearningSituation;
    @BindView(R.id.rv_position)
    RecyclerView rvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;

    /**
     * Created once in onCreate from the HttpMethod instance and used for both the position-list
     * and the statistics requests.
     */
    private RegulationApi apiService;

    /**
     * Read once in onCreate under the "AREACODE" preference key and copied into every statistics
     * request this activity builds.
     */
    private String areaCode;
    /**
     * The selected position. It is set by the first position load or by a grid tap, and all three
     * request builders read it. It stays null until one of those happens.
     */
    private String positionId;

    /**
     * Receives the position list and the selected id, so the grid can mark the current choice.
     */
    private PositionAdapter<ListPositionBean.PositionListBean> positionAdapter;

    /**
     * Replaced by a newly shown dialog before each request. The response handlers dismiss
     * whichever dialog this field references when they run, so it must be assigned before a
     * request starts.
     */
    private MaterialDialog loadingDialog;

    /**
     * Three spans, so the positions fill the grid three per row.
     */
    private GridLayoutManager layoutManager;

    /**
     * The menu choice currently in force. Grid taps read it to pick a request builder. It starts
     * at FILTER_TOTAL, which matches the plain request sent after the first position load.
     */
    private int filterMode = 0;
    /**
     * Only compared against filterMode. The values just need to differ from one another.
     */
    private static final int FILTER_TOTAL = 0;
    private static final int FILTER_REQUIRED = 1;
    private static final int FILTER_ELECTIVE = 2;

    /**
     * Views are bound before they are used, and the loading dialog is shown before loadPositions
     * because the loadPositions handlers call dismiss on loadingDialog. If the field were still
     * null at that point, the call would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_management);
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("学习管理");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        areaCode = PreferencesUtils.getString(this, "AREACODE");
        apiService = HttpMethod.getInstance(this).create(RegulationApi.class);
        // The 3 given here matches the span count of the layout manager created on the next line.
        rvPosition.addItemDecoration(new GridSpacingItemDecoration(3));
        layoutManager = new GridLayoutManager(this, 3);
        rvPosition.setLayoutManager(layoutManager);
        positionAdapter = new PositionAdapter<ListPositionBean.PositionListBean>(this);
        rvPosition.setAdapter(positionAdapter);
        // Not cancelable, so the screen stays blocked until a response handler dismisses the
        // dialog.
        loadingDialog = new MaterialDialog.Builder(this).content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
        // Passing true makes the first returned position the selection and requests its
        // statistics.
        loadPositions(true);

        rvPosition.addOnItemTouchListener(new ItemClickListener(rvPosition) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only position holders react; taps on any other holder type are ignored.
                if (vh instanceof PositionAdapter.PositionViewHolder) {
                    PositionAdapter.PositionViewHolder pvh = (PositionAdapter.PositionViewHolder) vh;
                    // The field is updated before the request is built, because all three builders
                    // read positionId rather than the tapped holder.
                    positionId = pvh.id;
                    loadingDialog = new MaterialDialog.Builder(LearningManagementActivity.this).content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
                    // The active filter decides which builder is used, so a tap keeps the required
                    // or elective view instead of falling back to totals.
                    if (filterMode == FILTER_TOTAL) {
                        loadStatistics(buildRequest(positionId));
                    } else if (filterMode == FILTER_REQUIRED) {
                        loadStatistics(buildRequiredRequest());
                    } else if (filterMode == FILTER_ELECTIVE) {
                        loadStatistics(buildElectiveRequest());
                    }
                    // The highlight moves straight away, whether the statistics request later
                    // succeeds or fails.
                    positionAdapter.setSelectedId(positionId);
                }
            }

            // Long presses are deliberately ignored.
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

    }

    /**
     * Bound to the whole title row, rl_title, so tapping anywhere on the title opens the menu.
     */
    @OnClick(R.id.rl_title)
    public void onIvDropDownClicked() {
        // custom dialog
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.dialog_drop_down_menu, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        TextView tvRequiredData = (TextView) view.findViewById(R.id.tv_required_data);
        TextView tvTakingData = (TextView) view.findViewById(R.id.tv_taking_data);
        TextView tvTotalData = (TextView) view.findViewById(R.id.tv_total_data);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvRequiredData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each menu option follows the same steps: dismiss the sheet, retitle, block with
                // a loading dialog, request, then record the mode. Recording the mode after
                // starting the request is harmless, because the builders never read filterMode.
                tvTitleName.setText("本学期必修课学习统计");
                loadingDialog = new MaterialDialog.Builder(LearningManagementActivity.this).content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
                loadStatistics(buildRequiredRequest());
                filterMode = FILTER_REQUIRED;
            }
        });
        tvTakingData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same steps as the required option, but with the elective request builder.
                tvTitleName.setText("本学期选修课学习统计");
                loadingDialog = new MaterialDialog.Builder(LearningManagementActivity.this).content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
                loadStatistics(buildElectiveRequest());
                filterMode = FILTER_ELECTIVE;
            }
        });
        tvTotalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The total view sends no sendType, which is the same request the first position
                // load makes.
                tvTitleName.setText("本学期总学习统计");
                loadingDialog = new MaterialDialog.Builder(LearningManagementActivity.this).content("查询数据较大，敬请稍后…").progress(true, 0).cancelable(false).show();
                loadStatistics(buildRequest(positionId));
                filterMode = FILTER_TOTAL;
            }
        });
        // Cancel only closes the sheet; the mode and the figures stay as they were.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * With needLoadStatistics false, the current positionId is kept as the selection. Statistics
     * are requested whenever the list is non-empty, whatever the flag. Request errors only close
     * the loading dialog, so the grid stays as it was.
     */
    private void loadPositions(boolean needLoadStatistics) {
        // The request body is a bare Object with no fields. The position list depends only on the
        // session behind HttpMethod.
        Subscription subscription = apiService.listPosition(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListPositionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ListPositionBean positionBean) {
                        onPositionsLoaded(positionBean);
                    }

                    private void onPositionsLoaded(ListPositionBean positionBean) {
                        // "00" is the success code here. Any other code leaves the grid untouched
                        // and, through the check below, closes the dialog.
                        if ("00".equals(positionBean.getResultCd()) && positionBean.getPositionList() != null) {
                            if (positionBean.getPositionList() != null && !positionBean.getPositionList().isEmpty()) {
                                if (needLoadStatistics) {
                                    positionId = positionBean.getPositionList().get(0).getId();
                                }
                                // The adapter receives the current selection together with the
                                // data, so the highlight survives a reload.
                                positionAdapter.setData(positionBean.getPositionList(), positionId);
                                // The loading dialog stays open on this path; loadStatistics'
                                // handlers close it.
                                loadStatistics(buildRequest(positionId));
                            } else {
                                // An empty list clears the grid and drops the highlight by passing
                                // null.
                                positionAdapter.setData(new ArrayList<ListPositionBean.PositionListBean>(), null);
                            }
                        }
                        // Without positions no statistics request follows to close the dialog.
                        if (!"00".equals(positionBean.getResultCd()) || positionBean.getPositionList() == null || positionBean.getPositionList().isEmpty()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
        // Registering the subscription lets the base activity manage it together with the other
        // requests.
        subscriptions.add(subscription);
    }

    /**
     * Reads areaCode and positionId only through the entity it is given. Responses update the four
     * summary lines or, on code "91", hand over to ReLoginUtil.
     */
    private void loadStatistics(StatsMsaTeachingByAreaCodeEntity entity) {
        Subscription subscription = apiService.statsMsaTeachingByAreaCode(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StatsMsaTeachingByAreaCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the previous figures on screen.
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(StatsMsaTeachingByAreaCodeBean bean) {
                onStatisticsLoaded(bean);
            }

            private void onStatisticsLoaded(StatsMsaTeachingByAreaCodeBean bean) {
                // The dialog is closed before the result code is checked, so it also goes away for
                // failure codes.
                loadingDialog.dismiss();
                if ("00".equals(bean.getResultCd())) {
                    tvTotalHeadcount.setText("总人数：" + bean.getTotalMember());
                    // The averages are reset to zero first, so a response without learning data
                    // never shows the previous position's figures.
                    tvAverageLearningClass.setText("人均完成课时：0");
                    tvAverageLearningTime.setText("人均学习时长：0秒");
                    tvAverageAccuracy.setText("人均正确率：0%");
                    // countLearning, learningSeconds and totalMember must be integer strings.
                    // Otherwise parsing throws inside onNext. With no members the zeros stay.
                    if (bean.getLearningSeconds() != null && !TextUtils.isEmpty(bean.getLearningSeconds()) && !"0".equals(bean.getTotalMember())) {
                        // The float division keeps the fraction before rounding. setScale
                        // rounds half-up to one decimal: 7 lessons over 4 members gives 1.75,
                        // shown as 1.8.
                        BigDecimal bigDecimal = new BigDecimal((float) Integer.parseInt(bean.getCountLearning()) / Integer.parseInt(bean.getTotalMember()));
                        double averageLearningClass = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvAverageLearningClass.setText("人均完成课时：" + averageLearningClass);
                        // Integer division truncates per-member seconds before TimeUtil formats
                        // them: 125 seconds over 2 members gives 62.
                        tvAverageLearningTime.setText("人均学习时长：" + TimeUtil.getTime(Integer.parseInt(bean.getLearningSeconds()) / Integer.parseInt(bean.getTotalMember())));
                    }
                    // The percentage is shown exactly as the server sent it; it is never parsed.
                    if (bean.getPercentage() != null && !TextUtils.isEmpty(bean.getPercentage())) {
                        tvAverageAccuracy.setText("人均正确率：" + (bean.getPercentage()) + "%");
                    }
                } else if ("91".equals(bean.getResultCd())) {
                    ReLoginUtil.reLogin();
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Used for the total view. It sets neither sendType nor classAdminId, only the area and the
     * given position.
     */
    private StatsMsaTeachingByAreaCodeEntity buildRequest(String positionId) {
        StatsMsaTeachingByAreaCodeEntity entity = new StatsMsaTeachingByAreaCodeEntity();
        entity.setAreaCode(areaCode);
        entity.setPositionId(positionId);
        return entity;
    }

    /**
     * Elective requests differ from the total request only by a fixed sendType of "6".
     */
    private StatsMsaTeachingByAreaCodeEntity buildElectiveRequest() {
        StatsMsaTeachingByAreaCodeEntity entity = new StatsMsaTeachingByAreaCodeEntity();
        entity.setAreaCode(areaCode);
        entity.setPositionId(positionId);
        entity.setSendType("6");
        return entity;
    }

    /**
     * Required requests add a fixed sendType of "0" and a fixed classAdminId of "520" to the area
     * and position.
     */
    private StatsMsaTeachingByAreaCodeEntity buildRequiredRequest() {
        StatsMsaTeachingByAreaCodeEntity entity = new StatsMsaTeachingByAreaCodeEntity();
        entity.setAreaCode(areaCode);
        entity.setPositionId(positionId);
        entity.setSendType("0");
        entity.setClassAdminId("520");
        return entity;
    }

    /**
     * Opens the personnel list with type "all". No area or position is passed.
     */
    @OnClick(R.id.rl_personnel_view)
    public void onRlPersonnelViewClicked() {
        Intent intent = new Intent(this, PersonnelViewActivity.class);
        intent.putExtra("type", "all");
        startActivity(intent);
    }

    /**
     * Each area card opens AreaActivity with its own fixed code under the intent extra "AREACODE".
     * That extra is independent of this activity's areaCode field.
     */
    @OnClick(R.id.cv_area_first)
    public void onCvAreaFirstClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-1");
        startActivity(intent);
    }

    @OnClick(R.id.cv_area_second)
    public void onCvAreaSecondClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-2");
        startActivity(intent);
    }

    @OnClick(R.id.cv_area_third)
    public void onCvAreaThirdClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-3");
        startActivity(intent);
    }

    @OnClick(R.id.cv_area_fourth)
    public void onCvAreaFourthClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-4");
        startActivity(intent);
    }

    /**
     * The compass-named cards continue the sequence after the four numbered cards, from S-5 for
     * north to S-8 for south.
     */
    @OnClick(R.id.cv_area_north)
    public void onCvAreaNorthClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-5");
        startActivity(intent);
    }

    @OnClick(R.id.cv_area_eastern)
    public void onCvAreaEasternClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-6");
        startActivity(intent);
    }

    @OnClick(R.id.cv_area_western)
    public void onCvAreaWesternClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-7");
        startActivity(intent);
    }

    /**
     * The last card passes S-8. Codes S-1 to S-8 are each used once across the eight cards.
     */
    @OnClick(R.id.cv_area_south)
    public void onCvAreaSouthClicked() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("AREACODE", "S-8");
        startActivity(intent);
    }

}

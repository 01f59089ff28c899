/*
 * Shows learning statistics for one dining room, identified by the school name, dining-room name
 * and id in the launching intent. On creation it requests the position list and the member count.
 * The position result selects a position and starts the statistics request, whose result fills the
 * figure labels and the unfinished count. Tapping a position, or an entry in the drop-down menu,
 * sends the statistics request again with the selected position and the current filter mode. Each
 * time a modal progress dialog is shown, and the statistics callbacks close it. The unfinished and
 * personnel cards open detail activities that get the dining room id.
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
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.PositionAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.CountUnitMemberBean;
import com.fenvonia.moduleregulation.bean.ListPositionBean;
import com.fenvonia.moduleregulation.bean.StatsMsaTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.CountUnitMemberEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaTeachingByIdEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DiningRoomActivity extends BaseActivity {
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.tv_dining_room_name)
    TextView tvDiningRoomName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rl_learning_situation)
    RelativeLayout rlLearningSituation;
    @BindView(R.id.rv_position)
    RecyclerView rvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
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
    @BindView(R.id.tv_total_learning_time)
    TextView tvTotalLearningTime;
    @BindView(R.id.tv_average_learning_time)
    TextView tvAverageLearningTime;
    @BindView(R.id.tv_average_accuracy)
    TextView tvAverageAccuracy;
    @BindView(R.id.cv_statistical_learning)
    CardView cvStatisticalLearning;
    @BindView(R.id.tv_unfinished_number)
    TextView tvUnfinishedNumber;
    @BindView(R.id.rl_unfinished_number)
    RelativeLayout rlUnfinishedNumber;
    @BindView(R.id.cv_unfinished)
    CardView cvUnfinished;
    @BindView(R.id.tv_personnel_statistics)
    TextView tvPersonnelStatistics;
    @BindView(R.id.rl_personnel_statistics)
    RelativeLayout rlPersonnelStatistics;
    /**
     * Built from HttpMethod in onCreate; all three loaders send their requests through it, so it
     * has to be set before any of them runs.
     */
    private RegulationApi statsService;
    /**
     * 学校名称
     */
    private String schoolName;
    /**
     * 食堂名称
     */
    private String diningRoomName;
    /**
     * 食堂Id
     */
    private String diningRoomId;
    /**
     * 岗位列表
     */
    private PositionAdapter positionAdapter;
    /**
     * 岗位列表布局管理
     */
    private GridLayoutManager layoutManager;
    /**
     * 岗位Id
     */
    private String selectedPositionId;

    /**
     * Modal progress dialog used by every statistics request. Each trigger replaces it with a
     * newly shown one, and the position and statistics callbacks dismiss whichever one is current.
     * It must be assigned before loadPositions or loadStatistics runs, because their callbacks
     * call dismiss on it.
     */
    private MaterialDialog loadingDialog;

    /**
     * Chooses the request builder that the next position tap uses: 0 is buildAllEntity, 1 is
     * buildRequiredEntity, 2 is buildElectiveEntity. The drop-down entries set it, and it starts
     * at 0 to match the first load, which always uses buildAllEntity.
     */
    private int filterMode = 0;

    /**
     * Set from the last successful statistics response and 0 until one arrives;
     * onCvUnfinishedClicked opens the list only when it is above zero.
     */
    private int unfinishedCount = 0;

    /**
     * Taken from the member-count response and used only for the personnel label.
     */
    private int personnelCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_room);
        // Binding must come before every view access below; the toolbar is made the action bar
        // before the up arrow is enabled on it.
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("学习情况");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        statsService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        Intent intent = getIntent();
        schoolName = intent.getStringExtra("SCHOOLNAME");
        diningRoomName = intent.getStringExtra("DININGROOMNAME");
        diningRoomId = intent.getStringExtra("DININGROOMID");
        tvDiningRoomName.setText(diningRoomName);
        tvSchoolName.setText(schoolName);
        // The decoration gets the same 3 as the grid's span count, so positions are laid out in
        // three columns.
        rvPosition.addItemDecoration(new GridSpacingItemDecoration(3));
        layoutManager = new GridLayoutManager(this, 3);
        rvPosition.setLayoutManager(layoutManager);
        positionAdapter = new PositionAdapter(this);
        rvPosition.setAdapter(positionAdapter);
        // Shown before the first requests because their callbacks dismiss it. It can't be
        // cancelled, so the screen stays blocked until statistics arrive or a request fails.
        loadingDialog = new MaterialDialog.Builder(this)
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .cancelable(false)
                .show();
        // true makes the first returned position the selected one. The member count request runs
        // alongside it and never touches the dialog.
        loadPositions(true);
        loadMemberCount(buildMemberCountEntity());
        // A tap on a position switches the selection, shows the dialog and asks for statistics of
        // that position with the current filter.
        rvPosition.addOnItemTouchListener(new ItemClickListener(rvPosition) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Only position cells carry an id; taps on any other view holder are ignored.
                if (viewHolder instanceof PositionAdapter.PositionViewHolder) {
                    PositionAdapter.PositionViewHolder holder = (PositionAdapter.PositionViewHolder) viewHolder;
                    selectedPositionId = holder.id;
                    loadingDialog = new MaterialDialog.Builder(DiningRoomActivity.this)
                            .content("查询数据较大，敬请稍后…")
                            .progress(true, 0)
                            .cancelable(false)
                            .show();
                    // Reuses the current filter, so switching position keeps the chosen statistics
                    // type. Mode 0 passes the id explicitly, while the other builders read
                    // selectedPositionId, which was just updated.
                    if (filterMode == 0) {
                        loadStatistics(buildAllEntity(selectedPositionId));
                    } else if (filterMode == 1) {
                        loadStatistics(buildRequiredEntity());
                    } else if (filterMode == 2) {
                        loadStatistics(buildElectiveEntity());
                    }
                    // The highlight moves at once, before the request returns.
                    positionAdapter.setSelectedId(selectedPositionId);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    @OnClick(R.id.rl_title)
    public void onIvDropDownClicked() {
        // The sheet offers three statistics types and cancel. Each type entry closes the sheet,
        // renames the card title, shows the progress dialog, requests statistics and records the
        // mode for later position taps.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.dialog_drop_down_menu, null);
        dialog.setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        TextView tvRequiredData = (TextView) dialogView.findViewById(R.id.tv_required_data);
        TextView tvTakingData = (TextView) dialogView.findViewById(R.id.tv_taking_data);
        TextView tvTotalData = (TextView) dialogView.findViewById(R.id.tv_total_data);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tvRequiredData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期必修课学习统计");
                loadingDialog = new MaterialDialog.Builder(DiningRoomActivity.this)
                        .content("查询数据较大，敬请稍后…")
                        .progress(true, 0)
                        .cancelable(false)
                        .show();
                loadStatistics(buildRequiredEntity());
                // Recorded so that later position taps also use buildRequiredEntity.
                filterMode = 1;
            }
        });
        tvTakingData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期选修课学习统计");
                loadingDialog = new MaterialDialog.Builder(DiningRoomActivity.this)
                        .content("查询数据较大，敬请稍后…")
                        .progress(true, 0)
                        .cancelable(false)
                        .show();
                loadStatistics(buildElectiveEntity());
                // Recorded so that later position taps also use buildElectiveEntity.
                filterMode = 2;
            }
        });
        tvTotalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期总学习统计");
                loadingDialog = new MaterialDialog.Builder(DiningRoomActivity.this)
                        .content("查询数据较大，敬请稍后…")
                        .progress(true, 0)
                        .cancelable(false)
                        .show();
                loadStatistics(buildAllEntity(selectedPositionId));
                // Back to mode 0, so position taps return to full statistics.
                filterMode = 0;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 加载岗位列表
     *
     * @param loadStat 是否选中第一个岗位
     */
    private void loadPositions(final boolean loadStat) {
        // Runs the request on the io scheduler and delivers on the main thread, so the callbacks
        // can touch views and the dialog directly. The request body is an empty Object.
        Subscription subscription = statsService.listPosition(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No statistics request follows a failed position request, so the dialog
                        // is closed here.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((ListPositionBean) o);
                    }

                    public void onResult(ListPositionBean positionBean) {
                        // With result "00" and a non-empty list, loadStat true takes the first
                        // position's id, while false keeps the earlier selection for the adapter
                        // to highlight. In both cases full statistics (buildAllEntity) are
                        // requested, whatever filterMode holds.
                        if ("00".equals(positionBean.getResultCd()) && positionBean.getPositionList() != null) {
                            if (positionBean.getPositionList() != null && !positionBean.getPositionList().isEmpty()) {
                                if (loadStat) {
                                    selectedPositionId = positionBean.getPositionList().get(0).getId();
                                }
                                positionAdapter.setData(positionBean.getPositionList(), selectedPositionId);
                                loadStatistics(buildAllEntity(selectedPositionId));
                            } else {
                                // An empty list clears the grid and passes no selected id.
                                positionAdapter.setData(new ArrayList<ListPositionBean.PositionListBean>(), null);
                            }
                        }
                        // Without positions no statistics request follows to close the dialog.
                        if (!"00".equals(positionBean.getResultCd()) || positionBean.getPositionList() == null || positionBean.getPositionList().isEmpty()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 加载统计数据
     */
    private void loadStatistics(StatsMsaTeachingByIdEntity statsMsaTeachingByIdEntity) {
        // Same threading as loadPositions: the request runs on io and the result is delivered on
        // the main thread, where the labels are written.
        Subscription subscription = statsService.statsMsaTeachingById(statsMsaTeachingByIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog on failure; the labels keep whatever they showed
                        // before.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((StatsMsaTeachingByIdBean) o);
                    }

                    public void onResult(StatsMsaTeachingByIdBean bean) {
                        // Dismissed first, so the dialog closes even when the result code is not
                        // "00". In that case every label keeps its earlier value.
                        loadingDialog.dismiss();
                        if ("00".equals(bean.getResultCd())) {
                            tvTotalHeadcount.setText("总人数：" + bean.getTotalMember());
                            // Every figure is reset to a zero default before the checks below, so
                            // values from an earlier position or filter don't survive a response
                            // that lacks them.
                            tvAverageLearningClass.setText("人均完成课时：" + "0");
                            tvTotalLearningTime.setText("总学习时长：" + "0秒");
                            tvAverageLearningTime.setText("人均学习时长：" + "0秒");
                            tvAverageAccuracy.setText("人均正确率：" + "0%");
                            // Example: totalMember "10" and countFinished "7" give 3. Both strings
                            // must parse as integers.
                            unfinishedCount = Integer.parseInt(bean.getTotalMember()) - Integer.parseInt(bean.getCountFinished());
                            tvUnfinishedNumber.setText("未完成学习人数：" + unfinishedCount);
                            // When learningSeconds is null, empty or "0", or there are no members,
                            // the three time and lesson figures keep their zero defaults.
                            if (bean.getLearningSeconds() != null && !TextUtils.isEmpty(bean.getLearningSeconds()) && !"0".equals(bean.getLearningSeconds()) && !"0".equals(bean.getTotalMember())) {
                                // Casting to float before dividing avoids integer division, then
                                // the value is rounded half-up to one decimal. For example,
                                // countLearning 7 over totalMember 3 gives 2.333…, shown as 2.3.
                                double avgClass = new BigDecimal(((float) Integer.parseInt(bean.getCountLearning())) / Integer.parseInt(bean.getTotalMember())).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                tvAverageLearningClass.setText("人均完成课时：" + avgClass);
                                // TimeUtil.getTime receives the raw total seconds.
                                tvTotalLearningTime.setText("总学习时长：" + TimeUtil.getTime(Integer.parseInt(bean.getLearningSeconds())));
                                // Integer division cuts off the per-member seconds before
                                // formatting: 3700 seconds over 3 members gives 1233.
                                tvAverageLearningTime.setText("人均学习时长：" + TimeUtil.getTime(Integer.parseInt(bean.getLearningSeconds()) / Integer.parseInt(bean.getTotalMember())));
                            }
                            // The percentage is shown as sent, with "%" appended; if it is null or
                            // empty, "0%" stays.
                            if (bean.getPercentage() != null && !TextUtils.isEmpty(bean.getPercentage())) {
                                tvAverageAccuracy.setText("人均正确率：" + bean.getPercentage() + "%");
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void loadMemberCount(CountUnitMemberEntity countUnitMemberEntity) {
        // Runs independently of the statistics requests and doesn't use the dialog; on error the
        // personnel label keeps its text.
        Subscription subscription = statsService.countUnitMember(countUnitMemberEntity)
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
                        onResult((CountUnitMemberBean) o);
                    }

                    public void onResult(CountUnitMemberBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            // getCount must parse as an integer; the label shows the parsed value.
                            personnelCount = Integer.parseInt(bean.getCount());
                            tvPersonnelStatistics.setText("人员列表：" + personnelCount);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Full-statistics request: only the position id and the dining room id, with no send type and
     * no class admin id. positionId is null if no position has been selected yet.
     */
    private StatsMsaTeachingByIdEntity buildAllEntity(String positionId) {
        StatsMsaTeachingByIdEntity entity = new StatsMsaTeachingByIdEntity();
        entity.setPositionId(positionId);
        entity.setId(diningRoomId);
        return entity;
    }

    /**
     * Same ids as buildAllEntity plus send type "6"; it reads the selectedPositionId field instead
     * of a parameter.
     */
    private StatsMsaTeachingByIdEntity buildElectiveEntity() {
        StatsMsaTeachingByIdEntity entity = new StatsMsaTeachingByIdEntity();
        entity.setPositionId(selectedPositionId);
        entity.setId(diningRoomId);
        entity.setSendType("6");
        return entity;
    }

    /**
     * Same ids plus class admin id "520" and send type "0", again taking the position from the
     * field.
     */
    private StatsMsaTeachingByIdEntity buildRequiredEntity() {
        StatsMsaTeachingByIdEntity entity = new StatsMsaTeachingByIdEntity();
        entity.setPositionId(selectedPositionId);
        entity.setId(diningRoomId);
        entity.setClassAdminId("520");
        entity.setSendType("0");
        return entity;
    }

    /**
     * The member count is keyed by dining room id alone, so changing position or filter doesn't
     * repeat it.
     */
    private CountUnitMemberEntity buildMemberCountEntity() {
        CountUnitMemberEntity entity = new CountUnitMemberEntity();
        entity.setId(diningRoomId);
        return entity;
    }

    @OnClick(R.id.cv_unfinished)
    public void onCvUnfinishedClicked() {
        // A count of zero or below, which includes the time before any statistics arrive, shows a
        // toast instead.
        if (unfinishedCount > 0) {
            Intent intent = new Intent(this, UnfinishedPersonnelStatisticsActivity.class);
            // selectedPositionId is still null when no positions were loaded.
            intent.putExtra("POSITIONID", selectedPositionId);
            intent.putExtra("DININGROOMID", diningRoomId);
            intent.putExtra("DININGROOMNAME", diningRoomName);
            startActivity(intent);
        } else {
            ToastUtil.showShortToast("暂无未完成人员");
        }
    }

    @OnClick(R.id.rl_personnel_statistics)
    public void onRlPersonnelStatisticsClicked() {
        // The extra keys here are lower camel case, unlike the upper-case keys passed in
        // onCvUnfinishedClicked; each set has to match what its target activity reads.
        Intent intent = new Intent(this, PersonnelViewActivity.class);
        intent.putExtra("type", "canteen");
        intent.putExtra("diningRoomId", diningRoomId);
        startActivity(intent);
    }

}

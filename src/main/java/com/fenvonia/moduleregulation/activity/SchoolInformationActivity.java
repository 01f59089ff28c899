/*
 * Shows learning statistics and a dining room count for one school, whose name and admin id arrive
 * as intent extras. On creation it loads the position list and selects the first position. Only
 * after that does it request statistics for that position, while the dining room count is
 * requested in parallel. The user can pick another position from the grid, or switch between
 * total, required and elective statistics from a bottom sheet. Each choice shows a blocking
 * loading dialog and sends a new statistics request. The selected position id, the statistics mode
 * and the current loading dialog are shared fields that these handlers and the asynchronous
 * callbacks both read.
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
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.PositionAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.CountUnitByIdBean;
import com.fenvonia.moduleregulation.bean.ListPositionBean;
import com.fenvonia.moduleregulation.bean.StatsMsaTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.entity.CountUnitByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaTeachingByAreaCodeEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchoolInformationActivity extends BaseActivity {

    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rl_learning_situation)
    RelativeLayout rlLearningSituation;
    @BindView(R.id.rv_position)
    RecyclerView rvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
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
    @BindView(R.id.tv_dining_room_number)
    TextView tvDiningRoomNumber;
    @BindView(R.id.rl_school_list)
    RelativeLayout rlSchoolList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_drop_down)
    ImageView ivDropDown;
    @BindView(R.id.rl_personnel_view)
    RelativeLayout rlPersonnelView;

    /**
     * Service proxy built in onCreate; the position, statistics and dining room requests all go
     * through it.
     */
    private RegulationApi statsApi;

    /**
     * Holds the most recently shown progress dialog. Each new request replaces it, and the
     * position and statistics callbacks dismiss whichever dialog it holds when they run.
     */
    private MaterialDialog loadingDialog;
    private PositionAdapter positionAdapter;
    private GridLayoutManager layoutManager;

    /**
     * Id of the highlighted position, set first from the loaded list and then from grid taps. The
     * required and elective entities read it from this field, so it must be updated before a
     * request is built.
     */
    private String selectedPositionId;
    //统计模式：0位置、1必修、2选修
    private int statisticsMode = 0;
    /**
     * Both come from the launching intent's "SCHOOLNAME" and "ADMINID" extras. adminId goes into
     * every request entity and into the intents started from this screen, and schoolName also
     * prefixes the dining room count.
     */
    private String schoolName;
    private String adminId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_information);
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("学习情况");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The proxy must exist before loadPositions and loadDiningRoomCount below use it.
        statsApi = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);

        Intent intent = getIntent();
        schoolName = intent.getStringExtra("SCHOOLNAME");
        adminId = intent.getStringExtra("ADMINID");
        tvSchoolName.setText(schoolName);

        rvPosition.addItemDecoration(new GridSpacingItemDecoration(3));
        // Positions are laid out three per row.
        layoutManager = new GridLayoutManager(this, 3);
        rvPosition.setLayoutManager(layoutManager);
        positionAdapter = new PositionAdapter(this);
        rvPosition.setAdapter(positionAdapter);

        // The dialog cannot be cancelled. It stays up until a statistics response or error, or a
        // position load that leads to no statistics request, dismisses it.
        loadingDialog = new MaterialDialog.Builder(this)
                .content("查询数据较大，敬请稍后…").progress(true, 0)
                .cancelable(false)
                .show();
        // Statistics are not requested here directly. loadPositions sends the first statistics
        // request once it has a position id, and it closes the dialog itself if there is none. The
        // dining room request never touches the dialog.
        loadPositions(true);
        loadDiningRoomCount(createCountUnitEntity());

        rvPosition.addOnItemTouchListener(new ItemClickListener(rvPosition) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // Only taps on position cells count. The new id is stored first because the
                // required and elective entities read it from the field.
                if (holder instanceof PositionAdapter.PositionViewHolder) {
                    PositionAdapter.PositionViewHolder h = (PositionAdapter.PositionViewHolder) holder;
                    selectedPositionId = h.id;
                    loadingDialog = new MaterialDialog.Builder(SchoolInformationActivity.this)
                            .content("查询数据较大，敬请稍后…").progress(true, 0)
                            .cancelable(false)
                            .show();
                    // Repeats the current mode's query for the tapped position. Mode 0 passes the
                    // id explicitly, while modes 1 and 2 add their send type. The adapter
                    // highlight changes right away, before the response arrives.
                    if (statisticsMode == 0) {
                        loadStatistics(createPositionEntity(selectedPositionId));
                    } else if (statisticsMode == 1) {
                        loadStatistics(createRequiredEntity());
                    } else if (statisticsMode == 2) {
                        loadStatistics(createElectiveEntity());
                    }
                    positionAdapter.setSelectedId(selectedPositionId);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {}
        });
    }

    /**
     * Bound to the title row. Opens a bottom sheet with total, required and elective choices. Each
     * choice closes the sheet, retitles the card, shows a loading dialog and sends the matching
     * statistics request. It then records the mode so later grid taps repeat the same kind of
     * query.
     */
    @OnClick(R.id.rl_title)
    public void onIvDropDownClicked() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.dialog_drop_down_menu, null);
        dialog.setContentView(view);
        ((View)view.getParent()).setBackgroundColor(Color.TRANSPARENT);    //修改默认背景样式
        TextView tv_required_data = (TextView) view.findViewById(R.id.tv_required_data);
        TextView tv_taking_data = (TextView) view.findViewById(R.id.tv_taking_data);
        TextView tv_total_data = (TextView) view.findViewById(R.id.tv_total_data);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_required_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期必修课学习统计");
                loadingDialog = new MaterialDialog.Builder(SchoolInformationActivity.this)
                        .content("查询数据较大，敬请稍后…").progress(true, 0)
                        .cancelable(false)
                        .show();
                // The entity is built during this call from the current position, so setting the
                // mode afterwards does not change this request.
                loadStatistics(createRequiredEntity());
                statisticsMode = 1;
            }
        });
        tv_taking_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期选修课学习统计");
                loadingDialog = new MaterialDialog.Builder(SchoolInformationActivity.this)
                        .content("查询数据较大，敬请稍后…").progress(true, 0)
                        .cancelable(false)
                        .show();
                loadStatistics(createElectiveEntity());
                statisticsMode = 2;
            }
        });
        tv_total_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvTitleName.setText("本学期总学习统计");
                loadingDialog = new MaterialDialog.Builder(SchoolInformationActivity.this)
                        .content("查询数据较大，敬请稍后…").progress(true, 0)
                        .cancelable(false)
                        .show();
                // Total statistics reuse the position-only entity, the same kind the startup load
                // sends.
                loadStatistics(createPositionEntity(selectedPositionId));
                statisticsMode = 0;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches all positions with an empty request body. With selectFirst, the first returned
     * position becomes the selection; otherwise the current selection is kept. onCreate calls it
     * with true.
     */
    private void loadPositions(final boolean selectFirst) {
        Subscription subscription = statsApi.listPosition(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request never reaches loadStatistics, so the dialog has to be
                        // closed here.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(Object object) {
                        handlePositions((ListPositionBean) object);
                    }

                    public void handlePositions(ListPositionBean result) {
                        // Only a "00" code with a non-empty list fills the grid and chains the
                        // statistics request, whose callback then dismisses the dialog. A "00"
                        // code with an empty list clears the grid, and any other code leaves it
                        // untouched.
                        if ("00".equals(result.getResultCd()) && result.getPositionList() != null) {
                            if (result.getPositionList() != null && !result.getPositionList().isEmpty()) {
                                if (selectFirst) {
                                    //默认获取第一个位置ID，并设置是否选定
                                    selectedPositionId = result.getPositionList().get(0).getId();
                                }
                                positionAdapter.setData(result.getPositionList(), selectedPositionId);
                                loadStatistics(createPositionEntity(selectedPositionId));
                            } else {
                                positionAdapter.setData(new ArrayList<ListPositionBean.PositionListBean>(), null);
                            }
                        }
                        // Without positions no statistics request follows to close the dialog.
                        if (!"00".equals(result.getResultCd()) || result.getPositionList() == null || result.getPositionList().isEmpty()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends one statistics query and fills the statistics card from the reply. The loading dialog
     * is dismissed on the reply or on failure, whatever the result code.
     */
    private void loadStatistics(StatsMsaTeachingByAreaCodeEntity entity) {
        Subscription subscription = statsApi.statsMsaTeachingByAreaCode(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(Object o) {
                        showStatistics((StatsMsaTeachingByAreaCodeBean)o);
                    }

                    public void showStatistics(StatsMsaTeachingByAreaCodeBean result) {
                        loadingDialog.dismiss();
                        if ("00".equals(result.getResultCd())) {
                            // Zeros are written first so values from a previous mode or position
                            // never linger. They stay when the server sends no learning seconds or
                            // percentage, or no members.
                            tvTotalHeadcount.setText("总人数：" + result.getTotalMember());
                            tvAverageLearningClass.setText("人均完成课时：" + 0);
                            tvTotalLearningTime.setText("总学习时长：" + 0 + "秒");
                            tvAverageLearningTime.setText("人均学习时长：" + 0 + "秒");
                            tvAverageAccuracy.setText("人均正确率：" + 0 + "%");
                            // Averages are computed only when learning seconds are present and the
                            // member count is not "0". Example: countLearning "10" and totalMember
                            // "3" give 10/3 as a float, 3.3333333, which rounds half-up to one
                            // decimal as 3.3. learningSeconds "100" gives 100/3 = 33 seconds per
                            // member by integer division before formatting.
                            if (result.getLearningSeconds() != null && !TextUtils.isEmpty(result.getLearningSeconds()) && !"0".equals(result.getTotalMember())) {
                                BigDecimal average = new BigDecimal((float)Integer.parseInt(result.getCountLearning())/Integer.parseInt(result.getTotalMember()));
                                double averageLearningClass = average.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                                tvAverageLearningClass.setText("人均完成课时：" + averageLearningClass);
                                tvTotalLearningTime.setText("总学习时长：" + TimeUtil.getTime(Integer.parseInt(result.getLearningSeconds())));
                                tvAverageLearningTime.setText("人均学习时长：" + TimeUtil.getTime(Integer.parseInt(result.getLearningSeconds())/Integer.parseInt(result.getTotalMember())));
                            }
                            // The percentage is shown as the server sends it, with a percent sign
                            // appended.
                            if (result.getPercentage() != null && !TextUtils.isEmpty(result.getPercentage())) {
                                tvAverageAccuracy.setText("人均正确率：" + result.getPercentage() + "%");
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Requests the unit count for this admin id, independently of the loading dialog. A failure is
     * ignored, and a non-"00" code leaves the text unchanged.
     */
    private void loadDiningRoomCount(CountUnitByIdEntity entity) {
        Subscription subscription = statsApi.countUnitById(entity)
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
                        showDiningRoomCount((CountUnitByIdBean)o);
                    }

                    public void showDiningRoomCount(CountUnitByIdBean result) {
                        if ("00".equals(result.getResultCd())) {
                            tvDiningRoomNumber.setText("" + schoolName + "食堂个数：" + result.getCountUnit());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Request for the total view: only the position and admin id are set, with no send type.
     */
    private StatsMsaTeachingByAreaCodeEntity createPositionEntity(String positionId) {
        StatsMsaTeachingByAreaCodeEntity entity = new StatsMsaTeachingByAreaCodeEntity();
        entity.setPositionId(positionId);
        entity.setAdminId(adminId);
        return entity;
    }

    /**
     * Elective query: the position entity plus send type "6". It reads the position from the field
     * rather than from an argument.
     */
    private StatsMsaTeachingByAreaCodeEntity createElectiveEntity() {
        StatsMsaTeachingByAreaCodeEntity entity = new StatsMsaTeachingByAreaCodeEntity();
        entity.setPositionId(selectedPositionId);
        entity.setSendType("6");
        entity.setAdminId(adminId);
        return entity;
    }

    /**
     * Required query: send type "0" and a fixed class admin id "520", on top of the position and
     * admin id.
     */
    private StatsMsaTeachingByAreaCodeEntity createRequiredEntity() {
        StatsMsaTeachingByAreaCodeEntity entity = new StatsMsaTeachingByAreaCodeEntity();
        entity.setPositionId(selectedPositionId);
        entity.setSendType("0");
        entity.setClassAdminId("520");
        entity.setAdminId(adminId);
        return entity;
    }

    private CountUnitByIdEntity createCountUnitEntity() {
        CountUnitByIdEntity entity = new CountUnitByIdEntity();
        entity.setAdminId(adminId);
        return entity;
    }

    /**
     * Opens the personnel list in school mode. This intent uses the lowercase "adminId" key,
     * unlike the "ADMINID" key this screen reads and passes to the dining room screen.
     */
    @OnClick(R.id.rl_personnel_view)
    public void onRlPersonnelViewClicked() {
        Intent i = new Intent(this, PersonnelViewActivity.class);
        i.putExtra("type", "school");
        i.putExtra("adminId", adminId);
        startActivity(i);
    }

    /**
     * Opens the dining room list for the same admin id, under the "ADMINID" key.
     */
    @OnClick(R.id.rl_school_list)
    public void onRlSchoolListClicked() {
        Intent intent = new Intent(this, SchoolDiningRoomActivity.class);
        intent.putExtra("ADMINID", adminId);
        startActivity(intent);
    }
}

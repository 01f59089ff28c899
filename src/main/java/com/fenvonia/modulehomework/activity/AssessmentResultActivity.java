/*
 * Shows the outcome of one finished assessment, a per-item grid, a percentage score and the time
 * taken, and lets the user open any item in AssessmentAnswerActivity. onCreate fires two
 * independent requests: the item-result list fills the adapter, score and duration, while the item
 * list supplies the item types and server end time that a tap on a cell forwards. Both replies are
 * handled on the main thread, and only a "00" result code changes anything; other replies leave
 * the screen unchanged.
 */
package com.fenvonia.modulehomework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.adapter.AssessmentResultAdapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.ListExamItemBean;
import com.fenvonia.modulehomework.bean.ListExamItemResultBean;
import com.fenvonia.modulehomework.entity.ListExamItemEntity;
import com.fenvonia.modulehomework.entity.ListExamItemResultEntity;
import com.fenvonia.modulehomework.view.SuperCircleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//考核结果
public class AssessmentResultActivity extends BaseActivity {

    @BindView(R.id.tb_homework_detail)
    Toolbar tbHomeworkDetail;
    @BindView(R.id.sc_superview)
    SuperCircleView scSuperview;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rl_assessment_result)
    RecyclerView rlAssessmentResult;

    @BindView(R.id.tv_when)
    TextView tvWhen;
    /**
     * Created in onCreate; both requests go through it.
     */
    private HomeworkService api;
    /**
     * examEndTime is filled by the item-list reply; the other four come from the intent and are
     * passed through to the answer screen.
     */
    private String assessmentId, examEndTime, endTime, assessmentName, status;
    private GridLayoutManager layoutManager;
    private AssessmentResultAdapter adapter;
    /**
     * Filled from the item-list reply and forwarded on each tap; kept as an ArrayList for the cast
     * into the intent.
     */
    private List<String> itemTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_result);
        ButterKnife.bind(this);
        tbHomeworkDetail.setTitle("考核结果");
        setSupportActionBar(tbHomeworkDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        api = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        assessmentId = getIntent().getStringExtra("ASSESSMENTID");
        endTime = getIntent().getStringExtra("ENDTIME");
        assessmentName = getIntent().getStringExtra("ASSESSMENTNAME");
        status = getIntent().getStringExtra("STATUS");
        // Five cells per row in the result grid.
        layoutManager = new GridLayoutManager(AssessmentResultActivity.this, 5);//创建布局管理
        adapter = new AssessmentResultAdapter(AssessmentResultActivity.this);
        rlAssessmentResult.setLayoutManager(layoutManager);
        rlAssessmentResult.setAdapter(adapter);
        // The two requests run concurrently and may answer in either order; a tap before the
        // item-list reply arrives forwards examEndTime as null along with the types gathered so
        // far.
        loadExamResult(buildExamItemResultEntity());
        loadExamItems(buildExamItemEntity());//获得考试结束时间

        rlAssessmentResult.addOnItemTouchListener(new ItemClickListener(rlAssessmentResult) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // Only result-grid holders open the answer screen, at the holder's position field,
                // along with the status extra this screen received.
                if (holder instanceof AssessmentResultAdapter.AssessmentResultViewHolder) {
                    AssessmentResultAdapter.AssessmentResultViewHolder assessmentVH = (AssessmentResultAdapter.AssessmentResultViewHolder) holder;
                    Intent intent = new Intent(AssessmentResultActivity.this, AssessmentAnswerActivity.class);
                    intent.putStringArrayListExtra("itemTypeList", (ArrayList<String>) itemTypes);
                    intent.putExtra("ASSESSMENTID", assessmentId);
                    intent.putExtra("ENDTIMES", examEndTime);
                    intent.putExtra("ENDTIME", endTime);
                    intent.putExtra("ASSESSMENTNAME", assessmentName);
                    intent.putExtra("POSITION", assessmentVH.position);
                    intent.putExtra("STATUS", status);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
            }
        });
    }

    private ListExamItemResultEntity buildExamItemResultEntity() {
        ListExamItemResultEntity examResultEntity = new ListExamItemResultEntity();
        examResultEntity.setExamId(assessmentId);
        return examResultEntity;
    }

    /**
     * Requests per-item results on an IO thread and handles them on the main thread.
     */
    private void loadExamResult(ListExamItemResultEntity examResultEntity) {
        Subscription subscription = api.listExamItemResult(examResultEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object object) {

                        handleResult((ListExamItemResultBean) object);

                    }

                    public void handleResult(ListExamItemResultBean result) {
                        if ("00".equals(result.getResultCd())) {
                            // The adapter receives the per-item results whatever the total count
                            // is.
                            adapter.setList(result.getExamItemResultVoList());
                            // A total of "0" shows 0 and skips the ratio, since dividing by zero
                            // would give NaN and new BigDecimal(NaN) throws; the circle view is
                            // then left unset.
                            if ("0".equals(result.getTotalCount())) {
                                tvScore.setText("0");
                            } else {
                                // Example: 7 right out of 9 gives 0.777…, which rounds half-up to
                                // 0.78 at two places, so the label and circle both show 78.
                                double ratio = Double.parseDouble(result.getCountRight()) / Double.parseDouble(result.getTotalCount());
                                BigDecimal b = new BigDecimal(ratio);
                                double score = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                tvScore.setText("" + Math.round(score * 100));
                                // The circle receives the same rounded percentage as the label,
                                // together with the score view.
                                scSuperview.setValue((int) Math.round(score * 100), tvScore);
                            }
                            // With no submit time the time taken is end minus start, otherwise
                            // submit minus start; both strings must parse as longs.
                            if (result.getSubmitTime() == null) {//没有提交时间
                                tvWhen.setText(TimeUtil.getAssessmentTime(Long.parseLong(result.getEndTime()) - Long.parseLong(result.getStartTime())));
                            } else {
                                tvWhen.setText(TimeUtil.getAssessmentTime(Long.parseLong(result.getSubmitTime()) - Long.parseLong(result.getStartTime())));
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Same first-page, size-100 request as the details screen, used here only for the item types
     * and end time.
     */
    private ListExamItemEntity buildExamItemEntity() {
        ListExamItemEntity itemsEntity = new ListExamItemEntity();
        itemsEntity.setCurPageNo("1");
        itemsEntity.setPageSize("100");
        itemsEntity.setExamId(assessmentId);
        return itemsEntity;
    }

    /**
     * Collects item types for the answer screen; on any non-"00" code nothing is stored, so taps
     * forward an empty list and no end time.
     */
    private void loadExamItems(ListExamItemEntity entity) {
        Subscription subscription = api.listExamItem(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object object) {

                        handleExamItems((ListExamItemBean) object);

                    }

                    public void handleExamItems(ListExamItemBean result) {
                        if ("00".equals(result.getResultCd())) {
                            examEndTime = result.getEndTime();
                            // Types are appended in the server's order, one per item.
                            for (ListExamItemBean.ExamItemVoListBean itemType : result.getExamItemVoList()) {
                                itemTypes.add(itemType.getItemType());
                            }
                        }
                    }
                });
        // Held in the inherited subscriptions collection alongside the result request.
        subscriptions.add(subscription);
    }
}

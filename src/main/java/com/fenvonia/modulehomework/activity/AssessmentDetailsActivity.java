/*
 * Shows one assessment's details from intent extras, then asks the server to generate the exam for
 * the stored position and this assessment. A "00" reply starts a roughly three-second countdown
 * that keeps the start label disabled and grey, then turns it green and clickable; any other reply
 * leaves it disabled and shows the server message. Clicking the label requests the exam's item
 * list and, on a "00" reply, opens AssessmentAnswerActivity with the item types, count and end
 * times. The timer, the views and the item-type list are shared by these callbacks, which all run
 * on the main thread.
 */
package com.fenvonia.modulehomework.activity;

import rx.Subscriber;
import rx.Subscription;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.GenerateExamResultBean;
import com.fenvonia.modulehomework.bean.ListExamItemBean;
import com.fenvonia.modulehomework.entity.GenerateExamResultEntity;
import com.fenvonia.modulehomework.entity.ListExamItemEntity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//考核详情
public class AssessmentDetailsActivity extends BaseActivity {

    @BindView(R.id.tb_fragment_homework)
    Toolbar tbFragmentHomework;
    @BindView(R.id.tv_homework_name)
    TextView tvHomeworkName;
    @BindView(R.id.tv_circular1)
    TextView tvCircular1;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_circular3)
    TextView tvCircular3;
    @BindView(R.id.tv_assessment_time)
    TextView tvAssessmentTime;
    @BindView(R.id.tv_circular4)
    TextView tvCircular4;
    @BindView(R.id.tv_pass_score)
    TextView tvPassScore;
    @BindView(R.id.tv_circular5)
    TextView tvCircular5;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_circular6)
    TextView tvCircular6;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_assessment_requirements)
    TextView tvAssessmentRequirements;
    @BindView(R.id.tv_assessment_start_time)
    TextView tvAssessmentStartTime;
    @BindView(R.id.ll_assessment_start)
    LinearLayout llAssessmentStart;
    /**
     * Created in onCreate from the shared HTTP helper; both requests go through it.
     */
    private HomeworkService api;
    /**
     * Filled once in onCreate, positionId from preferences and the rest from the caller's intent
     * extras, then reused for both requests and for the extras passed on.
     */
    private String positionId, assessmentName, passScore, position, assessmentStartTime, assessmentEndTime, duration, assessmentId, endTime;
    /**
     * Kept as an ArrayList because it is cast to one when put into the answer screen's intent.
     */
    private List<String> itemTypes = new ArrayList<>();
    private String totalCount;
    private String examEndTime;
    /**
     * Counts down from 2999 ms in 1000 ms steps: ticks near 2999, 1999 and 999 show 3, 2 and 1 via
     * millisUntilFinished / 1000 + 1, then onFinish restores the start label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(2999, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the label keeps clicks from reaching onTvAssessmentStartTimeClicked while
            // the countdown runs.
            tvAssessmentStartTime.setEnabled(false);
            tvAssessmentStartTime.setText("考核开始" + (millisUntilFinished / 1000 + 1) + "秒");
            llAssessmentStart.setBackgroundColor(Color.parseColor("#cccccc"));
        }

        @Override
        public void onFinish() {
            // When the countdown ends the label becomes clickable again with a green background.
            tvAssessmentStartTime.setEnabled(true);
            tvAssessmentStartTime.setText("考核开始");
            llAssessmentStart.setBackgroundColor(Color.parseColor("#13D275"));

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_details);
        ButterKnife.bind(this);
        tbFragmentHomework.setTitle("考核详情");
        setSupportActionBar(tbFragmentHomework);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        api = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        // Position id read from preferences and sent with the generate request.
        positionId = PreferencesUtils.getString(LCApplication.getInstance(), "POSITIONID");
        assessmentName = getIntent().getStringExtra("ASSESSMENTNAME");//考核主题
        passScore = getIntent().getStringExtra("ASSESSMENTPASSSCORE");
        position = getIntent().getStringExtra("ASSESSMENTPOSITION");
        assessmentStartTime = getIntent().getStringExtra("ASSESSMENTSTARTTIME");
        assessmentEndTime = getIntent().getStringExtra("ASSESSMENTENDTIME");
        duration = getIntent().getStringExtra("ASSESSMENTDURATION");
        assessmentId = getIntent().getStringExtra("ASSESSMENTID");
        endTime = getIntent().getStringExtra("ENDTIME");

        tvHomeworkName.setText(assessmentName);
        tvPosition.setText("职位：" + position);
        tvAssessmentTime.setText(Html.fromHtml("考核时长：<font color='" + getResources().getColor(R.color.colorF11515) + "'>" + duration + "分钟" + "</font>"));
        tvPassScore.setText(Html.fromHtml("及格分数：<font color='" + getResources().getColor(R.color.colorF11515)
                + "'>" + passScore + "分" + "</font>"));
        // Both time extras must be numeric strings; a missing or non-numeric value makes parseLong
        // throw and onCreate fails.
        tvStartTime.setText("开始时间：" + TimeUtil.getDateTime(Long.parseLong(assessmentStartTime)));
        tvEndTime.setText("结束时间：" + TimeUtil.getDateTime(Long.parseLong(assessmentEndTime)));
        tvAssessmentRequirements.setText(Html.fromHtml("<font color='" + getResources().getColor(R.color.colorF11515) + "'>考核要求：</font>" + "请在考试失效前完成考核。每次考核每位用户仅能参与一次，满" + passScore + "分考核通过。考核结果将于考试失效后给出。<br/>请注意：<br/>超出时间未提交者，系统自动为您交卷！<br/>考试中途不得退出、暂停，在规定时间截止后自动交卷！<br/>"));
        // The start label is enabled through this request's reply and countdown.
        generateExam(buildGenerateExamEntity());
    }

    /**
     * Sends the generate request on an IO thread and handles the reply on the main thread, where
     * it may touch the views and start the timer.
     */
    private void generateExam(GenerateExamResultEntity entity) {
        Subscription subscription = api.generateExamResult(entity)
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

                        // The reply is cast to GenerateExamResultBean; a reply of another type
                        // would throw ClassCastException here.
                        handleResult((GenerateExamResultBean) object);

                    }

                    public void handleResult(GenerateExamResultBean result) {
                        // "00" enables the label and starts the countdown, whose ticks disable and
                        // grey it again until onFinish.
                        if ("00".equals(result.getResultCd())) {
                            tvAssessmentStartTime.setEnabled(true);
                            countDownTimer.start();
                        } else {
                            // Any other code keeps the label disabled, so the exam cannot be
                            // entered, and shows the server's message.
                            tvAssessmentStartTime.setEnabled(false);
                            ToastUtil.showShortToast(result.getResultMsg());
                        }
                    }
                });
        // Added to the inherited subscriptions collection with this screen's other request.
        subscriptions.add(subscription);
    }

    /**
     * Requests the exam's items when the start label is clicked, with the same IO-to-main
     * threading as generateExam.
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
                        // On "00" the label is reset to its enabled green state before leaving for
                        // the answer screen, so it is ready if the user comes back.
                        if ("00".equals(result.getResultCd())) {
                            tvAssessmentStartTime.setEnabled(true);
                            tvAssessmentStartTime.setText("考核开始");
                            llAssessmentStart.setBackgroundColor(Color.parseColor("#13D275"));
                            // End time and total count come from this reply, not from the intent,
                            // and are forwarded below.
                            examEndTime = result.getEndTime();
                            totalCount = result.getTotalCount();
                            // One item type is appended per returned item, in the order the server
                            // lists them, to a list emptied of an earlier load's types.
                            itemTypes.clear();
                            for (ListExamItemBean.ExamItemVoListBean itemType : result.getExamItemVoList()) {
                                itemTypes.add(itemType.getItemType());
                            }
                            // ENDTIMES carries the server's end time from this reply, while
                            // ENDTIME passes on the caller's extra unchanged; the two keys differ
                            // only by the trailing S.
                            Intent intent = new Intent(AssessmentDetailsActivity.this, AssessmentAnswerActivity.class);
                            // The cast holds because itemTypes was created as an ArrayList.
                            intent.putStringArrayListExtra("itemTypeList", (ArrayList<String>) itemTypes);
                            intent.putExtra("ASSESSMENTID", assessmentId);
                            intent.putExtra("TOTALCOUNT", totalCount);
                            intent.putExtra("ENDTIMES", examEndTime);
                            intent.putExtra("ENDTIME", endTime);
                            intent.putExtra("ASSESSMENTDURATION", duration);
                            intent.putExtra("ASSESSMENTNAME", assessmentName);
                            startActivity(intent);
                        } else {
                            // Any other code disables and greys the label and shows the server's
                            // message, and the answer screen is not opened.
                            tvAssessmentStartTime.setEnabled(false);
                            tvAssessmentStartTime.setText("考核开始");
                            llAssessmentStart.setBackgroundColor(Color.parseColor("#cccccc"));
                            ToastUtil.showShortToast(result.getResultMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Pairs the stored position id with this assessment's id for the generate request.
     */
    private GenerateExamResultEntity buildGenerateExamEntity() {
        GenerateExamResultEntity examResultEntity = new GenerateExamResultEntity();
        examResultEntity.setPositionId(positionId);
        examResultEntity.setExamId(assessmentId);
        return examResultEntity;
    }

    /**
     * Asks for page 1 with a page size of 100, so only the first page of up to 100 items is
     * requested and forwarded.
     */
    private ListExamItemEntity buildExamItemEntity() {
        ListExamItemEntity itemsEntity = new ListExamItemEntity();
        itemsEntity.setCurPageNo("1");
        itemsEntity.setPageSize("100");
        itemsEntity.setExamId(assessmentId);
        return itemsEntity;
    }

    @OnClick(R.id.tv_assessment_start_time)
    public void onTvAssessmentStartTimeClicked() {
        // Each click sends a fresh item-list request; item types are cleared in the reply so
        // repeated clicks do not duplicate them.
        loadExamItems(buildExamItemEntity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from touching this activity's views after it
        // is destroyed.
        countDownTimer.cancel();
    }
}

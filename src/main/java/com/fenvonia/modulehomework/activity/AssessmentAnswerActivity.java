/*
 * Runs a timed assessment as swipeable pages: one question fragment per item type from the intent,
 * plus a final answer-sheet page. Question fragments post an ExamAnswerEvent through the event
 * bus, and submitAnswerExamItem sends it to the server, moving single and judge questions on to
 * the next page when the answer is accepted. Unless status is "4", a CountDownTimer shows the time
 * left in the toolbar. When it runs out, it submits the exam and shows a dialog that returns to
 * the main screen. A StopTimerEvent or onDestroy cancels the timer, and onDestroy also unregisters
 * from the bus.
 */
package com.fenvonia.modulehomework.activity;

import rx.Subscriber;
import rx.Subscription;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.AnswerExamItemBean;
import com.fenvonia.modulehomework.bean.SubmitExamItemBean;
import com.fenvonia.modulehomework.dialog.BeyondTimeDialog;
import com.fenvonia.modulehomework.dialog.ExitPromptDialog;
import com.fenvonia.modulehomework.entity.AnswerExamItemEntity;
import com.fenvonia.modulehomework.entity.SubmitExamItemEntity;
import com.fenvonia.modulehomework.event.ExamAnswerEvent;
import com.fenvonia.modulehomework.event.StopTimerEvent;
import com.fenvonia.modulehomework.fragment.JudgeChoiceFragment;
import com.fenvonia.modulehomework.fragment.MultipleChoiceFragment;
import com.fenvonia.modulehomework.fragment.SheetFragment;
import com.fenvonia.modulehomework.fragment.SingleChoiceFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssessmentAnswerActivity extends BaseActivity {

    @BindView(R.id.tb_question_detail)
    Toolbar tbQuestionDetail;
    @BindView(R.id.vp_question_detail)
    ViewPager vpQuestionDetail;

    /**
     * Item type codes from the intent; "0", "1" and "4" map to question fragments and "100" is
     * appended for the answer sheet.
     */
    private List<String> itemTypes;
    private List<Fragment> fragments;

    //当前页面
    private int currentPosition;

    private HomeworkService api;
    private String assessmentName;
    private String assessmentDuration;
    private String totalCount;
    private String position;
    private String assessmentId;
    /**
     * Deadline as a string of epoch milliseconds, parsed with Long.parseLong when the timer
     * starts.
     */
    private String endTimes;
    private String endTime;
    private String status;
    /**
     * Null when status is "4" or once the timer has been cancelled; each cancel path checks for
     * null first.
     */
    public CountDownTimer countDownTimer;
    private long remainingMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_answer);
        ButterKnife.bind(this);

        tbQuestionDetail.setTitle("考核答题");
        setSupportActionBar(tbQuestionDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        api = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);

        // The intent must carry itemTypeList, or the add below throws a NullPointerException.
        itemTypes = getIntent().getStringArrayListExtra("itemTypeList");
        totalCount = getIntent().getStringExtra("TOTALCOUNT");
        assessmentName = getIntent().getStringExtra("ASSESSMENTNAME");
        assessmentId = getIntent().getStringExtra("ASSESSMENTID");
        endTimes = getIntent().getStringExtra("ENDTIMES");
        assessmentDuration = getIntent().getStringExtra("ASSESSMENTDURATION");
        endTime = getIntent().getStringExtra("ENDTIME");
        position = getIntent().getStringExtra("POSITION");
        status = getIntent().getStringExtra("STATUS");

        //增加一个答题卡的fragment
        itemTypes.add("100");

        // With status "4" there is no countdown and Up simply finishes. Any other status shows an
        // ExitPromptDialog instead, and its button only dismisses the dialog.
        if ("4".equals(status)) {
            tbQuestionDetail.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            tbQuestionDetail.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ExitPromptDialog dialog = new ExitPromptDialog(AssessmentAnswerActivity.this);
                    dialog.setCancelable(false);
                    dialog.setButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }
            });
        }


        // The adapter must be set before setCurrentItem, or the page index has nothing to select.
        setupFragments(itemTypes);
        vpQuestionDetail.setCurrentItem(0, false);
        if (position != null) {
            // POSITION is a page index as text; a non-numeric value throws NumberFormatException.
            vpQuestionDetail.setCurrentItem(Integer.parseInt(position), false);
        } else {
            vpQuestionDetail.setCurrentItem(0, false);
        }

        if (!"4".equals(status)) {
            //剩余答题时间倒计时
            remainingMillis = Long.parseLong(endTimes) - TimeUtil.getCurrentTimeInLong();
            countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //time的单位是毫秒
                    tbQuestionDetail.setTitle("考核答题" + "(" + TimeUtil.getAssessmentTime(millisUntilFinished) + ")");

                }

                @Override
                public void onFinish() {
                    tbQuestionDetail.setTitle("考核答题");
                    // The exam is submitted before the dialog appears, so it is sent even if the
                    // user never presses the button.
                    submitExam(buildSubmitEntity());
                    //调用考核截止的dialog
                    final BeyondTimeDialog dialog = new BeyondTimeDialog(AssessmentAnswerActivity.this);
                    dialog.setCancelable(false);
                    dialog.setButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Navigates by route path to the main screen, passing "homework" as
                            // the from extra.
                            ARouter.getInstance().build("/main/MainActivity").withString("from", "homework").navigation();
                            // A StopTimerEvent may have cleared the timer already.
                            if (countDownTimer == null) {
                                return;
                            }
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                    });
                    dialog.show();
                }
            }.start();
        }
        // Registering here lets the @Subscribe methods below receive answer and stop-timer events
        // until onDestroy.
        EventBus.getInstance().register(this);
    }


    /**
     * Each page gets its own index and the total page count, including the sheet. Example:
     * ["0","4","1","100"] gives four pages, with the sheet at currentPage 3 and sizeAllQuestion 4.
     * An unknown code adds no fragment, yet still counts in sizeAllQuestion.
     */
    private void setupFragments(List<String> typeList) {

        fragments = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            String type = typeList.get(i);
            Fragment fragment;
            switch (type) {
                case "0":
                    fragment = new SingleChoiceFragment();
                    Bundle arguments = new Bundle();
                    arguments.putInt("currentPage", i);
                    arguments.putInt("sizeAllQuestion", typeList.size());
                    fragment.setArguments(arguments);
                    fragments.add(fragment);
                    break;
                case "1":
                    fragment = new MultipleChoiceFragment();
                    Bundle multipleChoiceArguments = new Bundle();
                    multipleChoiceArguments.putInt("currentPage", i);
                    multipleChoiceArguments.putInt("sizeAllQuestion", typeList.size());
                    fragment.setArguments(multipleChoiceArguments);
                    fragments.add(fragment);
                    break;
                case "4":
                    fragment = new JudgeChoiceFragment();
                    Bundle judgeArguments = new Bundle();
                    judgeArguments.putInt("currentPage", i);
                    judgeArguments.putInt("sizeAllQuestion", typeList.size());
                    fragment.setArguments(judgeArguments);
                    fragments.add(fragment);
                    break;
                case "100":
                    fragment = new SheetFragment();
                    Bundle sheetArguments = new Bundle();
                    sheetArguments.putInt("currentPage", i);
                    sheetArguments.putInt("sizeAllQuestion", typeList.size());
                    fragment.setArguments(sheetArguments);
                    fragments.add(fragment);
                    break;
            }
        }
        vpQuestionDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter uses this id to tag and reuse fragments, so each fragment
                // instance keeps its own id.
                return fragments.get(position).hashCode();
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        vpQuestionDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame; during a drag, position is the leftmost visible
                // page.
                currentPosition = position;
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }

    //间界面切换接口的设置
    public static interface PageListener {
        /**
         * Receives the pager when notifyPager is called.
         */
        void onPagerReady(ViewPager viewPager);
    }

    @Subscribe
    public void submitAnswerExamItem(ExamAnswerEvent event) {
        String type;
        AnswerExamItemEntity answerExamItem = event.getExamItem();
        type = event.getType();
        Subscription subscription = api.answerExamItem(answerExamItem)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tbQuestionDetail);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((AnswerExamItemBean) o);
                    }

                    private void handleResult(AnswerExamItemBean bean) {
                        // "00" means accepted and "91" triggers a new login; any other code shows
                        // the server's message in a warning snackbar.
                        if ("00".equals(bean.getResultCd())) {

                            if ("single".equals(type) || "judge".equals(type)) {
                                // Multiple-choice answers do not advance, so several options can
                                // be picked. ViewPager clamps an index past the last page.
                                vpQuestionDetail.setCurrentItem(currentPosition + 1, true);
                            }
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(tbQuestionDetail, bean.getResultMsg(), R.color.colorWarning);
                        }

                    }
                });
        // Adding to the inherited subscriptions collection keeps the request tied to the
        // activity's lifecycle.
        subscriptions.add(subscription);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sheet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item jumps to the answer sheet. itemTypes.size() is one past the last index,
        // and ViewPager clamps it to the last page; with four entries, index 4 becomes 3.
        vpQuestionDetail.setCurrentItem(itemTypes.size(), false);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ("4".equals(status)) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Showing the dialog without calling super stops the default back handling from
            // closing the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                final ExitPromptDialog dialog = new ExitPromptDialog(this);
                dialog.setCancelable(false);
                dialog.setButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * Only a "00" result gives feedback, a short toast; the onError callback is empty.
     */
    private void submitExam(SubmitExamItemEntity entity) {
        Subscription subscription = api.submitExamItem(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(Object o) {
                handleSubmitResult((SubmitExamItemBean) o);
            }
            private void handleSubmitResult(SubmitExamItemBean bean) {
                if ("00".equals(bean.getResultCd())) ToastUtil.showShortToast("提交成功");
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Only the exam id is filled in.
     */
    private SubmitExamItemEntity buildSubmitEntity() {
        SubmitExamItemEntity entity = new SubmitExamItemEntity();
        entity.setExamId(assessmentId);
        return entity;
    }

    private AssessmentAnswerActivity.PageListener pageListener;

    public void setPageListener(AssessmentAnswerActivity.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void notifyPager() {
        if (pageListener != null)
            pageListener.onPagerReady(vpQuestionDetail);
    }

    @Subscribe
    public void stopTimer(StopTimerEvent event) {
        // No timer runs with status "4", nor once it has been cleared.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from submitting and showing a dialog after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getInstance().unregister(this);
    }
}

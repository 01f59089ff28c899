/*
 * Loads one homework's items, then shows one page per item in a ViewPager, and the pages talk back
 * over the event bus. A chosen option waits in answers, keyed by page, until a submit event sends
 * the one for its page. A successful send drops that option and moves to the page after it. The
 * items request starts before the activity registers on the bus, and onDestroy undoes the
 * registration.
 */
package com.fenvonia.modulehomework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.AnswerHomeworkItemV2Bean;
import com.fenvonia.modulehomework.bean.SelectSingleHomeworkItemBean;
import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;
import com.fenvonia.modulehomework.entity.SelectSingleHomeworkItemEntity;
import com.fenvonia.modulehomework.event.SubmitAnswerEvent;
import com.fenvonia.modulehomework.event.NextQuestionEvent;
import com.fenvonia.modulehomework.event.SingleAnswerEvent;
import com.fenvonia.modulehomework.fragment.SingleFragment;
import com.squareup.otto.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作业详情: one SingleFragment page an item of the homework (the list row's extras, plus
 * studentRoleId). next_question turns the page; submit_answer sends the option chosen on the page.
 */
public class HomeworkDetailActivity extends BaseActivity {

    private ViewPager vpQuestionDetail;
    private HomeworkService api;
    /**
     * The option each page has chosen and not yet sent, by page.
     */
    private SparseArray<AnswerHomeworkItemV2Entity> answers = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_answer);
        Toolbar toolbar = findViewById(R.id.tb_question_detail);
        vpQuestionDetail = findViewById(R.id.vp_question_detail);
        toolbar.setTitle("作业详情");
        setSupportActionBar(toolbar);
        // Storing the role id as an intent extra lets code that reads this activity's intent get
        // it alongside homeworkId and homeworkClassId.
        getIntent().putExtra("studentRoleId", PreferencesUtils.getString(this, "CURRENTMEMBERROLEID"));
        api = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        SelectSingleHomeworkItemEntity entity = new SelectSingleHomeworkItemEntity();
        entity.setHomeworkId(getIntent().getStringExtra("homeworkId"));
        entity.setHomeworkClassId(getIntent().getStringExtra("homeworkClassId"));
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the pager can be touched.
        subscriptions.add(api.selectSingleHomeworkItem(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSingleHomeworkItemBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, vpQuestionDetail);
                    }

                    @Override
                    public void onNext(SelectSingleHomeworkItemBean bean) {
                        // "00" builds the pages and "91" asks for a new login. Any other code
                        // leaves the pager without an adapter and shows nothing.
                        if ("00".equals(bean.getResultCd())) {
                            // Only the item count is used: five items give pages 0 to 4, and an
                            // empty list gives a pager with no pages.
                            setupPages(bean.getData().size());
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                }));
        // The handlers below receive events only between this call and the unregister in
        // onDestroy.
        EventBus.getInstance().register(this);
    }

    private void setupPages(final int count) {
        vpQuestionDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // The adapter calls getItem only for a position whose page the fragment manager does
            // not hold yet. currentPage is that position and sizeAllQuestion is the total.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new SingleFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("currentPage", position);
                arguments.putInt("sizeAllQuestion", count);
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return count;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_detail, menu);
        return true;
    }

    @Subscribe
    public void keepAnswer(SingleAnswerEvent event) {
        // A later choice for the same position replaces the earlier one.
        answers.put(event.getPosition(), event.getAnswerItem());
    }

    @Subscribe
    public void nextQuestion(NextQuestionEvent event) {
        // Advances one page from the page on screen. On the last page, ViewPager keeps the index
        // within range, so nothing moves.
        vpQuestionDetail.setCurrentItem(vpQuestionDetail.getCurrentItem() + 1);
    }

    @Subscribe
    public void submitAnswer(final SubmitAnswerEvent event) {
        // Looks up the stored choice by the event's index, not by the page on screen. If no choice
        // is stored, it shows a toast and sends nothing.
        AnswerHomeworkItemV2Entity answer = answers.get(event.getIndex());
        if (answer == null) {
            ToastUtil.showShortToast("请先选择答案");
            return;
        }
        subscriptions.add(api.answerHomeworkItemV2(answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnswerHomeworkItemV2Bean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, vpQuestionDetail);
                    }

                    @Override
                    public void onNext(AnswerHomeworkItemV2Bean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            // Dropping the sent choice means a second submit for the same page
                            // stops at the toast instead of sending the answer again.
                            answers.remove(event.getIndex());
                            ToastUtil.showShortToast("提交成功");
                            // Moves to the page after the submitted one, whichever page is
                            // showing: index 2 goes to page 3.
                            vpQuestionDetail.setCurrentItem(event.getIndex() + 1);
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            ToastUtil.showShortToast(bean.getResultMsg());
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the activity while it is torn
        // down.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}

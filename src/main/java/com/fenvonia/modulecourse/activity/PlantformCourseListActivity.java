/*
 * Loads the course's lessons, opens the first one and lists the rest below it. showLesson is the
 * only place that switches lessons: it records the index and start time, refreshes both lists and
 * loads the questions. Answer events posted on the bus lead back to loadItems. After the last
 * answer, loadItems scores the lesson and opens the finished dialog. Every request goes into the
 * inherited subscriptions, and the screen leaves the bus in onDestroy.
 */
package com.fenvonia.modulecourse.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.adapter.ForeCourseListAdapter;
import com.fenvonia.modulecourse.adapter.TeachingRefItemAdapter;
import com.fenvonia.modulecourse.api.CourseApi;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;
import com.fenvonia.modulecourse.dialog.FinishDialog;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;
import com.fenvonia.modulecourse.event.AnsweredEvent;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A course's lessons (extras teachingGatherId, classId, collected, sendType): the open lesson's
 * questions, then the lessons after it; a sent one opens on a tap. When every question of the
 * open lesson is answered, the finished dialog shows the accuracy and the time taken.
 */
public class PlantformCourseListActivity extends BaseActivity {

    // 结果 1 到 4 的颜色, as FinishDialog gives them
    private static final int[] COLORS = {0xFFF7CC56, 0xFF90E174, 0xFFA8EE90, 0xFFF2AD92};

    private CourseApi courseApi;
    /**
     * Null until the list request succeeds; the lower list shows a subList view of it.
     */
    private List<ListTeachingRefBean.TeachingRefLearningBoListBean> lessons;
    private ListTeachingRefBean.TeachingRefLearningBoListBean lesson;
    /**
     * Position of the open lesson in lessons; row positions in the lower list are counted from
     * lessonIndex + 1.
     */
    private int lessonIndex;
    /**
     * Reset whenever a lesson opens, so the finished dialog times only the current lesson.
     */
    private long startTime;
    private TextView tvPlanName;
    private RecyclerView rvTeachingRefItem;
    /**
     * Replaced on every lesson switch; loadItems fills whichever adapter is current when its reply
     * arrives.
     */
    private TeachingRefItemAdapter itemAdapter;
    private ForeCourseListAdapter foreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plantform_course_list);
        tvPlanName = findViewById(R.id.tv_plan_name);
        rvTeachingRefItem = findViewById(R.id.rv_teaching_ref_item);
        rvTeachingRefItem.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView rvForeCourseList = findViewById(R.id.rv_fore_course_list);
        rvForeCourseList.setLayoutManager(new LinearLayoutManager(this));
        foreAdapter = new ForeCourseListAdapter(this);
        rvForeCourseList.setAdapter(foreAdapter);
        rvForeCourseList.addOnItemTouchListener(new ItemClickListener(rvForeCourseList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Row 0 of the lower list is the lesson right after the open one. For example,
                // with index 1 open, row 0 maps to lessons index 2.
                int index = lessonIndex + 1 + viewHolder.getAdapterPosition();
                String sendTime = lessons.get(index).getSendTime();
                // Only lessons with a send time open. Text equal to "null" is treated like an
                // empty value, and a tap on an unsent lesson does nothing.
                if (!TextUtils.isEmpty(sendTime) && !"null".equals(sendTime)) {
                    showLesson(index);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
            }
        });
        // The API is ready before the screen registers, because an answer event can call
        // loadItems, which uses courseApi.
        courseApi = HttpMethod.getInstance(this).create(CourseApi.class);
        EventBus.getInstance().register(this);
        // Both ids come from the starting intent. Result 91 sends the user to sign in, and any
        // other failing code is ignored without a message.
        subscriptions.add(courseApi.listTeachingRef(getIntent().getStringExtra("teachingGatherId"), getIntent().getStringExtra("classId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListTeachingRefBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvPlanName);
                    }

                    @Override
                    public void onNext(ListTeachingRefBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            lessons = bean.getTeachingRefLearningBoList();
                            // An empty list opens no lesson, and the screen stays blank.
                            if (!lessons.isEmpty()) {
                                showLesson(0);
                            }
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // The screen leaves the bus before the base class cancels its requests, so no answer event
        // starts a new load on a finished screen.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    private void showLesson(int index) {
        lessonIndex = index;
        lesson = lessons.get(index);
        startTime = TimeUtil.getCurrentTimeInLong();
        tvPlanName.setText("第" + (index + 1) + "课时：" + lesson.getPlanName());
        // Passes the lessons after the open one, together with the index of the first of them.
        foreAdapter.setData(lessons.subList(index + 1, lessons.size()), index + 1);
        // A new adapter per lesson, so the previous lesson's answers never show with the new
        // questions.
        itemAdapter = new TeachingRefItemAdapter(this, lesson.getTeachingRefId(), lesson.getTeachingId(), lesson.getTeachingRefId());
        rvTeachingRefItem.setAdapter(itemAdapter);
        // false means opening a lesson only loads its questions, with no scoring.
        loadItems(false);
    }

    /**
     * The open lesson's questions; with finished, the finished dialog follows.
     */
    private void loadItems(final boolean finished) {
        GetTeachingRefItemLearningInfoEntity entity = new GetTeachingRefItemLearningInfoEntity();
        entity.setTeachingContentId(lesson.getTeachingId());
        entity.setTeachingRefLearningId(lesson.getTeachingRefId());
        // Each call adds one more subscription, and all of them end with the screen.
        subscriptions.add(courseApi.getTeachingRefItemLearningInfo(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTeachingRefItemLearningInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvPlanName);
                    }

                    @Override
                    public void onNext(GetTeachingRefItemLearningInfoBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            // The rows refresh before scoring, so the saved answers show behind
                            // the dialog.
                            itemAdapter.setItems(bean.getLearningItemList());
                            if (finished) {
                                showFinish(bean.getLearningItemList());
                            }
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                }));
    }

    /**
     * TeachingRefItemAdapter posts whether every question is answered after each answer.
     */
    @Subscribe
    public void onAnswered(AnsweredEvent event) {
        // Events with allAnswered false are ignored. On true, the questions are fetched again, so
        // the score comes from the server's stored answers.
        if (event.allAnswered) {
            loadItems(true);
        }
    }

    private void showFinish(List<GetTeachingRefItemLearningInfoBean.LearningItemListBean> items) {
        int right = 0;
        for (GetTeachingRefItemLearningInfoBean.LearningItemListBean item : items) {
            // judged as the question rows judge it: open types are right whatever the answer
            if (item.getUserAnswer().equals(item.getItemAnswer()) || "2".equals(item.getItemType()) || "3".equals(item.getItemType())) {
                right++;
            }
        }
        // The percentage is rounded down: 7 right out of 9 gives 700 / 9 = 77.
        int percent = right * 100 / items.size();
        // The bands are: 90 and up gives 1, 75 to 89 gives 2, 60 to 74 gives 3, below 60 gives 4.
        // For example, 77 gives 2, so COLORS[1] colours the dialog.
        int result = percent >= 90 ? 1 : percent >= 75 ? 2 : percent >= 60 ? 3 : 4;
        // Whole seconds since showLesson, rounded down, so time spent reading and waiting for
        // replies is included.
        int usedSecond = (int) ((TimeUtil.getCurrentTimeInLong() - startTime) / 1000);
        final FinishDialog dialog = new FinishDialog(this);
        // The member picture URL comes from the ordinary preferences, and it is null if it was
        // never saved.
        dialog.showResult(result, PreferencesUtils.getString(this, "MEMBERIMAGEURL"));
        dialog.showRightPercent(percent, COLORS[result - 1], percent);
        // Passes the colour, the seconds used, the fixed value 3600 and the same span as text from
        // TimeUtil.getTime; for example, 125 s reads as 2 minutes 5 seconds.
        dialog.showClock(COLORS[result - 1], usedSecond, 3600, TimeUtil.getTime(usedSecond));
        dialog.setFinishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only closes the dialog; the screen stays on the finished lesson.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

/*
 * Shows a paged homework list for the stored position, with one exam card above it, and turns taps
 * into screens or dialogs. onCreateView binds the views, then either fetches the first homework
 * page and the exam info or, on a rebuilt view, shows the stored response again. Swipe refresh,
 * the two tab clicks and an ExamChangedEvent each reset pageNo to "1" and replace the list, while
 * scrolling to the end fetches the next page and appends it. loadHomework, handleHomework and
 * showHomework share isLoading, pageNo and homeworkType, and every request joins subscriptions so
 * that onDestroyView can end them before the views are unbound. handleExamVo fills the exam fields
 * and assessmentState, which the state click reads.
 */
package com.fenvonia.modulehomework.fragment;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.activity.AssessmentAnswerActivity;
import com.fenvonia.modulehomework.activity.AssessmentDetailsActivity;
import com.fenvonia.modulehomework.activity.AssessmentResultActivity;
import com.fenvonia.modulehomework.activity.HomeworkDetailActivity;
import com.fenvonia.modulehomework.adapter.Homework2Adapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.GetExamVoBean;
import com.fenvonia.modulehomework.bean.ListExamItemBean;
import com.fenvonia.modulehomework.bean.ListHomeworkBean;
import com.fenvonia.modulehomework.dialog.AssessmentEndDialog;
import com.fenvonia.modulehomework.dialog.AssessmentFinishDialog;
import com.fenvonia.modulehomework.dialog.AssessmentNotDialog;
import com.fenvonia.modulehomework.dialog.ContinueAssessmentDialog;
import com.fenvonia.modulehomework.entity.GetExamVoEntity;
import com.fenvonia.modulehomework.entity.ListExamItemEntity;
import com.fenvonia.modulehomework.entity.ListHomeworkEntity;
import com.fenvonia.modulehomework.event.ExamChangedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常作业
 */

public class HomeworkFragment extends Fragment {

    @BindView(R.id.iv_assessment)
    ImageView ivAssessment;//图标
    @BindView(R.id.tv_assessment_name)
    TextView tvAssessmentName;//考评名称
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;//考评开始时间
    @BindView(R.id.tv_invalid_time)
    TextView tvInvalidTime;//考评结束时间
    @BindView(R.id.tv_assessment_state)
    TextView tvAssessmentState;//考评状态
    @BindView(R.id.rl_assessment)
    RelativeLayout rlAssessment;//在线考评
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;//标题头
    @BindView(R.id.tv_homework_new)
    TextView tvHomeworkNew;//最新作业
    @BindView(R.id.tv_homework_old)
    TextView tvHomeworkOld;//往期作业
    @BindView(R.id.rv_fragment_homework)
    RecyclerView rvFragmentHomework;//日常作业
    @BindView(R.id.ll_fragment_homework_no_data)
    LinearLayout llFragmentHomeworkNoData;//无数据
    @BindView(R.id.srl_fragment_homework)
    SwipeRefreshLayout srlFragmentHomework;

    private Unbinder unbinder;

    private Homework2Adapter adapter;
    private LinearLayoutManager layoutManager;
    private HomeworkService apiService;

    /**
     * Set by handleExamVo and read by createExamItemEntity and by the extras of the exam screens.
     */
    private String examId;//日常考评ID
    private String positionId; //岗位ID
    /**
     * Kept as a string. loadNextPage parses it and adds one, and a failed next page subtracts one
     * again, so it always names the last page that arrived.
     */
    private String pageNo = "1";//页数
    /**
     * createHomeworkEntity copies this value into the request status, and the tab clicks switch
     * it.
     */
    private String homeworkType = "0";//0-最新作业 1-往期作业
    private String examEndTime;//考评结束时间
    private String examStartTime;//考评开始时间
    private String examDuration;//考评时长
    private String examPassScore;//考评通过分数
    private String examPosition;//考评岗位
    private String examName;//考评名称
    /**
     * Set to "1" to "4" by handleExamVo and read only by onTvAssessmentStateClicked. If none of
     * the four checks match, it keeps its earlier value.
     */
    private String assessmentState;//考评状态
    private String examResultEndTime;//考评作答结束时间
    private String examResultEndTimeItems;//获取考评题结束时间
    private String examTotalCount; //总的答题数

    /**
     * True from the start of loadHomework until its answer arrives. It keeps the scroll listener
     * from asking for a second page while one is pending, and it tells a rebuilt view whether a
     * load was cut off.
     */
    private boolean isLoading;
    /**
     * Last successful homework response that replaced the list; the rows of the pages loaded after
     * it join its list through the adapter. It survives while this fragment instance lives, so a
     * rebuilt view shows every loaded row without a network call.
     */
    private ListHomeworkBean homeworkBean;
    /**
     * The requests of the current view, ended with it in onDestroyView.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Refilled on each exam item response in item order and passed as an extra. The cast to
     * ArrayList holds because the field is created as one.
     */
    private List<String> itemTypeList = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The service, adapter and layout manager are created again for each view, while the
        // fetched data fields outlive the view.
        apiService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        positionId = PreferencesUtils.getString(LCApplication.getInstance(), "POSITIONID");
        adapter = new Homework2Adapter<>(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());

        rvFragmentHomework.setAdapter(adapter);
        rvFragmentHomework.setLayoutManager(layoutManager);
        // Only the first build of this instance's view fetches the list from the network. Later
        // rebuilds reuse the stored response and fetch the exam info again.
        if (homeworkBean == null) {
            srlFragmentHomework.setColorSchemeResources(R.color.colorAccent);
            // Converts 24dp to pixels for the resting position of the refresh spinner.
            srlFragmentHomework.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            srlFragmentHomework.setRefreshing(true);
            //使用网络数据
            loadHomework(false, createHomeworkEntity());
            loadExamInfo(createExamEntity());
        } else {
            showHomework(false, homeworkBean);
            loadExamInfo(createExamEntity());
            // A load that ended with the previous view starts again; only a next page has a page
            // number past 1.
            if (isLoading) {
                loadHomework(!"1".equals(pageNo), createHomeworkEntity());
            }
        }

        srlFragmentHomework.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求网络数据
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentHomework.setRefreshing(true);
                        pageNo = "1";
                        loadHomework(false, createHomeworkEntity());
                        loadExamInfo(createExamEntity());
                    }
                });
            }
        });

        rvFragmentHomework.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on downward scrolls once the last item is visible. For example, 5 visible
                // children starting at position 15 give 20, which is at least the 20 items, so a
                // next page is asked for.
                if (dy > 0 && !isLoading &&
                        layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    // Set at once, before the posted runnable runs, so further scroll events in
                    // between start no second request.
                    isLoading = true;

                    //加载更多
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadNextPage();
                            } else {
                                // Cleared when offline so that a later scroll can try again.
                                // pageNo was not advanced, so nothing has to be undone.
                                isLoading = false;
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });

        rvFragmentHomework.addOnItemTouchListener(new ItemClickListener(rvFragmentHomework) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Only homework rows open the detail screen, and taps on any other holder type are
                // ignored.
                if (viewHolder instanceof Homework2Adapter.HomeworkViewHolder) {
                    Homework2Adapter.HomeworkViewHolder holder = (Homework2Adapter.HomeworkViewHolder) viewHolder;
                    Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                    intent.putExtra("classId", holder.classId);
                    intent.putExtra("homeworkClassId", holder.homeworkClassId);
                    intent.putExtra("homeworkId", holder.homeworkId);
                    intent.putExtra("homeworkResultId", holder.homeworkResultId);
                    intent.putExtra("status", holder.status);
                    intent.putExtra("finishTime", holder.finishTime);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });

        // Registers for ExamChangedEvent and is undone in onDestroyView().
        EventBus.getInstance().register(this);
        return view;
    }


    /**
     * The exam request carries only the position ID read from preferences in onCreateView.
     */
    private GetExamVoEntity createExamEntity() {
        GetExamVoEntity entity = new GetExamVoEntity();
        entity.setPositionId(positionId);
        return entity;
    }


    /**
     * 获取考评信息
     */
    private void loadExamInfo(GetExamVoEntity entity) {
        // Errors are ignored, and the exam card keeps whatever it showed before.
        Subscription subscription = apiService.getExamVo(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetExamVoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetExamVoBean bean) {
                        handleExamVo(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The times are strings holding long values that are compared with
     * TimeUtil.getCurrentTimeInLong(). The four checks run in order, and a later match overwrites
     * the text, colour and state set by an earlier one. For example, if the end time has passed
     * and a submit time exists, the state first becomes "2" and then "4". Without a "00" code and
     * an exam, nothing changes.
     */
    private void handleExamVo(GetExamVoBean bean) {
        if ("00".equals(bean.getResultCd()) && bean.getExamVo() != null) {
            rlAssessment.setVisibility(View.VISIBLE);
            examStartTime = bean.getExamVo().getStartTime();
            examEndTime = bean.getExamVo().getEndTime();
            examId = bean.getExamVo().getId();
            examDuration = bean.getExamVo().getDuration();
            examName = bean.getExamVo().getName();
            examResultEndTime = bean.getExamVo().getResultEndTime();
            examPassScore = bean.getExamVo().getPassScore();
            examPosition = bean.getExamVo().getPosition();
            tvAssessmentName.setText(bean.getExamVo().getName());
            // Start and end are parsed to long before TimeUtil formats them for display.
            tvReleaseTime.setText("开始时间：" + TimeUtil.getDateTime(Long.parseLong(examStartTime)));
            tvInvalidTime.setText("结束时间：" + TimeUtil.getDateTime(Long.parseLong(examEndTime)));
            if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(bean.getExamVo().getStartTime())) {
                tvAssessmentState.setText("未开始");
                tvAssessmentState.setTextColor(getResources().getColor(R.color.colorTextC));
                assessmentState = "1";
            }

            // Becomes "2" when a submit time exists or when the answer deadline in resultEndTime
            // has passed.
            if (bean.getExamVo().getSubmitTime() != null || (bean.getExamVo().getResultEndTime() != null && TimeUtil.getCurrentTimeInLong() > Long.parseLong(bean.getExamVo().getResultEndTime()))) {
                tvAssessmentState.setText("已交卷");
                tvAssessmentState.setTextColor(getResources().getColor(R.color.color13D275));
                assessmentState = "2";
            }

            // Becomes "3" only inside the start to end window, with no submit time and an answer
            // deadline that is absent or still ahead.
            if (TimeUtil.getCurrentTimeInLong() >= Long.parseLong(bean.getExamVo().getStartTime()) &&
                    TimeUtil.getCurrentTimeInLong() <= Long.parseLong(bean.getExamVo().getEndTime()) &&
                    bean.getExamVo().getSubmitTime() == null &&
                    (bean.getExamVo().getResultEndTime() == null || TimeUtil.getCurrentTimeInLong() < Long.parseLong(bean.getExamVo().getResultEndTime()))) {
                tvAssessmentState.setText("点击\n开始");
                tvAssessmentState.setTextColor(getResources().getColor(R.color.color1E9FFF));
                assessmentState = "3";
            }

            // Any time after the end gives "4", whatever the earlier checks chose.
            if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(bean.getExamVo().getEndTime())) {
                tvAssessmentState.setText("查看\n结果");
                tvAssessmentState.setTextColor(getResources().getColor(R.color.colorF11515));
                assessmentState = "4";
            }
        }
    }


    /**
     * 创建HomeworkEntity
     */
    private ListHomeworkEntity createHomeworkEntity() {
        // Each request asks for 20 rows of page pageNo. A homeworkType other than "0" or "1"
        // leaves the status unset.
        ListHomeworkEntity entity = new ListHomeworkEntity();
        entity.setCurPageNo(pageNo);
        entity.setPageSize("20");
        switch (homeworkType) {
            case "0":
                entity.setStatus("0");
                break;
            case "1":
                entity.setStatus("1");
                break;
        }
        return entity;
    }


    /**
     * 加载homework
     */
    private void loadHomework(final boolean isRefresh, ListHomeworkEntity entity) {
        // Both the fragment flag and the adapter are set before the request goes out.
        isLoading = true;
        adapter.setLoading(isLoading);
        Subscription subscription = apiService.listHomework(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListHomeworkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the no-data view is shown, but rows already in the adapter
                        // stay. A next page that failed is asked for again by the next scroll.
                        isLoading = false;
                        if (isRefresh) {
                            pageNo = String.valueOf(Integer.valueOf(pageNo).intValue() - 1);
                        }
                        srlFragmentHomework.setRefreshing(isLoading);
                        llFragmentHomeworkNoData.setVisibility(View.VISIBLE);
                        adapter.setLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListHomeworkBean bean) {
                        handleHomework(isRefresh, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The loading flags are cleared before the result code is checked, so every answer stops the
     * spinner. An isRefresh of true marks a next page request.
     */
    private void handleHomework(boolean isRefresh, ListHomeworkBean bean) {
        isLoading = false;
        srlFragmentHomework.setRefreshing(isLoading);
        adapter.setLoading(isLoading);
        // Only a "00" response is stored and shown. "91" sends the user to log in again, and any
        // other code clears the loading indicators.
        if ("00".equals(bean.getResultCd())) {
            // Only responses that replace the list are stored, so homeworkBean always holds the
            // first page of the current tab.
            if (!isRefresh) {
                homeworkBean = bean;
            }
            showHomework(isRefresh, bean);
        } else if ("91".equals(bean.getResultCd())) {
            ReLoginUtil.reLogin();
        }
        // A next page that did not arrive is asked for again by the next scroll.
        if (isRefresh && !"00".equals(bean.getResultCd())) {
            pageNo = String.valueOf(Integer.valueOf(pageNo).intValue() - 1);
        }
    }

    /**
     * 显示作业信息
     */
    private void showHomework(boolean isRefresh, ListHomeworkBean bean) {
        // A null list clears the adapter and shows the no-data view. With isRefresh the rows are
        // appended, and an empty page shows the no-more-data tip instead. Otherwise the rows
        // replace the list, and an empty list shows the no-data view.
        llFragmentHomeworkNoData.setVisibility(View.GONE);
        if (bean.getHomeworkVoList() == null) {
            adapter.setList(new ArrayList<>());
            llFragmentHomeworkNoData.setVisibility(View.VISIBLE);
        } else if (isRefresh) {
            adapter.addList(bean.getHomeworkVoList());
            if (bean.getHomeworkVoList().isEmpty()) {
                showNoMoreDataTip();
            }
        } else {
            adapter.setList(bean.getHomeworkVoList());
            if (bean.getHomeworkVoList().isEmpty()) {
                llFragmentHomeworkNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for the first 100 items of the exam that handleExamVo last reported.
     */
    private ListExamItemEntity createExamItemEntity() {
        ListExamItemEntity entity = new ListExamItemEntity();
        entity.setCurPageNo("1");
        entity.setPageSize("100");
        entity.setExamId(examId);
        return entity;
    }

    /**
     * 获取考评题
     */
    private void loadExamItems(ListExamItemEntity entity) {
        // Errors are ignored, and no answer screen opens.
        Subscription subscription = apiService.listExamItem(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListExamItemBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListExamItemBean bean) {
                        handleExamItems(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * On "00" the item types are collected in order and the answer screen opens with the exam
     * fields. Any other code does nothing.
     */
    private void handleExamItems(ListExamItemBean bean) {
        if ("00".equals(bean.getResultCd())) {
            // This end time comes from the item response and is sent as ENDTIMES, separate from
            // examResultEndTime.
            examResultEndTimeItems = bean.getEndTime();
            examTotalCount = bean.getTotalCount();
            List<ListExamItemBean.ExamItemVoListBean> examItemVoList = bean.getExamItemVoList();
            itemTypeList.clear();
            for (ListExamItemBean.ExamItemVoListBean bean1 : examItemVoList) {
                itemTypeList.add(bean1.getItemType());
            }
            Intent intent = new Intent(getActivity(), AssessmentAnswerActivity.class);
            intent.putStringArrayListExtra("itemTypeList", (ArrayList<String>) itemTypeList);
            intent.putExtra("ASSESSMENTID", examId);
            intent.putExtra("TOTALCOUNT", examTotalCount);
            intent.putExtra("ENDTIMES", examResultEndTimeItems);
            intent.putExtra("ENDTIME", examEndTime);
            intent.putExtra("ASSESSMENTDURATION", examDuration);
            intent.putExtra("ASSESSMENTNAME", examName);
            startActivity(intent);
        }
    }

    /**
     * Branches on the state set by the last handleExamVo. States "1", "2" and, in one case, "4"
     * only show a dialog that closes itself.
     */
    @OnClick(R.id.tv_assessment_state)
    public void onTvAssessmentStateClicked() {
        if (assessmentState.equals("1")) {
            final AssessmentNotDialog dialog = new AssessmentNotDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        if (assessmentState.equals("2")) {
            final AssessmentEndDialog dialog = new AssessmentEndDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        if (assessmentState.equals("3")) {
            // With no answer deadline, the exam has not been started, so the details screen opens.
            // With a deadline still ahead, a dialog offers to continue, and continuing fetches the
            // items. With a deadline already past, nothing happens.
            if (examResultEndTime == null) {
                Intent intent = new Intent(getActivity(), AssessmentDetailsActivity.class);
                intent.putExtra("ASSESSMENTNAME", examName);
                intent.putExtra("ASSESSMENTPASSSCORE", examPassScore);
                intent.putExtra("ASSESSMENTPOSITION", examPosition);
                intent.putExtra("ASSESSMENTSTARTTIME", examStartTime);
                intent.putExtra("ASSESSMENTENDTIME", examEndTime);
                intent.putExtra("ASSESSMENTDURATION", examDuration);
                intent.putExtra("ASSESSMENTID", examId);
                intent.putExtra("ENDTIME", examEndTime);
                startActivity(intent);
            } else if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(examResultEndTime)) {
                final ContinueAssessmentDialog dialog = new ContinueAssessmentDialog(getActivity());
                dialog.setCancelable(false);
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnContinueClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        loadExamItems(createExamItemEntity());
                    }
                });
                dialog.show();
            }
        }
        if (assessmentState.equals("4")) {
            // The result screen opens only when an answer deadline exists and the end time has
            // passed. Otherwise the finish dialog shows, which covers a state of "4" with no
            // deadline.
            if (examResultEndTime != null && TimeUtil.getCurrentTimeInLong() > Long.parseLong(examEndTime)) {
                Intent intent = new Intent(getActivity(), AssessmentResultActivity.class);
                intent.putExtra("ASSESSMENTID", examId);
                intent.putExtra("ENDTIME", examEndTime);
                intent.putExtra("ASSESSMENTDURATION", examDuration);
                intent.putExtra("ASSESSMENTNAME", examName);
                intent.putExtra("STATUS", assessmentState);
                startActivity(intent);
            } else {
                final AssessmentFinishDialog dialog = new AssessmentFinishDialog(getActivity());
                dialog.setCancelable(false);
                dialog.setOnCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * 点击切换最新作业
     */
    @OnClick(R.id.tv_homework_new)
    public void onTvHomeworkNewClicked() {
        // A tap on the tab already selected does nothing. Switching swaps the tab colours, resets
        // to page 1 and replaces the list, but it does not start the refresh spinner.
        if (!"0".equals(this.homeworkType)) {
            tvHomeworkNew.setTextColor(getResources().getColor(R.color.colorAccent));
            tvHomeworkOld.setTextColor(getResources().getColor(R.color.colorText6));
            this.homeworkType = "0";
            this.pageNo = "1";
            loadHomework(false, createHomeworkEntity());
        }
    }

    /**
     * 点击切换往期作业
     */
    @OnClick(R.id.tv_homework_old)
    public void onTvHomeworkOldClicked() {
        if (!"1".equals(this.homeworkType)) {
            tvHomeworkNew.setTextColor(getResources().getColor(R.color.colorText6));
            tvHomeworkOld.setTextColor(getResources().getColor(R.color.colorAccent));
            this.homeworkType = "1";
            this.pageNo = "1";
            loadHomework(false, createHomeworkEntity());
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // The page number advances before the request, and steps back if the page does not
        // arrive. With pageNo "3" the request asks for page 4.
        pageNo = String.valueOf(Integer.valueOf(pageNo).intValue() + 1);
        loadHomework(true, createHomeworkEntity());
    }

    /**
     * Shown when a next page comes back empty.
     */
    private void showNoMoreDataTip() {
        SnackBarUtil.show(srlFragmentHomework, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Called by the event bus while the fragment is registered. It reloads page 1 of the current
     * tab but not the exam info.
     */
    @Subscribe
    public void refreshHomeworkFragment(ExamChangedEvent event) {
        pageNo = "1";
        loadHomework(false, createHomeworkEntity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Answers to this view's requests would reach its unbound views.
        subscriptions.clear();
        // Matches the register call in onCreateView. It runs before unbind so that no event
        // reaches the nulled views.
        EventBus.getInstance().unregister(this);
        unbinder.unbind();
    }
}

/*
 * Shows an answer sheet: question numbers in a five-column grid for the assessment whose id, name
 * and status come from the host activity's intent. The result list is fetched through lazyLoad
 * once the views are prepared and the page is visible; it fills SheetAdapter and sets allAnswered.
 * Tapping a number registers a PageListener on the AssessmentAnswerActivity host that moves its
 * ViewPager to that question, then calls notifyPager. The submit button, hidden for status "4",
 * asks for confirmation, sends the submit request, finishes the activity and routes to
 * "/main/MainActivity". Each request's Subscription is added to the host BaseActivity's
 * subscriptions.
 */
package com.fenvonia.modulehomework.fragment;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.activity.AssessmentAnswerActivity;
import com.fenvonia.modulehomework.adapter.SheetAdapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.ListExamItemResultBean;
import com.fenvonia.modulehomework.bean.SubmitExamItemBean;
import com.fenvonia.modulehomework.dialog.SubmitAllDialog;
import com.fenvonia.modulehomework.entity.ListExamItemResultEntity;
import com.fenvonia.modulehomework.entity.SubmitExamItemEntity;
import com.fenvonia.modulehomework.util.LazyLoadFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class SheetFragment extends LazyLoadFragment {

    @BindView(R.id.tv_assessment_name)
    TextView tvAssessmentName;

    @BindView(R.id.rv_question_number)
    RecyclerView rvQuestionNumber;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    private SheetAdapter sheetAdapter;
    /**
     * Stays null until a successful fetch sets it.
     */
    private Boolean allAnswered;
    private GridLayoutManager gridLayoutManager;
    private String assessmentName;
    private String assessmentId;
    private String status;
    /**
     * Holds SheetViewHolder.position as a String; it is parsed into a page index when the pager is
     * ready.
     */
    private String selectedIndex;//选中的题号
    private HomeworkService api;

    @Override
    protected void lazyLoad() {
        // Each call starts a new request built from the current assessmentId.
        fetchResults(buildResultsEntity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sheet, container, false);
        ButterKnife.bind(this,view);
        // The service instance is recreated every time the view is created.
        api = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        assessmentName = getActivity().getIntent().getStringExtra("ASSESSMENTNAME");
        assessmentId = getActivity().getIntent().getStringExtra("ASSESSMENTID");
        status = getActivity().getIntent().getStringExtra("STATUS");

        //初始化
        gridLayoutManager = new GridLayoutManager(getActivity(),5);
        sheetAdapter = new SheetAdapter(getActivity());
        rvQuestionNumber.setLayoutManager(gridLayoutManager);
        rvQuestionNumber.setAdapter(sheetAdapter);
        tvAssessmentName.setText(assessmentName);

        // isPrepared comes from LazyLoadFragment and is set only after the adapter exists, because
        // lazyLoad's callback writes into sheetAdapter. refreshIfVisible then loads immediately if
        // the page is already visible.
        isPrepared = true;
        refreshIfVisible();

        // Status "4" hides the submit button; every other status, including null, keeps it.
        if ("4".equals(status)) {
            btSubmit.setVisibility(View.GONE);
        }

        rvQuestionNumber.addOnItemTouchListener(new ItemClickListener(rvQuestionNumber) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof SheetAdapter.SheetViewHolder) {
                    SheetAdapter.SheetViewHolder sheetViewHolder = (SheetAdapter.SheetViewHolder) vh;
                    selectedIndex = sheetViewHolder.position;
                    AssessmentAnswerActivity assessmentAnswerActivity =
                     (AssessmentAnswerActivity)SheetFragment.this.getActivity();

                    // The listener is replaced on each tap and set before notifyPager, so the host
                    // holds the newest index when it calls back.
                    assessmentAnswerActivity.setPageListener(new AssessmentAnswerActivity.PageListener() {
                        @Override
                        public void onPagerReady(ViewPager vp) {
                            // parseInt throws NumberFormatException if position is not a decimal
                            // integer.
                            vp.setCurrentItem(Integer.parseInt(selectedIndex));
                        }
                    });



                    assessmentAnswerActivity.notifyPager();
                }


            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        return view;
    }

    private void fetchResults(ListExamItemResultEntity listExamItemResultEntity) {
        Subscription listExamItemResultSub = api.listExamItemResult(listExamItemResultEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListExamItemResultBean>() {
                    @Override
                    public void onNext(ListExamItemResultBean listExamItemResultBean) {
                        // Only result code "00" updates the sheet; other codes, like onError,
                        // leave it unchanged with no message.
                        if ("00".equals(listExamItemResultBean.getResultCd())) {
                            sheetAdapter.setItems(listExamItemResultBean.getExamItemResultVoList());

                            // The loop stops at the first item with a null or empty optionNo and
                            // sets false; allAnswered ends true only if every item has one. An
                            // empty list leaves it unchanged.
                            for (int i = 0; i < listExamItemResultBean.getExamItemResultVoList().size(); i++) {
                                if (listExamItemResultBean.getExamItemResultVoList().get(i).getOptionNo() == null
                                        || TextUtils.isEmpty(listExamItemResultBean.getExamItemResultVoList().get(i).getOptionNo())) {
                                    allAnswered = false;
                                    break;
                                } else {
                                    allAnswered = true;
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        ((BaseActivity) getActivity()).subscriptions.add(listExamItemResultSub);
    }

    private void submitExam(SubmitExamItemEntity submitExamItemEntity) {
        Subscription submitExamItemSub = api.submitExamItem(submitExamItemEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitExamItemBean>() {
                    @Override
                    public void onNext(SubmitExamItemBean submitExamItemBean) {
                        // A successful submit triggers no action; only a failure shows the "提交失败"
                        // toast.
                        if ("00".equals(submitExamItemBean.getResultCd())) {


                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToast("提交失败");
                    }
                });
        ((BaseActivity) getActivity()).subscriptions.add(submitExamItemSub);
    }

    /**
     * Both request entities carry only the assessment id read from the intent.
     */
    private ListExamItemResultEntity buildResultsEntity() {
        ListExamItemResultEntity listExamItemResultEntity = new ListExamItemResultEntity();
        listExamItemResultEntity.setExamId(assessmentId);
        return listExamItemResultEntity;
    }

    private SubmitExamItemEntity buildSubmitEntity() {
        SubmitExamItemEntity submitExamItemEntity = new SubmitExamItemEntity();
        submitExamItemEntity.setExamId(assessmentId);
        return submitExamItemEntity;
    }



    @OnClick(R.id.bt_submit)
    public void onBtSubmitClicked() {
        SubmitAllDialog dialog = new SubmitAllDialog(getActivity());
        // The dialog cannot be dismissed with back or an outside tap; it closes only through its
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setLinkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The request is started and then the activity finishes and the app navigates away
                // at once, without waiting for the result.
                submitExam(buildSubmitEntity());
                getActivity().finish();
                // Routes to "/main/MainActivity" with extra "from" set to "homework".
                ARouter.getInstance().build("/main/MainActivity").withString("from","homework").navigation();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 如果视图已准备就绪并且可见，则刷新
     */
    private void refreshIfVisible() {
        // Until the views exist there is nothing to fill, so calls before that point do nothing.
        if (!isPrepared) {
            return;
        }
        // Visible pages load and are marked loaded; a hidden page that has loaded before gets
        // onBecomeInvisible instead.
        if (getUserVisibleHint()) {//可见
            lazyLoad();
            isLoaded = true;
        } else if (isLoaded) {
            onBecomeInvisible();
        }
    }
}

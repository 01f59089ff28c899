/*
 * Shows one multiple-choice question of an assignment and sends the student's chosen options to
 * the server. onCreateView reads the question index from the arguments and the assignment id and
 * deadline from the host activity's intent. It then either fetches the question detail or rebinds
 * the copy already held in poolDetail, and bindItemDetail fills the views and seeds
 * selectedOptions from the saved answer. Option clicks, enabled only before the deadline, edit
 * selectedOptions and set answerChanged, and setUserVisibleHint(false) sends a changed answer
 * through submitAnswer. Both requests add their subscription to the host's subscriptions, so the
 * host must be a BaseActivity.
 */
package com.fenvonia.modulehomework.fragment;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.StringUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.adapter.MultipleChoiceImgAdapter;
import com.fenvonia.modulehomework.adapter.MultipleChoiceOptionAdapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.AnswerExamItemBean;
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;
import com.fenvonia.modulehomework.entity.AnswerExamItemEntity;
import com.fenvonia.modulehomework.entity.GetItemPoolDetailByExamIdEntity;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceFragment extends Fragment {

    /**
     * Created in onCreateView from HttpMethod with the application instance; loadPoolDetail and
     * submitAnswer both send through it.
     */
    private HomeworkService api;

    @BindView(R.id.tv_multiple_type)
    TextView tvMultipleType;

    @BindView(R.id.rl_multiple_head)
    RelativeLayout rlMultipleHead;

    @BindView(R.id.tv_multiple_name)
    TextView tvMultipleName;

    @BindView(R.id.rv_multiple_img)
    RecyclerView rvMultipleImg;

    @BindView(R.id.rv_multiple_option)
    RecyclerView rvMultipleOption;

    @BindView(R.id.tv_multiple_right_answer)
    TextView tvMultipleRightAnswer;

    @BindView(R.id.tv_multiple_your_answer)
    TextView tvMultipleYourAnswer;

    @BindView(R.id.tv_multiple_your_answer_title)
    TextView tvMultipleYourAnswerTitle;

    @BindView(R.id.tv_multiple_analysis)
    TextView tvMultipleAnalysis;

    @BindView(R.id.ll_multiple_analysis_area)
    LinearLayout llMultipleAnalysisArea;

    @BindView(R.id.ll_multiple_right_answer)
    LinearLayout llMultipleRightAnswer;

    //页码，从0开始
    private int currentPage;
    //总题目数量
    private int sizeAllQuestion;

    //每题答案结果集合
    private List<GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolAnswerListBean> poolAnswerList = new ArrayList<>();
    /**
     * Question detail from the last bind. The option click listener passes it back to the option
     * adapter together with poolAnswerList, so bindItemDetail has to set both before a click can
     * re-render the list.
     */
    private GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean examItemDetail;
    //答案ID
    private String examItemResultId;

    // 作业ID
    private String assessmentId;

    // 作业结束时间
    private String endTime;


    // 图片适配器
    private MultipleChoiceImgAdapter imgAdapter;

    // 选项适配器
    private MultipleChoiceOptionAdapter optionAdapter;

    //图片线性管理器
    private LinearLayoutManager imgLayoutManager;

    //选项线性管理器
    private LinearLayoutManager optionLayoutManager;

    /**
     * Whole response of the last successful detail request, null until one arrives. Because it
     * lives on the fragment, a recreated view rebinds it without a request, and onResume treats a
     * non-null value as the sign that a refresh is due.
     */
    private GetItemPoolDetailByExamIdBean poolDetail;
    /**
     * Texts of the selected options joined in click order, for example "CA" after tapping C and
     * then A. bindItemDetail seeds it from the saved answer, or with "" if there is none, and each
     * option click edits it.
     */
    private String selectedOptions;
    // 多选题答案提交标记
    private boolean submitting = false;
    // 多选题答案是否做出更改
    private boolean answerChanged = false;

    /**
     * On the false call, a changed, non-empty selection is sent once, and only before the
     * deadline. The flag is cleared before sending, so a repeat call does not send the same answer
     * again; a send that fails sets it back. If every option is deselected, selectedOptions is
     * empty and nothing is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (answerChanged) {
                // The comparison is strict, so at exactly endTime or later nothing is sent.
                // endTime must be a decimal long on the same scale as
                // TimeUtil.getCurrentTimeInLong(); Long.parseLong throws on a null or non-numeric
                // value.
                if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(endTime)) {
                    if (!TextUtils.isEmpty(selectedOptions)) {
                        answerChanged = false;
                        // selectedOptions is in click order, for example "CA";
                        // StringUtil.sortString is applied before the string goes into the request
                        // entity.
                        AnswerExamItemEntity answerExamItemEntity = buildAnswerEntity(StringUtil.sortString(selectedOptions));
                        submitAnswer(answerExamItemEntity);
                    }
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_choice, container, false);
        ButterKnife.bind(this, view);
        api = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);

        Bundle bundle;
        // Without arguments, currentPage and sizeAllQuestion stay 0, so the fragment requests and
        // titles the first question.
        if ((bundle = getArguments()) != null) {
            currentPage = bundle.getInt("currentPage");
            sizeAllQuestion = bundle.getInt("sizeAllQuestion");
        }

        // 获取作业ID，用来获取题目的相关信息
        assessmentId = getActivity().getIntent().getStringExtra("ASSESSMENTID");
        // 获取截止时间
        endTime = getActivity().getIntent().getStringExtra("ENDTIME");

        /*
        禁用选项列表的嵌套滚动
         */
        rvMultipleOption.setNestedScrollingEnabled(false);

        //设置图片适配器、布局管理器
        imgAdapter = new MultipleChoiceImgAdapter(getActivity());
        imgLayoutManager = new LinearLayoutManager(getActivity());
        imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMultipleImg.setAdapter(imgAdapter);
        rvMultipleImg.setLayoutManager(imgLayoutManager);

        optionAdapter = new MultipleChoiceOptionAdapter(getActivity());
        optionLayoutManager = new LinearLayoutManager(getActivity());
        rvMultipleOption.setAdapter(optionAdapter);
        rvMultipleOption.setLayoutManager(optionLayoutManager);

        // On first creation nothing is cached, so the detail is fetched. When the view is
        // recreated while this instance survives, the cached response is shown at once, and
        // onResume then refetches it.
        if (poolDetail == null) {
            GetItemPoolDetailByExamIdEntity detailEntity = createPoolDetailEntity();

            loadPoolDetail(detailEntity);
        } else {
            bindItemDetail(poolDetail);
        }
        // Tapping an image opens it in a PhotoViewDialog using the holder's imageId; other holder
        // types are ignored.
        rvMultipleImg.addOnItemTouchListener(new ItemClickListener(rvMultipleImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof MultipleChoiceImgAdapter.MultipleChoiceImgViewHolder) {
                    MultipleChoiceImgAdapter.MultipleChoiceImgViewHolder holder = (MultipleChoiceImgAdapter.MultipleChoiceImgViewHolder) vh;
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(MultipleChoiceFragment.this.getActivity());
                    photoViewDialog.setUrl(holder.imageId);
                    photoViewDialog.loadImage();
                    photoViewDialog.show();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // 考试未结束
        if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(endTime)) {

            //给选项设置点击监听
            optionAdapter.setOptionClickListener(new MultipleChoiceOptionAdapter.OptionClickListener() {
                @Override
                public void onOptionClick(RecyclerView.ViewHolder vh) {
                    answerChanged = true;
                    MultipleChoiceOptionAdapter.MultipleChoiceOptionViewHolder holder = (MultipleChoiceOptionAdapter.MultipleChoiceOptionViewHolder) vh;
                    // The result id comes from the clicked option's holder, so buildAnswerEntity
                    // uses whichever option was clicked last.
                    examItemResultId = holder.examItemResultId;
                    // Toggling works on text: a selected option's text is removed with replace,
                    // which drops every occurrence, and an unselected one is appended. Example:
                    // from "AC", tapping unselected B gives "ACB", then tapping selected C gives
                    // "AB".
                    if (holder.tvMultipleOption.isSelected()) {
                        selectedOptions = selectedOptions.replace(holder.tvMultipleOption.getText().toString(), "");
                    } else {
                        selectedOptions = selectedOptions + holder.tvMultipleOption.getText().toString();
                    }
                    // Re-renders the options with the new selection, passing "2" where
                    // bindItemDetail passes "1".
                    optionAdapter.setData(poolAnswerList, examItemDetail, selectedOptions, "2");
                }
            });
        }

        setHasOptionsMenu(true);
        return view;
    }

    /**
     * The item number is currentPage as a string and is zero-based, so the third page asks for
     * "2".
     */
    private GetItemPoolDetailByExamIdEntity createPoolDetailEntity() {
        GetItemPoolDetailByExamIdEntity entity = new GetItemPoolDetailByExamIdEntity();
        entity.setItemNo(currentPage + "");
        entity.setExamId(assessmentId);
        return entity;
    }

    /**
     * examItemResultId is written only by an option click. answerChanged becomes true only through
     * a click or a failed send, so by the time an answer is built, a click has supplied the id.
     */
    private AnswerExamItemEntity buildAnswerEntity(String answerOption) {
        AnswerExamItemEntity entity = new AnswerExamItemEntity();
        entity.setOptionNo(answerOption);
        entity.setExamItemResultId(examItemResultId);
        return entity;
    }

    /**
     * Fetches one question's detail on the io scheduler and handles the reply on the main thread.
     */
    private void loadPoolDetail(GetItemPoolDetailByExamIdEntity entity) {
        Subscription subscribe = api.getItemPoolDetailByExamId(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to a snackbar anchored on the option list. poolDetail keeps
                        // its previous value, so the views keep any earlier content.
                        ThrowableUtil.showSnackBar(e,rvMultipleOption);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((GetItemPoolDetailByExamIdBean) o);
                    }

                    private void handleResult(GetItemPoolDetailByExamIdBean bean) {
                        String resultCode = bean.getResultCd();
                        // "00" caches and binds the response, and "91" starts a new login. Any
                        // other code is dropped without a message.
                        if ("00".equals(resultCode)) {
                            poolDetail = bean;
                            bindItemDetail(poolDetail);
                        } else if ("91".equals(resultCode)) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).subscriptions.add(subscribe);
    }

    /**
     * Sends one answer. A success changes nothing else, because the caller already cleared
     * answerChanged before sending.
     */
    private void submitAnswer(AnswerExamItemEntity answerExamItemEntity) {
        Subscription subscribe = api.answerExamItem(answerExamItemEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request is toasted and the answer counts as changed again, so it is
                    // sent again when the question is next left.
                    @Override
                    public void onError(Throwable e) {

                        answerChanged = true;
                        ToastUtil.showShortToast("提交失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleAnswerResult((AnswerExamItemBean) o);
                    }

                    private void handleAnswerResult(AnswerExamItemBean bean) {
                        // Both outcomes reset submitting. Only a non-"00" code shows the server
                        // message, and leaves the answer to be sent again.
                        if ("00".equals(bean.getResultCd())) {
                            submitting = false;
                        } else {
                            submitting = false;
                            answerChanged = true;
                            ToastUtil.showShortToast(bean.getResultMsg());
                        }
                    }


                });
        ((BaseActivity) getActivity()).subscriptions.add(subscribe);
    }

    /**
     * Fills the views from a detail response and seeds the selection state that the option
     * listener edits.
     */
    private void bindItemDetail(GetItemPoolDetailByExamIdBean detail) {
        GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean examItemDetailVo = detail.getExamItemDetailVo();
        //当前题目问题标题
        tvMultipleType.setText((currentPage + 1) + "、" + examItemDetailVo.getItemTypeName());

        //当前题问题
        tvMultipleName.setText(examItemDetailVo.getItemContent());
        // Only strictly after endTime is the review area shown. At exactly endTime the else branch
        // hides the analysis area, and option clicks are already off because onCreateView also
        // requires now < endTime.
        if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(endTime)) {
            tvMultipleYourAnswerTitle.setVisibility(View.VISIBLE);
            tvMultipleYourAnswer.setVisibility(View.VISIBLE);
            // 我的答案不为空时显示我的答案
            if (examItemDetailVo.getResultOptionNo() == null || TextUtils.isEmpty(examItemDetailVo.getResultOptionNo())) {

            } else {
                tvMultipleYourAnswer.setText(examItemDetailVo.getResultOptionNo());
            }
            // 正确答案为空，在解析区域，不显示正确答案区域
            if (examItemDetailVo.getItemAnswer() == null || examItemDetailVo.getItemAnswer().isEmpty()) {
                llMultipleRightAnswer.setVisibility(View.GONE);

            } else {
                tvMultipleRightAnswer.setText(examItemDetailVo.getItemAnswer());
            }

            //解析
            if (!TextUtils.isEmpty(examItemDetailVo.getItemAnalysis())) {
                tvMultipleAnalysis.setText(examItemDetailVo.getItemAnalysis());
            }
        } else { // 考试未结束
            llMultipleAnalysisArea.setVisibility(View.GONE);
        }

        //设置该题图片
        imgAdapter.setItems(examItemDetailVo.getPoolImageList());

        //该题答案
        optionAdapter.setData(examItemDetailVo.getPoolAnswerList(), examItemDetailVo, null, "1");

        // A question that was never answered gets "", so the first click appends to an empty
        // string rather than to null.
        if (examItemDetailVo.getResultOptionNo() == null) {
            selectedOptions = "";
        } else {
            selectedOptions = examItemDetailVo.getResultOptionNo();
        }
        // Cached for the click listener, which re-renders the list from these values and
        // selectedOptions.
        poolAnswerList = examItemDetailVo.getPoolAnswerList();
        examItemDetail = examItemDetailVo;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a page that has loaded once refetches here. The first load was already started by
        // onCreateView, so skipping a null poolDetail avoids a second request.
        if (poolDetail != null) {
            GetItemPoolDetailByExamIdEntity detailEntity = createPoolDetailEntity();
            loadPoolDetail(detailEntity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Shows one single-choice exam question and reports the option the user picks. onCreateView reads
 * the question index from the fragment arguments and the exam id and deadline from the activity
 * intent. It then sets up the image and option lists and either redraws the cached detail or
 * fetches it through loadItemPool, whose result lands in showItemDetail. Before the deadline,
 * tapping an option redraws the options, posts an ExamAnswerEvent on the shared EventBus and drops
 * the cached detail. After the deadline, showItemDetail opens the answer and analysis area
 * instead. Later taps redraw from examItemDetailVo and poolAnswers, which showItemDetail sets.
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
import com.fenvonia.extra.util.ClickUtil;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.adapter.SingleChoiceImgAdapter;
import com.fenvonia.modulehomework.adapter.SingleChoiceOptionAdapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean;
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean;
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolAnswerListBean;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;
import com.fenvonia.modulehomework.entity.AnswerExamItemEntity;
import com.fenvonia.modulehomework.entity.GetItemPoolDetailByExamIdEntity;
import com.fenvonia.modulehomework.event.ExamAnswerEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选题
 **/

public class SingleChoiceFragment extends Fragment {

    @BindView(R.id.tv_single_type)
    TextView tvSingleType;
    @BindView(R.id.rl_single_head)
    RelativeLayout rlSingleHead;
    @BindView(R.id.tv_single_name)
    TextView tvSingleName;
    @BindView(R.id.rv_single_img)
    RecyclerView rvSingleImg;
    @BindView(R.id.rv_single_option)
    RecyclerView rvSingleOption;
    @BindView(R.id.tv_single_right_answer)
    TextView tvSingleRightAnswer;
    @BindView(R.id.tv_single_your_answer)
    TextView tvSingleYourAnswer;
    @BindView(R.id.tv_single_your_answer_title)
    TextView tvSingleYourAnswerTitle;
    @BindView(R.id.tv_single_analysis)
    TextView tvSingleAnalysis;
    @BindView(R.id.ll_single_analysis_area)
    LinearLayout llSingleAnalysisArea;
    @BindView(R.id.ll_single_right_answer)
    LinearLayout llSingleRightAnswer;

    /**
     * Both adapters are created in onCreateView before any data arrives, so showItemDetail can
     * fill them whether the detail comes from the cache or from the request.
     */
    private SingleChoiceOptionAdapter optionAdapter;
    private SingleChoiceImgAdapter imgAdapter;
    /**
     * Both values come from activity intent extras. endTime must parse as a long, because
     * onCreateView and showItemDetail both pass it to Long.parseLong, and a null or non-numeric
     * value throws NumberFormatException.
     */
    private String assessmentId, endTime;
    /**
     * Zero-based question index from the arguments. It is sent as the item number string, shown
     * plus one in the header and used as the event position.
     */
    private int currentPage;
    private int sizeAllQuestion;
    /**
     * Taken from the tapped option's view holder just before buildAnswerEntity reads it, so each
     * answer carries the id held by the option row last tapped.
     */
    private String examItemResultId;
    /**
     * Cached response for this question. When it is non-null, onCreateView redraws it without a
     * request. It is set only on result code "00" and cleared after each answer, so the next view
     * creation fetches again.
     */
    private GetItemPoolDetailByExamIdBean itemPoolDetail;
    /**
     * Detail last drawn by showItemDetail, handed back to the option adapter on each tap; it is
     * null until the first draw.
     */
    private ExamItemDetailVoBean examItemDetailVo;
    private HomeworkService apiService;
    private LinearLayoutManager imgLayoutManager;
    private LinearLayoutManager optionLayoutManager;
    /**
     * Starts empty and is replaced by the list from showItemDetail, so a tap before the question
     * loads redraws against an empty list.
     */
    private List<PoolAnswerListBean> poolAnswers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_choice, container, false);
        ButterKnife.bind(this, view);
        apiService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        Bundle bundle = getArguments();
        // Without arguments, currentPage and sizeAllQuestion keep their earlier values (0 on first
        // creation), so question index 0 would be requested.
        if (bundle != null) {
            currentPage = bundle.getInt("currentPage");
            sizeAllQuestion = bundle.getInt("sizeAllQuestion");
        }
        // getActivity() is dereferenced directly, so this must run while the fragment is attached
        // to its activity.
        assessmentId = getActivity().getIntent().getStringExtra("ASSESSMENTID");
        endTime = getActivity().getIntent().getStringExtra("ENDTIME");
        rvSingleOption.setNestedScrollingEnabled(false);
        imgAdapter = new SingleChoiceImgAdapter<>(getActivity());
        imgLayoutManager = new LinearLayoutManager(getActivity());
        imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSingleImg.setAdapter(imgAdapter);
        rvSingleImg.setLayoutManager(imgLayoutManager);

        optionAdapter = new SingleChoiceOptionAdapter(getActivity());
        optionLayoutManager = new LinearLayoutManager(getActivity());
        rvSingleOption.setAdapter(optionAdapter);
        rvSingleOption.setLayoutManager(optionLayoutManager);
        // The adapters are set up above this branch because showItemDetail fills them at once when
        // the cache is present.
        if (itemPoolDetail == null) {//选择题题目明细为空的话，重新加载数据
            loadItemPool(buildItemPoolEntity());
        } else {
            showItemDetail(itemPoolDetail);//数据不为空，直接填充
        }
        // Only taps on image rows react: the dialog gets the holder's imageId, loads it and is
        // shown. Long presses do nothing.
        rvSingleImg.addOnItemTouchListener(new ItemClickListener(rvSingleImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                if (holder instanceof SingleChoiceImgAdapter.SingleChoiceImgViewHolder) { //点击图片查看大图
                    SingleChoiceImgAdapter.SingleChoiceImgViewHolder viewHolder = ((SingleChoiceImgAdapter.SingleChoiceImgViewHolder) holder);
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(getActivity());
                    photoViewDialog.setUrl(viewHolder.imageId);
                    photoViewDialog.loadImage();
                    photoViewDialog.show();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {

            }
        });
        // Answering is enabled only while the current time is strictly before endTime. When the
        // two are equal, no listener is set, and showItemDetail also keeps the analysis hidden
        // because it tests with a strict greater-than.
        if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(endTime)) {
            //选择选项之后更新观察者、选项对应颜色
            optionAdapter.setOnOptionClickListener(new SingleChoiceOptionAdapter.OptionClickListener() {
                @Override
                public void onOptionClick(RecyclerView.ViewHolder holder) {
                    // The tap is handled only when ClickUtil.isFastClick() returns true; otherwise
                    // it is ignored.
                    if (ClickUtil.isFastClick()) {
                        SingleChoiceOptionAdapter.SingleSelectOptionViewHolder optionViewHolder = (SingleChoiceOptionAdapter.SingleSelectOptionViewHolder) holder;
                        // Must come before buildAnswerEntity, which copies this field into the
                        // answer.
                        examItemResultId = optionViewHolder.examItemResultId;
                        // Redraws the options with the tapped row's label text as the third
                        // argument, where showItemDetail passes null.
                        optionAdapter.setData(poolAnswers, examItemDetailVo, optionViewHolder.tvSingleOption.getText().toString());
                        ExamAnswerEvent event = new ExamAnswerEvent();
                        event.setExamItem(buildAnswerEntity(optionViewHolder.optionNo));
                        event.setType("single");
                        event.setPosition(currentPage);
                        // The event carries the option number and examItemResultId, type "single"
                        // and the zero-based page, e.g. 4 for the fifth question.
                        EventBus.getInstance().post(event);
                        // Because the cache is dropped, the next view creation requests the
                        // question again instead of redrawing the data fetched before this answer.
                        itemPoolDetail = null;//单选题目明细置空
                    }
                }
            });
        }
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * 根据考试id和题号请求单道考试题
     */
    private void loadItemPool(GetItemPoolDetailByExamIdEntity entity) {
        // Requests the item at currentPage for this exam. Only result code "00" fills the view and
        // "91" starts a re-login; any other code is ignored with no message. Errors show a
        // snackbar anchored on the option list. The object from getActivity() must be a BaseActivity, or the
        // cast that stores the subscription throws ClassCastException.
        Subscription s = apiService.getItemPoolDetailByExamId(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvSingleOption);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBean((GetItemPoolDetailByExamIdBean) o);
                    }

                    public void handleBean(GetItemPoolDetailByExamIdBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            itemPoolDetail = bean;
                            showItemDetail(itemPoolDetail);
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).subscriptions.add(s);
    }

    /**
     * Request body: the zero-based index as a string, e.g. "0" for the first question, paired with
     * the exam id.
     */
    private GetItemPoolDetailByExamIdEntity buildItemPoolEntity() {
        GetItemPoolDetailByExamIdEntity entity = new GetItemPoolDetailByExamIdEntity();
        entity.setItemNo(currentPage + "");
        entity.setExamId(assessmentId);
        return entity;
    }

    /**
     * Reads examItemResultId from the field, so the caller must set it first.
     */
    private AnswerExamItemEntity buildAnswerEntity(String optionNo) {
        AnswerExamItemEntity entity = new AnswerExamItemEntity();
        entity.setOptionNo(optionNo);
        entity.setExamItemResultId(examItemResultId);
        return entity;
    }

    /**
     * The header shows the index plus one, e.g. currentPage 2 gives "3、" followed by the item type
     * name.
     */
    private void showItemDetail(GetItemPoolDetailByExamIdBean itemPoolDetail) {
        ExamItemDetailVoBean examItemDetailVo = itemPoolDetail.getExamItemDetailVo();
        tvSingleType.setText((currentPage + 1) + "、" + examItemDetailVo.getItemTypeName());
        tvSingleName.setText(examItemDetailVo.getItemContent());
        //已过截止时间
        if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(endTime)) {
            llSingleAnalysisArea.setVisibility(View.VISIBLE);
            tvSingleYourAnswerTitle.setVisibility(View.VISIBLE);
            tvSingleYourAnswer.setVisibility(View.VISIBLE);
            // When no option was recorded, the your-answer text is left as the layout provides it.
            if (examItemDetailVo.getResultOptionNo() != null && !TextUtils.isEmpty(examItemDetailVo.getResultOptionNo())) {//用户已选择答案并且答案不为空
                tvSingleYourAnswer.setText(examItemDetailVo.getResultOptionNo());
            }
            if (examItemDetailVo.getItemAnswer() != null && !examItemDetailVo.getItemAnswer().isEmpty()) { //答案不为空
                tvSingleRightAnswer.setText(examItemDetailVo.getItemAnswer());
            } else {
                // With no correct answer the whole row is hidden; nothing in this method makes it
                // visible again.
                llSingleRightAnswer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(examItemDetailVo.getItemAnalysis())) {
                tvSingleAnalysis.setText(examItemDetailVo.getItemAnalysis());
            }
        } else {
            // Up to and including the deadline, the whole answer and analysis area stays hidden
            // while answering is open.
            llSingleAnalysisArea.setVisibility(View.GONE);
        }
        // The image and option lists are filled in both branches, before and after the deadline.
        imgAdapter.setItems(examItemDetailVo.getPoolImageList());
        optionAdapter.setData(examItemDetailVo.getPoolAnswerList(), examItemDetailVo, null);
        // Kept for option taps, which redraw from this list and from examItemDetailVo.
        poolAnswers = examItemDetailVo.getPoolAnswerList();
        this.examItemDetailVo = examItemDetailVo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

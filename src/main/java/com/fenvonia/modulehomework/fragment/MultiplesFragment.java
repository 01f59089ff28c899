/*
 * Shows one multiple-choice question inside SubjectDetailActivity in one of two modes, picked by
 * the "isAnswer" argument. With "yes", the user picks options from a ListExamItemV2Bean. With
 * "no", a graded ListExamItemResultV2Bean is shown with the correct answer, the user's answer and
 * the analysis. In answer mode each tap edits selectedOptions and redraws the option list; when
 * the page stops being visible, setUserVisibleHint posts an AnswerSubmitter on the EventBus if the
 * normalised selection differs from the starting one. A scroll listener fades the host's toolbar
 * from transparent to white over the first 20dp, and onPause makes it transparent again.
 */
package com.fenvonia.modulehomework.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.StringUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.activity.SubjectDetailActivity;
import com.fenvonia.modulehomework.adapter.ImagePagerAdapter;
import com.fenvonia.modulehomework.adapter.MultiplesAnalysisAdapter;
import com.fenvonia.modulehomework.adapter.MultiplesAnswerAdapter;
import com.fenvonia.modulehomework.bean.ListExamItemResultV2Bean;
import com.fenvonia.modulehomework.bean.ListExamItemV2Bean;
import com.fenvonia.modulehomework.dialog.PhotoViewsDialog;
import com.fenvonia.modulehomework.entity.AnswerExamItemV2Entity;
import com.fenvonia.modulehomework.event.AnswerSubmitter;
import com.fenvonia.modulehomework.util.ImageSaver;

/**
 * 文件描述：选择题页面
 */
public class MultiplesFragment extends Fragment {

    @BindView(R.id.tv_question_index)
    TextView tvQuestionIndex;

    @BindView(R.id.tv_question_number)
    TextView tvQuestionNumber;

    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;

    @BindView(R.id.rv_multiples_option)
    RecyclerView rvMultiplesOption;

    @BindView(R.id.tv_true_answer)
    TextView tvTrueAnswer;

    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;

    @BindView(R.id.tv_analysis_content)
    TextView tvAnalysisContent;

    @BindView(R.id.iv_analysis)
    ImageView ivAnalysis;

    @BindView(R.id.cv_analysis)
    CardView cvAnalysis;

    @BindView(R.id.nsv_multiples)
    NestedScrollView nsvMultiples;

    @BindView(R.id.vp_multiples_image)
    ViewPager vpMultiplesImage;

    /**
     * Created only in the "no" (result) mode; answerAdapter is its counterpart for the "yes" mode.
     */
    private MultiplesAnalysisAdapter analysisAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Only "yes" and "no" are handled; any other value leaves the question views unfilled and
     * attaches no option listener.
     */
    private String answerFlag;//作答状态
    /**
     * Set only when answerFlag is "yes"; examItemResultBean is set only when it is "no".
     */
    private ListExamItemV2Bean.ExamItemVoListBean examItemBean;
    private ListExamItemResultV2Bean.ExamItemResultVoListBean examItemResultBean;
    /**
     * Zero-based page index from the arguments; it is displayed as currentPage + 1 and sent as the
     * submit position.
     */
    private int currentPage;
    private int questionCount;
    /**
     * Letters are chosen by an option's position in the list, not by its optionNo; options past
     * the eighth get an empty label.
     */
    private String[] optionLabels = {"A","B","C","D","E","F","G","H"};
    /**
     * Concatenated optionNo values of the chosen options in tap order; removing an option deletes
     * every occurrence of its optionNo.
     */
    private String selectedOptions;
    /**
     * Either the bean's own serial number or the concatenation of all optionNo values; it is sent
     * only for exam type "1".
     */
    private String resultSerialNo;
    private MultiplesAnswerAdapter answerAdapter;
    /**
     * The answer already saved when the page was created, or "" if none; a post happens only when
     * the normalised selection differs from it.
     */
    private String originalOptions;//原始选项
    private String analysisImageUrl;//解析网络图
    private PhotoViewsDialog photoDialog;//图片预览对话框
    Unbinder unbinder;
    /**
     * Set by any option tap and cleared only once an answer is actually posted.
     */
    private boolean answerChanged = false;//答案是否被改变
    /**
     * 20dp converted to pixels; scroll offsets from 0 to this value map linearly onto toolbar
     * alpha from 0 to 255.
     */
    private int scrollThreshold = SizeUtil.dp2px(20.0F);//滚动阈值

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiples, container, false);
        // Binding must happen before any bound view is used below; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        // Starting from "" lets the loop below append optionNo values without a leading "null".
        resultSerialNo = "";
        Bundle bundle = getArguments();
        // getArguments() is assumed non-null; a fragment created without a Bundle fails here.
        answerFlag = bundle.getString("isAnswer");
        currentPage = bundle.getInt("currentPage");
        // The host must be a SubjectDetailActivity; every later cast of getActivity() relies on
        // the same precondition.
        questionCount = ((SubjectDetailActivity)getActivity()).getQuestionCount();
        if ("yes".equals(answerFlag)) {
            examItemBean = bundle.getParcelable("examItemVoListBeanList");
            if (examItemBean.getResultSerialNo() != null) {
                resultSerialNo = examItemBean.getResultSerialNo();
            } else {
                // With no stored serial number, all optionNo values are joined in list order;
                // options "A","B","C" yield "ABC".
                for (int i=0;i<examItemBean.getPoolAnswerList().size();i++) {
                    resultSerialNo += examItemBean.getPoolAnswerList().get(i).getOptionNo();
                }
            }
            // Evaluated left to right as an int sum and then a String, so page 0 shows "1" rather
            // than "01".
            tvQuestionIndex.setText(currentPage + 1 + "");
            tvQuestionNumber.setText("/" + questionCount);
            tvQuestionContent.setText(examItemBean.getItemContent());

            // The image pager is made visible only when the question has images; this code never
            // hides it.
            if (!examItemBean.getPoolImageList().isEmpty()) {
                vpMultiplesImage.setVisibility(View.VISIBLE);
                vpMultiplesImage.setAdapter(new ImagePagerAdapter(getActivity(),answerFlag,examItemBean.getPoolImageList(),null));
            }

            // Both strings start from the saved answer, so the adapter highlights it and later
            // taps edit it.
            if (examItemBean.getResultOptionNo() != null) {
                selectedOptions = examItemBean.getResultOptionNo();
                originalOptions = examItemBean.getResultOptionNo();
            } else {
                selectedOptions = "";
                originalOptions = "";
            }

            //RecycleerView填充数据
            answerAdapter = new MultiplesAnswerAdapter(getActivity());
            layoutManager = new LinearLayoutManager(getActivity());
            rvMultiplesOption.setAdapter(answerAdapter);
            rvMultiplesOption.setLayoutManager(layoutManager);
            // The saved selection is passed in, so previously chosen options are drawn as
            // selected.
            answerAdapter.setAnswers(examItemBean.getPoolAnswerList(),originalOptions);
        } else if ("no".equals(answerFlag)) {
            examItemResultBean = bundle.getParcelable("examItemResultVoListBeanList");
            //初始化
            tvQuestionIndex.setText(currentPage + 1 + "");
            tvQuestionNumber.setText("/" + questionCount);
            tvQuestionContent.setText(examItemResultBean.getItemContent());

            if (!examItemResultBean.getPoolImageList().isEmpty()) {
                vpMultiplesImage.setVisibility(View.VISIBLE);
                vpMultiplesImage.setAdapter(new ImagePagerAdapter(getActivity(),answerFlag,null,examItemResultBean.getPoolImageList()));
            }

            analysisAdapter = new MultiplesAnalysisAdapter(getActivity());
            layoutManager = new LinearLayoutManager(getActivity());
            rvMultiplesOption.setAdapter(analysisAdapter);
            rvMultiplesOption.setLayoutManager(layoutManager);
            analysisAdapter.setExamResult(examItemResultBean);

            // In result mode, the analysis card is shown unconditionally.
            cvAnalysis.setVisibility(View.VISIBLE);
            String trueAnswers = "";//标准答案
            String yourAnswers = "";//用户答案
            // For exam type "1", answers are shown as letters by position. If the options'
            // optionNo values are "x1","x2","x3" and itemAnswer contains "x1" and "x3",
            // trueAnswers becomes "AC".
            if ("1".equals(((SubjectDetailActivity)getActivity()).getExamType())) {
                for (int i=0;i<examItemResultBean.getPoolAnswerList().size();i++) {
                    if (examItemResultBean.getItemAnswer().contains(examItemResultBean.getPoolAnswerList().get(i).getOptionNo())) {//是标准答案
                        trueAnswers += i < optionLabels.length ? optionLabels[i] : "";//A，B
                    }
                }
                tvTrueAnswer.setText(Html.fromHtml("正确答案：<font color='" + getResources().getColor(R.color.color009979) + "'>" + trueAnswers + "</font>"));
                if (examItemResultBean.getResultOptionNo() != null) {
                    for (int i=0;i<examItemResultBean.getPoolAnswerList().size();i++) {
                        if (examItemResultBean.getResultOptionNo().contains(examItemResultBean.getPoolAnswerList().get(i).getOptionNo())) {//是用户答案
                            yourAnswers += i < optionLabels.length ? optionLabels[i] : "";
                        }
                    }
                    // answerResult "0" shows the user's answer in green and "2" in red; any other
                    // value leaves tvYourAnswer untouched.
                    if ("0".equals(examItemResultBean.getAnswerResult())) {
                        tvYourAnswer.setText(Html.fromHtml("你的答案：<font color='" + getResources().getColor(R.color.color009979) + "'>" + yourAnswers + "</font>"));
                    } else if ("2".equals(examItemResultBean.getAnswerResult())) {
                        tvYourAnswer.setText(Html.fromHtml("你的答案：<font color='" + getResources().getColor(R.color.colorEF4949) + "'>" + yourAnswers + "</font>"));
                    }
                } else {
                    tvYourAnswer.setText(Html.fromHtml("你的答案：<font color='" + getResources().getColor(R.color.colorEF4949) + "'>未作答</font>"));
                }
            } else {
                // Other exam types show the raw itemAnswer and resultOptionNo strings without
                // letter mapping.
                tvTrueAnswer.setText(Html.fromHtml("正确答案：<font color='" + getResources().getColor(R.color.color009979) + "'>" + examItemResultBean.getItemAnswer() + "</font>"));
                if (examItemResultBean.getResultOptionNo() != null) {
                    if ("0".equals(examItemResultBean.getAnswerResult())) {
                        tvYourAnswer.setText(Html.fromHtml("你的答案：<font color='" + getResources().getColor(R.color.color009979) + "'>" + examItemResultBean.getResultOptionNo() + "</font>"));
                    } else if ("2".equals(examItemResultBean.getAnswerResult())) {
                        tvYourAnswer.setText(Html.fromHtml("你的答案：<font color='" + getResources().getColor(R.color.colorEF4949) + "'>" + examItemResultBean.getResultOptionNo() + "</font>"));
                    }
                } else {
                    tvYourAnswer.setText(Html.fromHtml("你的答案：<font color='" + getResources().getColor(R.color.colorEF4949) + "'>未作答</font>"));
                }
            }
            // getItemAnalysis() is assumed non-null; the text view is shown only for a non-empty
            // analysis.
            if(!examItemResultBean.getItemAnalysis().isEmpty()) {
                tvAnalysisContent.setVisibility(View.VISIBLE);
                tvAnalysisContent.setText(examItemResultBean.getItemAnalysis());
            }
            // The URL is kept for the preview dialog as well; the image is shown and loaded only
            // when it is non-null.
            analysisImageUrl = examItemResultBean.getItemAnalysisImage();
            if (analysisImageUrl != null) {
                ivAnalysis.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(analysisImageUrl).into(ivAnalysis);
            }


        }

        // The listener is attached only in answer mode and when the host's mode is not
        // "checkAnswer". answerAdapter is non-null here because it is created in the "yes" branch.
        if ("yes".equals(answerFlag) && !"checkAnswer".equals(((SubjectDetailActivity)getActivity()).getMode())) {//解答状态且非只检查时，更改选择时需要发事件
            answerAdapter.setItemClickListener(new MultiplesAnswerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder) {
                    answerChanged = true;
                    MultiplesAnswerAdapter.MultiplesAnswerViewHolder multiplesAnswerViewHolder =
                            (MultiplesAnswerAdapter.MultiplesAnswerViewHolder)holder;

                    // isSelected() still reflects the state before this tap. With "AC" selected,
                    // tapping unselected "B" gives "ACB", and then tapping selected "A" gives
                    // "CB".
                    if (multiplesAnswerViewHolder.rlItem.isSelected()) {
                        selectedOptions = selectedOptions.replace(multiplesAnswerViewHolder.optionNo,"");
                    } else {
                        selectedOptions += multiplesAnswerViewHolder.optionNo;
                    }

                    // The whole list is redrawn with the new selection string, which updates the
                    // highlights.
                    answerAdapter.setAnswers(examItemBean.getPoolAnswerList(),selectedOptions);
                }
            });
        }

        nsvMultiples.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Toolbar alpha is 0 at the top, rises linearly up to the threshold, and is 255
                // beyond it.
                if (scrollY <= 0) {//顶部处理
                    ((SubjectDetailActivity)getActivity()).tbQuestion.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= scrollThreshold) {//滑动距离小于阈值时，顶部栏渐变，透明慢慢变成白色
                    // If the threshold is 60px, scrollY 30 gives scale 0.5 and alpha 127.5, which
                    // the int cast turns into 127.
                    float scale = (float) scrollY / scrollThreshold;
                    float alpha = (255 * scale);
                    ((SubjectDetailActivity)getActivity()).tbQuestion.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else if (scrollY > scrollThreshold) {//滑动距离超过阈值，顶部栏不透明
                    ((SubjectDetailActivity)getActivity()).tbQuestion.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                }
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this as pages change; only the transition to hidden can post an answer.
        super.setUserVisibleHint(isVisibleToUser);
        //不可见时，若此题答案有更改，则通过事件总线传出去
        if (!isVisibleToUser && "yes".equals(answerFlag) && answerChanged) {
            // Nothing is posted for an empty selection or when the StringUtil.sortString form
            // equals the original. Clearing every option therefore sends nothing, and
            // answerChanged stays true.
            if (!TextUtils.isEmpty(selectedOptions) && !originalOptions.equals(StringUtil.sortString(selectedOptions))) {
                answerChanged = false;
                AnswerExamItemV2Entity answerExamItemEntity = new AnswerExamItemV2Entity();
                answerExamItemEntity.setExamItemResultId(examItemBean.getExamItemResultId());
                answerExamItemEntity.setOptionNo(StringUtil.sortString(selectedOptions));
                // The serial number is added only for exam type "1", and learning seconds only for
                // timing type "0", both read from the host.
                if ("1".equals(((SubjectDetailActivity)getActivity()).getExamType())) {
                    answerExamItemEntity.setResultSerialNo(resultSerialNo);
                }
                if ("0".equals(((SubjectDetailActivity)getActivity()).getTimingType())) {
                    answerExamItemEntity.setLearningSeconds("" + ((SubjectDetailActivity)getActivity()).getLearningSeconds());
                }
                AnswerSubmitter answerSubmitter = new AnswerSubmitter();
                answerSubmitter.setEntity(answerExamItemEntity);
                answerSubmitter.setType("multi");
                // The event carries the raw tap-order selection, while the entity carries the
                // sortString form.
                answerSubmitter.setOptions(selectedOptions);
                answerSubmitter.setPosition(currentPage);
                answerSubmitter.setChanged(true);
                EventBus.getInstance().post(answerSubmitter);
            }
        }
    }

    /**
     * 点击预览
     */
    @OnClick(R.id.iv_analysis)
    public void onIvAnalysisClicked() {
        // A new dialog is built on every click; its save button saves the same analysis URL and
        // then closes the dialog.
        photoDialog = new PhotoViewsDialog(getActivity());
        photoDialog.setImageUrl(analysisImageUrl);
        photoDialog.setOnSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSaver.saveImage(getActivity(),analysisImageUrl);
                photoDialog.dismiss();
            }
        });
        photoDialog.show();
    }

    @Override
    public void onPause() {
        // Resets the host toolbar to fully transparent, so the next page starts at its unscrolled
        // look.
        super.onPause();
        ((SubjectDetailActivity)getActivity()).tbQuestion.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }
}

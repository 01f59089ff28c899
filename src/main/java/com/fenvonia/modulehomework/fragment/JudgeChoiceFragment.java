/*
 * Shows one true/false question of an exam and sends the chosen answer over the event bus. The
 * question number comes from the arguments, and the exam id and end time come from the activity's
 * intent. The question is fetched through HomeworkService and kept in itemDetail, so a rebuilt
 * view reuses it. After the end time the given answer, the right answer and the analysis are
 * shown. Before it, tapping true or false posts an ExamAnswerEvent carrying the item result id and
 * clears the kept detail.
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
import butterknife.OnClick;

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
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;
import com.fenvonia.modulehomework.entity.AnswerExamItemEntity;
import com.fenvonia.modulehomework.entity.GetItemPoolDetailByExamIdEntity;
import com.fenvonia.modulehomework.event.ExamAnswerEvent;

public class JudgeChoiceFragment extends Fragment {
	private LinearLayoutManager layoutManager;
	/**
	 * Sent unchanged as itemNo, shown plus one in the title (0 shows as 1), and used as the event
	 * position.
	 */
	private int currentPage;
	private SingleChoiceImgAdapter imgAdapter;
	private GetItemPoolDetailByExamIdBean itemDetail;
	private String assessmentId;
	/**
	 * Parsed as a long and compared with TimeUtil.getCurrentTimeInLong() on each display and on
	 * each answer tap.
	 */
	private String endTime;
	/**
	 * Taken from the last shown detail and copied into every answer sent.
	 */
	private String examItemResultId;
	private HomeworkService homeworkApi;
	private int questionCount;

	@BindView(R.id.tv_judge_yourAnswerTitle) TextView tvJudgeYourAnswerTitle;
	@BindView(R.id.rv_judge_img) RecyclerView rvJudgeImg;
	@BindView(R.id.tv_judge_type) TextView tvJudgeType;
	@BindView(R.id.tv_judge_name) TextView tvJudgeName;
	@BindView(R.id.tv_judge_right_answer) TextView tvJudgeRightAnswer;
	@BindView(R.id.tv_judge_analysis) TextView tvJudgeAnalysis;
	@BindView(R.id.ll_judge_analysis_area) LinearLayout llJudgeAnalysisArea;
	@BindView(R.id.tv_judge_yourAnswer) TextView tvJudgeYourAnswer;
	@BindView(R.id.tv_judge_true) TextView tvJudgeTrue;
	@BindView(R.id.tv_judge_false) TextView tvJudgeFalse;
	@BindView(R.id.rl_judge_head) RelativeLayout rlJudgeHead;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_judge_choice, container, false);
		ButterKnife.bind(this, view);
		homeworkApi = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);

		Bundle bundle = getArguments();
		if (bundle != null){
			currentPage = bundle.getInt("currentPage");
			questionCount = bundle.getInt("sizeAllQuestion");
		}
		// Both extras are read from the hosting activity's intent, so every question page of that
		// activity shares the same exam and end time.
		assessmentId = getActivity().getIntent().getStringExtra("ASSESSMENTID");
		endTime = getActivity().getIntent().getStringExtra("ENDTIME");

		imgAdapter = new SingleChoiceImgAdapter<>(getActivity());
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		rvJudgeImg.setAdapter(imgAdapter);
		rvJudgeImg.setLayoutManager(layoutManager);

		// itemDetail survives a view rebuild on the same instance, so a request is made only by
		// the first view or by one created after an answer cleared it.
		if (itemDetail== null){
			loadItemDetail(buildItemPoolRequest());
		}else {
			showItemDetail(itemDetail);
		}

		rvJudgeImg.addOnItemTouchListener(new ItemClickListener(rvJudgeImg){
			@Override
			public void onItemClick(RecyclerView.ViewHolder vh) {
				// Only image rows open the image preview.
				if (vh instanceof SingleChoiceImgAdapter.SingleChoiceImgViewHolder){
					SingleChoiceImgAdapter.SingleChoiceImgViewHolder judgeImgVh = (SingleChoiceImgAdapter.SingleChoiceImgViewHolder)vh;
					PhotoViewDialog photoViewDialog = new PhotoViewDialog(getActivity());
					photoViewDialog.setUrl(judgeImgVh.imageId);
					photoViewDialog.loadImage();
					photoViewDialog.show();
				}
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh) {

			}
		});
		setHasOptionsMenu(true);
		return view;
		}

	private GetItemPoolDetailByExamIdEntity buildItemPoolRequest(){
		GetItemPoolDetailByExamIdEntity itemPoolEntity = new GetItemPoolDetailByExamIdEntity();
		// The position is sent as text, e.g. 0 becomes "0".
		itemPoolEntity.setItemNo(currentPage + "");
		itemPoolEntity.setExamId(assessmentId);
		return itemPoolEntity;
	}

	private void loadItemDetail(GetItemPoolDetailByExamIdEntity request){
		// The subscription is added to the hosting BaseActivity's subscriptions, so its lifetime
		// follows the activity rather than this fragment.
		Subscription subscription = homeworkApi.getItemPoolDetailByExamId(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Errors show a snackbar anchored on the image list.
						ThrowableUtil.showSnackBar(e, rvJudgeImg);
					}

					@Override
					public void onNext(Object o) {
						handleItemDetail((GetItemPoolDetailByExamIdBean)o);
					}

					public void handleItemDetail(GetItemPoolDetailByExamIdBean bean){
						// The detail is kept only on a "00" result; "91" starts re-login, and
						// other codes leave the view unchanged.
						if("00".equals(bean.getResultCd())){
							itemDetail = bean;
							showItemDetail(itemDetail);
						}else if("91".equals(bean.getResultCd())){
							ReLoginUtil.reLogin();
						}
					}
				});
		((BaseActivity) getActivity()).subscriptions.add(subscription);
	}

	private void showItemDetail(GetItemPoolDetailByExamIdBean bean){
		GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean itemDetail =
				bean.getExamItemDetailVo();
		tvJudgeType.setText((currentPage + 1) + "、" + itemDetail.getItemTypeName());
		tvJudgeName.setText(itemDetail.getItemContent());
		// Past the end time the answer area opens. For example, with an end time of 1000 and now
		// at 1001, the given answer, right answer and analysis show; at 1000 or earlier the
		// analysis area is hidden.
		if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(endTime)){
			tvJudgeYourAnswerTitle.setVisibility(View.VISIBLE);
			tvJudgeYourAnswer.setVisibility(View.VISIBLE);
			// The given answer text is set only when it is non-empty; otherwise the view keeps its
			// previous text.
			if (itemDetail.getResultOptionNo() != null &&
					!TextUtils.isEmpty(itemDetail.getResultOptionNo())){
				tvJudgeYourAnswer.setText(itemDetail.getResultOptionNo());
			}
			llJudgeAnalysisArea.setVisibility(View.VISIBLE);
			tvJudgeRightAnswer.setText(itemDetail.getItemAnswer());
			tvJudgeAnalysis.setText(itemDetail.getItemAnalysis());
		}else {
			llJudgeAnalysisArea.setVisibility(View.GONE);
		}
		imgAdapter.setItems(itemDetail.getPoolImageList());
		if (itemDetail != null){
			// Selection mirrors the stored option: "F" selects false, "T" selects true, and any
			// other value leaves both as they were.
			if ("F".equals(itemDetail.getResultOptionNo())){
				tvJudgeTrue.setSelected(false);
				tvJudgeFalse.setSelected(true);
			}else if ("T".equals(itemDetail.getResultOptionNo())){
				tvJudgeTrue.setSelected(true);
				tvJudgeFalse.setSelected(false);
			}
		}else {
			tvJudgeTrue.setSelected(false);
			tvJudgeFalse.setSelected(false);
		}
		examItemResultId = itemDetail.getExamItemResultId();
	}

	@OnClick(R.id.tv_judge_true)
	void tvJudgeTrueOnclick(){
		// Answers are accepted only before the end time and only when ClickUtil.isFastClick()
		// returns true.
		if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(endTime)){
			if (ClickUtil.isFastClick()){
				tvJudgeTrue.setSelected(true);
				tvJudgeFalse.setSelected(false);
				ExamAnswerEvent event = new ExamAnswerEvent();
				event.setExamItem(buildAnswer("T"));
				event.setType("judge");
				//从0开始
				event.setPosition(currentPage);
				EventBus.getInstance().post(event);
				// Clearing the kept detail makes the next view creation fetch the question again
				// instead of showing the copy from before the answer.
				itemDetail = null;
			}
		}
	}

	@OnClick(R.id.tv_judge_false)
	void tvJudgeFalseOnclick(){
		if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(endTime)){
			if (ClickUtil.isFastClick()){
				tvJudgeTrue.setSelected(false);
				tvJudgeFalse.setSelected(true);
				ExamAnswerEvent event = new ExamAnswerEvent();
				event.setExamItem(buildAnswer("F"));
				event.setType("judge");
				//从0开始
				event.setPosition(currentPage);
				EventBus.getInstance().post(event);
				// Same flow as the true handler, with option "F".
				itemDetail = null;
			}
		}
	}

	/**
	 * Pairs the chosen option with examItemResultId from the last shown detail; until a detail is
	 * shown, that id is still null.
	 */
	private AnswerExamItemEntity buildAnswer(String optionNo){
		AnswerExamItemEntity answerEntity = new AnswerExamItemEntity();
		answerEntity.setOptionNo(optionNo);
		answerEntity.setExamItemResultId(examItemResultId);
		return answerEntity;
	}
}

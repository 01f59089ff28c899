/*
 * Shows one single-choice homework question and reports the option the user picks. onCreateView
 * reads the index and the question total from the arguments and seven values from the activity
 * intent. It then sets up the image and option lists and either redraws the cached detail or
 * fetches it through loadItemPool, whose "00" result goes to showItemDetail. showItemDetail
 * records itemId and the option list that later taps and buildAnswerEntity rely on. Taps are
 * accepted only for status "0", "1" or "2" before finishTime and post a SingleAnswerEvent, while
 * the menu posts NextQuestionEvent or SubmitAnswerEvent on the same EventBus.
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
import android.view.MenuItem;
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
import com.fenvonia.modulehomework.adapter.SingleImgAdapter;
import com.fenvonia.modulehomework.adapter.SingleOptionAdapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;
import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;
import com.fenvonia.modulehomework.entity.SelectItemPoolDetailByHomeworkIdEntity;
import com.fenvonia.modulehomework.event.SubmitAnswerEvent;
import com.fenvonia.modulehomework.event.NextQuestionEvent;
import com.fenvonia.modulehomework.event.SingleAnswerEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选题
 **/

public class SingleFragment extends Fragment{

  @BindView(R.id.tv_single_type)
  TextView tvSingleType;
  @BindView(R.id.tv_single_count)
  TextView tvSingleCount;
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

  private SingleOptionAdapter optionAdapter;
  private SingleImgAdapter imgAdapter;
  /**
   * All but itemId come from activity intent extras. itemId is set only by showItemDetail, so an
   * answer built before the question loads carries a null item id. finishTime goes to
   * Long.parseLong and must be numeric.
   */
  private String homeworkId, homeworkClassId, classId, homeworkResultId, itemId, studentRoleId, status,finishTime;
  /**
   * Zero-based index: sent as the item number, shown plus one in the counter, and used as the
   * answer event position and the submit index.
   */
  private int currentPage;
  /**
   * Shown after the slash in the counter; it stays 0 when the fragment has no arguments.
   */
  private int sizeAllQuestion;
  /**
   * Cached response, set only on result "00". It is cleared after each answer and on submit, so
   * the next view creation requests the question again.
   */
  private SelectItemPoolDetailByHomeworkIdBean itemPoolDetail;
  private HomeworkService apiService;
  private LinearLayoutManager imgLayoutManager;
  private LinearLayoutManager optionLayoutManager;
  /**
   * Empty until showItemDetail replaces it, so a tap before loading redraws against an empty list.
   */
  private List<PoolAnswerListBean> poolAnswers = new ArrayList<>();
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_single,container,false);
    ButterKnife.bind(this,view);
    apiService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
    Bundle bundle = getArguments();
    if(bundle != null){
      currentPage = bundle.getInt("currentPage");
      sizeAllQuestion = bundle.getInt("sizeAllQuestion");
    }
    homeworkId = getActivity().getIntent().getStringExtra("homeworkId");
    homeworkClassId = getActivity().getIntent().getStringExtra("homeworkClassId");
    classId = getActivity().getIntent().getStringExtra("classId");
    homeworkResultId = getActivity().getIntent().getStringExtra("homeworkResultId");
    studentRoleId = getActivity().getIntent().getStringExtra("studentRoleId");
    status = getActivity().getIntent().getStringExtra("status");
    finishTime = getActivity().getIntent().getStringExtra("finishTime");
    rvSingleOption.setNestedScrollingEnabled(false);
    imgAdapter = new SingleImgAdapter<>(getActivity());
    imgLayoutManager= new LinearLayoutManager(getActivity());
    imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvSingleImg.setAdapter(imgAdapter);
    rvSingleImg.setLayoutManager(imgLayoutManager);
    optionAdapter = new SingleOptionAdapter(getActivity());
    optionLayoutManager = new LinearLayoutManager(getActivity());
    rvSingleOption.setAdapter(optionAdapter);
    rvSingleOption.setLayoutManager(optionLayoutManager);

    // The adapters are created above because showItemDetail fills them immediately when the cache
    // is present.
    if(itemPoolDetail == null){//选择题题目明细为空的话，重新加载数据
      loadItemPool(buildItemPoolEntity());
    } else {
      showItemDetail(itemPoolDetail);//数据不为空，直接填充
    }
    rvSingleImg.addOnItemTouchListener(new ItemClickListener(rvSingleImg) {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder) {
        // Only image rows open the viewer, using the holder's imageId; long presses do nothing.
        if(holder instanceof SingleImgAdapter.SingleImgViewHolder){ //点击图片查看大图
          SingleImgAdapter.SingleImgViewHolder viewHolder = ((SingleImgAdapter.SingleImgViewHolder) holder);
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
    // Both conditions must hold, e.g. status "3" leaves the options without a listener even before
    // the deadline. Because && short-circuits, finishTime is parsed here only for status "0", "1"
    // or "2", whereas showItemDetail parses it on every draw.
    if(("0".equals(status)||"1".equals(status)||"2".equals(status))&& TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)){
      //选择选项之后更新观察者、选项对应颜色
      optionAdapter.setOnOptionClickListener(new SingleOptionAdapter.OptionClickListener() {
        @Override
        public void onOptionClick(RecyclerView.ViewHolder holder) {
          // The tap is handled only when ClickUtil.isFastClick() returns true.
          if(ClickUtil.isFastClick()){
            SingleOptionAdapter.SingleSelectOptionViewHolder optionViewHolder = (SingleOptionAdapter.SingleSelectOptionViewHolder) holder;
            // On a tap the second argument is null and the third is the tapped label, whereas
            // showItemDetail passes the stored homework item result and a null label.
            optionAdapter.setData(poolAnswers, null, optionViewHolder.tvSingleOption.getText().toString());
            SingleAnswerEvent singleAnswerEvent = new SingleAnswerEvent();
            // The event carries the full answer entity, the title "single" and the zero-based
            // position of this question.
            singleAnswerEvent.setAnswerItem(buildAnswerEntity(optionViewHolder.optionNo));
            singleAnswerEvent.setTitle("single");
            singleAnswerEvent.setPosition(currentPage);
            EventBus.getInstance().post(singleAnswerEvent);
            // Forces a fresh request the next time this view is created, instead of redrawing the
            // data fetched before the answer.
            itemPoolDetail = null;//单选题目明细置空
          }
        }
      });
    }
    setHasOptionsMenu(true);
    return view;
  }

  /**
   * Combines the intent ids with itemId from the last showItemDetail. Text and image are set to
   * null, so the answer is carried by the option number alone.
   */
  private AnswerHomeworkItemV2Entity buildAnswerEntity(String optionNo){
    AnswerHomeworkItemV2Entity answerSingleEntity = new AnswerHomeworkItemV2Entity();
    answerSingleEntity.setItemId(itemId);
    answerSingleEntity.setHomeworkClassId(homeworkClassId);
    answerSingleEntity.setHomeworkId(homeworkId);
    answerSingleEntity.setClassId(classId);
    answerSingleEntity.setHomeworkResultId(homeworkResultId);
    answerSingleEntity.setOptionNo(optionNo);
    answerSingleEntity.setAnswerContent(null);
    answerSingleEntity.setAnswerImage(null);
    return answerSingleEntity;
  }

  /**
   * Request body: the zero-based index as a string (e.g. "4" for the fifth question), the homework
   * and class ids, and studentRoleId sent as the member role id.
   */
  private SelectItemPoolDetailByHomeworkIdEntity buildItemPoolEntity(){
    SelectItemPoolDetailByHomeworkIdEntity select = new SelectItemPoolDetailByHomeworkIdEntity();
    select.setItemNo(currentPage+"");
    select.setHomeworkId(homeworkId);
    select.setHomeworkClassId(homeworkClassId);
    select.setMemberRoleId(studentRoleId);
    return select;
  }

  /**
   * 加载题目内容等
   */
  private void loadItemPool(SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetail){
    // Fetches this question. Only "00" fills the view and "91" starts a re-login; other result
    // codes are dropped without a message. Errors show a snackbar on the option list. The object
    // from getActivity() must be a BaseActivity for the cast after the request.
    Subscription s = apiService.selectItemPoolDetailByHomeworkId(selectItemPoolDetail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
              @Override
              public void onCompleted() {}

              @Override
              public void onError(Throwable e) {
                ThrowableUtil.showSnackBar(e,rvSingleOption);
              }

              @Override
              public void onNext(Object o) {
                handleBean((SelectItemPoolDetailByHomeworkIdBean)o);
              }

              public void handleBean(SelectItemPoolDetailByHomeworkIdBean bean){
                if("00".equals(bean.getResultCd())){
                  itemPoolDetail = bean;
                  showItemDetail(itemPoolDetail);
                } else if("91".equals(bean.getResultCd())) {
                  ReLoginUtil.reLogin();
                }
              }
            });
    ((BaseActivity) getActivity()).subscriptions.add(s);
  }

  /**
   * 填充具体数据
   */
  private void showItemDetail(SelectItemPoolDetailByHomeworkIdBean bean) {
    ItemPoolDetailBean poolDetailBean = bean.getItemPoolDetail();
    tvSingleType.setText(poolDetailBean.getItemTypeName());
    // Counter example: currentPage 2 with sizeAllQuestion 10 shows "3/10". Here the type label
    // carries no number.
    tvSingleCount.setText((currentPage + 1) + "/" + sizeAllQuestion);
    tvSingleName.setText(poolDetailBean.getItemContent());
    //已过截止时间
    if(TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)){
      llSingleAnalysisArea.setVisibility(View.VISIBLE);
      tvSingleYourAnswerTitle.setVisibility(View.VISIBLE);
      tvSingleYourAnswer.setVisibility(View.VISIBLE);
      // The user's pick comes from the homework item result. A null result or an empty option
      // number leaves the view's existing text.
      if(poolDetailBean.getHomeworkItemResult() != null && !TextUtils.isEmpty(poolDetailBean.getHomeworkItemResult().getOptionNo())){//用户已选择答案并且答案不为空
        tvSingleYourAnswer.setText(poolDetailBean.getHomeworkItemResult().getOptionNo());
      }
      if(poolDetailBean.getItemAnswer() != null && !poolDetailBean.getItemAnswer().isEmpty()){ //答案不为空
        tvSingleRightAnswer.setText(poolDetailBean.getItemAnswer());
      } else {
        // With no correct answer the row is hidden, and this method never sets it back to visible.
        llSingleRightAnswer.setVisibility(View.GONE);
      }
      if(!TextUtils.isEmpty(poolDetailBean.getItemAnalysis())){
        tvSingleAnalysis.setText(poolDetailBean.getItemAnalysis());
      }
    } else {
      // Before the deadline the answer and analysis area is hidden.
      llSingleAnalysisArea.setVisibility(View.GONE);
    }
    imgAdapter.setItems(poolDetailBean.getPoolImageList());
    // The stored result is handed to the adapter together with a null selected label.
    optionAdapter.setData(poolDetailBean.getPoolAnswerList(),poolDetailBean.getHomeworkItemResult(),null);
    poolAnswers = poolDetailBean.getPoolAnswerList();
    // The only place itemId is set; buildAnswerEntity reads it for every answer.
    itemId = poolDetailBean.getItemId();
  }


  /**
   * next_question posts NextQuestionEvent and consumes the item. submit_answer posts
   * SubmitAnswerEvent with this zero-based position and clears the cache, then still falls
   * through to super.onOptionsItemSelected(item). Any other item goes straight to super.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId() == R.id.next_question){
      EventBus.getInstance().post(new NextQuestionEvent());
      return true;
    } else if(item.getItemId() == R.id.submit_answer){
      SubmitAnswerEvent event = new SubmitAnswerEvent();
      event.setIndex(currentPage);
      EventBus.getInstance().post(event);
      // Clearing the cache makes the next view creation fetch this question again after a submit.
      itemPoolDetail = null;//单选题目明细置空
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}

package com.fenvonia.modulehomework.fragment;

import a.h_2;
import a.i;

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
import com.fenvonia.modulehomework.HomeworkResources;
import com.fenvonia.modulehomework.adapter.SingleImgAdapter;
import com.fenvonia.modulehomework.adapter.SingleOptionAdapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;
import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;
import com.fenvonia.modulehomework.entity.SelectItemPoolDetailByHomeworkIdEntity;
import com.fenvonia.modulehomework.event.HomeworkItemProgress;
import com.fenvonia.modulehomework.event.ResultMarker;
import com.fenvonia.modulehomework.event.SingleAnswerEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选题
 **/

public class SingleFragment extends Fragment{

  @BindView(HomeworkResources.IdRes.tv_single_type)
  TextView tvSingleType;
  @BindView(HomeworkResources.IdRes.tv_single_count)
  TextView tvSingleCount;
  @BindView(HomeworkResources.IdRes.rl_single_head)
  RelativeLayout rlSingleHead;
  @BindView(HomeworkResources.IdRes.tv_single_name)
  TextView tvSingleName;
  @BindView(HomeworkResources.IdRes.rv_single_img)
  RecyclerView rvSingleImg;
  @BindView(HomeworkResources.IdRes.rv_single_option)
  RecyclerView rvSingleOption;
  @BindView(HomeworkResources.IdRes.tv_single_right_answer)
  TextView tvSingleRightAnswer;
  @BindView(HomeworkResources.IdRes.tv_single_your_answer)
  TextView tvSingleYourAnswer;
  @BindView(HomeworkResources.IdRes.tv_single_your_answer_title)
  TextView tvSingleYourAnswerTitle;
  @BindView(HomeworkResources.IdRes.tv_single_analysis)
  TextView tvSingleAnalysis;
  @BindView(HomeworkResources.IdRes.ll_single_analysis_area)
  LinearLayout llSingleAnalysisArea;
  @BindView(HomeworkResources.IdRes.ll_single_right_answer)
  LinearLayout llSingleRightAnswer;

  private SingleOptionAdapter optionAdapter;
  private SingleImgAdapter imgAdapter;
  /**
   * All of these except itemId come from the host intent. itemId is filled only by showItemDetail.
   */
  private String homeworkId, homeworkClassId, classId, homeworkResultId, itemId, studentRoleId, status,finishTime;
  /**
   * Zero-based question index. It stays 0 when no arguments bundle is given.
   */
  private int currentPage;
  /**
   * Total question count shown after the slash in the counter. It is 0 when no bundle is given.
   */
  private int sizeAllQuestion;
  /**
   * Cached detail of this question. It is reset to null after answering or submitting so the next
   * onCreateView reloads it.
   */
  private SelectItemPoolDetailByHomeworkIdBean itemPoolDetail;
  private HomeworkService apiService;
  private LinearLayoutManager imgLayoutManager;
  private LinearLayoutManager optionLayoutManager;
  private List<PoolAnswerListBean> poolAnswers = new ArrayList<>();
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(HomeworkResources.LayoutRes.fragment_single,container,false);
    ButterKnife.bind(this,view);
    apiService = HttpMethod.getInstance(LCApplication.getApp()).create(HomeworkService.class);
    Bundle bundle = h();
    if(bundle != null){
      currentPage = bundle.getInt("currentPage");
      sizeAllQuestion = bundle.getInt("sizeAllQuestion");
    }
    homeworkId = l().getIntent().getStringExtra("homeworkId");
    homeworkClassId = l().getIntent().getStringExtra("homeworkClassId");
    classId = l().getIntent().getStringExtra("classId");
    homeworkResultId = l().getIntent().getStringExtra("homeworkResultId");
    studentRoleId = l().getIntent().getStringExtra("studentRoleId");
    status = l().getIntent().getStringExtra("status");
    // finishTime is parsed with Long.parseLong in showItemDetail on every load. Null or
    // non-numeric text throws NumberFormatException.
    finishTime = l().getIntent().getStringExtra("finishTime");
    rvSingleOption.setNestedScrollingEnabled(false);
    imgAdapter = new SingleImgAdapter<>(l());
    imgLayoutManager= new LinearLayoutManager(l());
    imgLayoutManager.b(LinearLayoutManager.HORIZONTAL);
    rvSingleImg.setAdapter(imgAdapter);
    rvSingleImg.setLayoutManager(imgLayoutManager);
    optionAdapter = new SingleOptionAdapter(l());
    optionLayoutManager = new LinearLayoutManager(l());
    rvSingleOption.setAdapter(optionAdapter);
    rvSingleOption.setLayoutManager(optionLayoutManager);

    if(itemPoolDetail == null){//选择题题目明细为空的话，重新加载数据
      loadItemPool(buildItemPoolEntity());
    } else {
      showItemDetail(itemPoolDetail);//数据不为空，直接填充
    }
    rvSingleImg.a(new ItemClickListener(rvSingleImg) {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder) {
        if(holder instanceof SingleImgAdapter.SingleImgViewHolder){ //点击图片查看大图
          SingleImgAdapter.SingleImgViewHolder viewHolder = ((SingleImgAdapter.SingleImgViewHolder) holder);
          PhotoViewDialog photoViewDialog = new PhotoViewDialog(l());
          photoViewDialog.setUrl(viewHolder.imageId);
          photoViewDialog.loadImage();
          photoViewDialog.show();
        }
      }

      @Override
      public void onItemLongClick(RecyclerView.ViewHolder holder) {

      }
    });
    // Answering is wired only for status "0", "1" or "2" and only before finishTime. For any other
    // status, the && stops before finishTime is parsed here.
    if(("0".equals(status)||"1".equals(status)||"2".equals(status))&& TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)){
      //选择选项之后更新观察者、选项对应颜色
      optionAdapter.setOnOptionClickListener(new SingleOptionAdapter.OptionClickListener() {
        @Override
        public void onOptionClick(RecyclerView.ViewHolder holder) {
          if(ClickUtil.isFastClick()){
            SingleOptionAdapter.SingleSelectOptionViewHolder optionViewHolder = (SingleOptionAdapter.SingleSelectOptionViewHolder) holder;
            // The clicked option's text is the selection, and null goes where showItemDetail
            // passes the loaded item result.
            optionAdapter.setData(poolAnswers, null, optionViewHolder.tvSingleOption.getText().toString());
            SingleAnswerEvent singleAnswerEvent = new SingleAnswerEvent();
            // The answer reads itemId, which showItemDetail sets, so the item must have loaded
            // first.
            singleAnswerEvent.setAnswerItem(buildAnswerEntity(optionViewHolder.optionNo));
            singleAnswerEvent.setTitle("single");
            singleAnswerEvent.setPosition(currentPage);
            EventBus.getDefault().post(singleAnswerEvent);
            // Clearing the cache forces a reload on the next onCreateView, so the question is
            // redrawn with the answer just posted.
            itemPoolDetail = null;//单选题目明细置空
          }
        }
      });
    }
    d(true);
    return view;
  }

  /**
   * Builds a single-choice answer in which only the option number varies per click. Answer content
   * and image are always null.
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

  private SelectItemPoolDetailByHomeworkIdEntity buildItemPoolEntity(){
    SelectItemPoolDetailByHomeworkIdEntity select = new SelectItemPoolDetailByHomeworkIdEntity();
    // The item number is zero-based text, so currentPage 4 becomes "4". memberRoleId takes
    // studentRoleId.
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
    // from l() must be a BaseActivity for the cast after the request.
    i s = apiService.selectItemPoolDetailByHomeworkId(selectItemPoolDetail)
            .b(a.g.a_2.a())
            .a(a.a.b.a_2.a())
            .b(new h_2() {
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
    ((BaseActivity) l()).subscriptions.a(s);
  }

  /**
   * 填充具体数据
   */
  private void showItemDetail(SelectItemPoolDetailByHomeworkIdBean bean) {
    ItemPoolDetailBean poolDetailBean = bean.getItemPoolDetail();
    tvSingleType.setText(poolDetailBean.getItemTypeName());
    // The counter is one-based: currentPage 2 with sizeAllQuestion 10 shows "3/10".
    tvSingleCount.setText((currentPage + 1) + "/" + sizeAllQuestion);
    tvSingleName.setText(poolDetailBean.getItemContent());
    //已过截止时间
    if(TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)){
      // Past finishTime, the review area is shown. "Your answer" comes from the saved homework
      // item result; when there is none or its option number is empty, the view keeps its layout
      // text.
      llSingleAnalysisArea.setVisibility(View.VISIBLE);
      tvSingleYourAnswerTitle.setVisibility(View.VISIBLE);
      tvSingleYourAnswer.setVisibility(View.VISIBLE);
      if(poolDetailBean.getHomeworkItemResult() != null && !TextUtils.isEmpty(poolDetailBean.getHomeworkItemResult().getOptionNo())){//用户已选择答案并且答案不为空
        tvSingleYourAnswer.setText(poolDetailBean.getHomeworkItemResult().getOptionNo());
      }
      if(poolDetailBean.getItemAnswer() != null && !poolDetailBean.getItemAnswer().isEmpty()){ //答案不为空
        tvSingleRightAnswer.setText(poolDetailBean.getItemAnswer());
      } else {
        // The correct-answer row is hidden when the item has no answer.
        llSingleRightAnswer.setVisibility(View.GONE);
      }
      if(!TextUtils.isEmpty(poolDetailBean.getItemAnalysis())){
        tvSingleAnalysis.setText(poolDetailBean.getItemAnalysis());
      }
    } else {
      llSingleAnalysisArea.setVisibility(View.GONE);
    }
    imgAdapter.setItems(poolDetailBean.getPoolImageList());
    optionAdapter.setData(poolDetailBean.getPoolAnswerList(),poolDetailBean.getHomeworkItemResult(),null);
    poolAnswers = poolDetailBean.getPoolAnswerList();
    // buildAnswerEntity reads itemId, so it must be set here before any answer is built.
    itemId = poolDetailBean.getItemId();
  }


  /**
   * next_question posts ResultMarker and consumes the item. submit_answer posts
   * HomeworkItemProgress with this zero-based position and clears the cache, then still falls
   * through to super.a(item). Any other item goes straight to super.
   */
  @Override
  public boolean a(MenuItem item) {
    if(item.getItemId() == HomeworkResources.IdRes.next_question){
      EventBus.getDefault().post(new ResultMarker());
      return true;
    } else if(item.getItemId() == HomeworkResources.IdRes.submit_answer){
      HomeworkItemProgress homeworkItemProgress = new HomeworkItemProgress();
      homeworkItemProgress.setPosition(currentPage);
      EventBus.getDefault().post(homeworkItemProgress);
      itemPoolDetail = null;//单选题目明细置空
    }
    return super.a(item);
  }

  @Override
  public void f() {
    super.f();
  }
}

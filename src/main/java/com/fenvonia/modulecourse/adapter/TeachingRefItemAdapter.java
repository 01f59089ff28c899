/*
 * Lists the interactive questions of one lesson with their type, answer state, text and an
 * optional picture grid, and lets the user answer or review each one in a PalistDialog. Tapping
 * the state area or the view/answer label opens the same dialog. A submitted answer goes to
 * CourseApi.answerLearningItem on an IO thread, and its result is handled on the main thread. When
 * the server returns result code "00", refreshLearningInfo fetches the question list again,
 * replaces the rows through setItems and posts an AnsweredEvent on the shared EventBus. The three
 * ids given to the constructor go into both requests.
 */
package com.fenvonia.modulecourse.adapter;

import rx.Subscriber;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.StringUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.api.CourseApi;
import com.fenvonia.modulecourse.event.AnsweredEvent;
import com.fenvonia.modulecourse.bean.AnswerLearningItemBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.dialog.PalistDialog;
import com.fenvonia.modulecourse.entity.AnswerLearningItemEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeachingRefItemAdapter<T> extends RecyclerView.Adapter {

    private List<T> items;
    private Context context;
    private String teachingRefId;
    private String teachingContentId;
    private String teachingRefLearningId;
    /**
     * Built once per adapter from the HttpMethod instance for the context and used for both the
     * answer request and the refresh request.
     */
    private CourseApi learningApi;


    public TeachingRefItemAdapter(Context context,String teachingRefId,String teachingContentId,String teachingRefLearningId){
        this.context = context;
        this.teachingRefId=teachingRefId;
        this.teachingContentId=teachingContentId;
        this.teachingRefLearningId=teachingRefLearningId;
        learningApi = HttpMethod.getInstance(context).create(CourseApi.class);
    }

    /**
     * Takes a raw List, and the refresh passes the server's question list here directly. Elements
     * must be GetTeachingRefItemLearningInfoBean.LearningItemListBean, because onBindViewHolder
     * casts each one to that type.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_ref_item, parent, false);
        return new TeachingRefItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TeachingRefItemViewHolder holder = (TeachingRefItemViewHolder)viewHolder;
        // Declared final so the click listeners below capture the item bound at this moment; a
        // recycled holder gets new listeners on its next bind, and these are replaced.
        final GetTeachingRefItemLearningInfoBean.LearningItemListBean item = (GetTeachingRefItemLearningInfoBean.LearningItemListBean)items.get(position);

        // Item type codes are strings: 0 single choice, 1 multiple choice, 2 open single choice, 3
        // open multiple choice, 4 true/false; any other code falls back to the single-choice
        // label.
        switch(item.getItemType()) {
            case "0":
                holder.tvItemType.setText("互动题目:(单选题)");
                break;
            case "1":
                holder.tvItemType.setText("互动题目:(多选题)");
                break;
            case "2":
                holder.tvItemType.setText("互动题目:(开放型单选题)");
                break;
            case "3":
                holder.tvItemType.setText("互动题目:(开放型多选题)");
                break;
            case "4":
                holder.tvItemType.setText("互动题目:(判断题)");
                break;
            default:
                holder.tvItemType.setText("互动题目:(单选题)");
                break;
        }

        /**
         * 根据是否已回答显示回答状态
         */
        if(item.getUserAnswer()==null||"".equals(item.getUserAnswer())){
            // A null or empty user answer counts as unanswered: the status text shows, the
            // right/wrong icon is hidden and the label invites an answer (回答).
            holder.tvHasUserAnswer.setText("未回答");
            holder.tvHasUserAnswer.setVisibility(View.VISIBLE);
            holder.ivRightOrWrong.setVisibility(View.GONE);
            holder.tvShowPalist.setText("回答");
        }else{
            // Right means the stored answer equals the key as exact strings, so "AB" against "AB"
            // is right and "BA" against "AB" is wrong; open types 2 and 3 count as right whenever
            // any answer exists. The status text is still set but hidden, since only the icon
            // shows for answered rows.
            if((item.getUserAnswer()!=null&&item.getItemAnswer()!=null&&item.getUserAnswer().equals(item.getItemAnswer()))||"2".equals(item.getItemType())||"3".equals(item.getItemType())){
                holder.tvHasUserAnswer.setText("回答正确");
                holder.tvHasUserAnswer.setVisibility(View.GONE);
                holder.ivRightOrWrong.setVisibility(View.VISIBLE);
                holder.ivRightOrWrong.setImageResource(R.drawable.right);
            }else {
                holder.tvHasUserAnswer.setText("回答错误");
                holder.tvHasUserAnswer.setVisibility(View.GONE);
                holder.ivRightOrWrong.setVisibility(View.VISIBLE);
                holder.ivRightOrWrong.setImageResource(R.drawable.wrong);
            }
            // Answered rows offer review (查看) instead of answering.
            holder.tvShowPalist.setText("查看");
        }
        holder.tvItemContent.setText(item.getItemContent());
        /**
         * 点击提示查看或回答
         */
        holder.rlHasUserAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog for this item; the state area here and tvShowPalist
                // below install the same flow.
                final PalistDialog dialog = new PalistDialog(context);
                // The key and analysis show only when the item has a non-empty answer key; a
                // missing analysis reads 无 (none).
                if(item.getItemAnswer()!=null && !"".equals(item.getItemAnswer()) ){
                    String analysis = "无";
                    if(item.getItemAnalysis()!=null){
                        analysis  = item.getItemAnalysis() ;
                    }
                    dialog.showAnalysis("正确答案:"+ item.getItemAnswer(), "[解析]\n\b"+ analysis);

                }
                // Open types with a user answer show the analysis under an empty answer title; if
                // the item also has a key, showAnalysis runs twice and this call comes last.
                if(("2".equals(item.getItemType())||"3".equals(item.getItemType()))&&(item.getUserAnswer()!=null &&!item.getUserAnswer().isEmpty())){
                    String analysis = "无";
                    if(item.getItemAnalysis()!=null){
                        analysis  = item.getItemAnalysis() ;
                    }
                    dialog.showAnalysis("", "[解析]\n\b"+ analysis);
                }

                // Dismiss and cancel both just close the dialog without sending anything.
                dialog.showItem(item);
                dialog.setDismissClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setSubmitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty answer keeps the dialog open with a prompt to make a choice,
                        // and nothing is sent.
                        if("".equals(dialog.getAnswer())){
                            ToastUtil.showShortToast("请做出选择");
                        }else{
                            // Submit is disabled before the request starts and enabled again in
                            // onError or on any reply, whatever its result code.
                            dialog.setSubmitEnabled(false);
                            dialog.dismiss();
                            // 对答案排序
                            String itemAnswer = StringUtil.sortString(dialog.getAnswer());
                            // 提交答案
                            AnswerLearningItemEntity answerLearningItemEntity = new AnswerLearningItemEntity();
                            // The request combines the item's own ids with the three lesson-wide
                            // ids from the constructor.
                            answerLearningItemEntity.setItemAnswer(itemAnswer);
                            answerLearningItemEntity.setItemId(item.getItemId());
                            answerLearningItemEntity.setTeachingItemLinkId(item.getTeachingItemLinkid());
                            answerLearningItemEntity.setTeachingRefId(teachingRefId);
                            answerLearningItemEntity.setTeachingContentId(teachingContentId);
                            answerLearningItemEntity.setTeachingRefLearningId(teachingRefLearningId);
                            // 请求提交答案接口
                            learningApi.answerLearningItem(answerLearningItemEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed request only re-enables submit on the
                                            // already dismissed dialog; no message is shown and
                                            // the rows keep their old state.
                                            dialog.setSubmitEnabled(true);
                                        }

                                        @Override
                                        public void onNext(Object o) {
                                            // The subscriber is untyped, so the reply is cast here
                                            // and must be an AnswerLearningItemBean.
                                            handleAnswer((AnswerLearningItemBean) o);
                                        }

                                        /**
                                         * 处理答案项
                                         */
                                        public void handleAnswer(AnswerLearningItemBean answerLearningItemBean){
                                            // Only result code "00" goes on to reload the list;
                                            // any other code leaves the rows showing the state
                                            // from before the answer.
                                            dialog.setSubmitEnabled(true);
                                            //如果请求返回成功
                                            if("00".equals(answerLearningItemBean.getResultCd())){
                                                //刷新练习列表
                                                GetTeachingRefItemLearningInfoEntity infoEntity = new GetTeachingRefItemLearningInfoEntity();
                                                infoEntity.setTeachingContentId(teachingContentId);
                                                infoEntity.setTeachingRefLearningId(teachingRefLearningId);
                                                refreshLearningInfo(infoEntity);
                                            }
                                        }
                                    });
                        }
                    }
                });
                dialog.show();

            }
        });
        // Opens the same dialog flow as the state-area handler above, from the view/answer label.
        holder.tvShowPalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PalistDialog dialog = new PalistDialog(context);
                if(item.getItemAnswer()!=null && !"".equals(item.getItemAnswer()) ){
                    String analysis = "无";
                    if(item.getItemAnalysis()!=null){
                        analysis  = item.getItemAnalysis() ;
                    }
                    dialog.showAnalysis("正确答案:"+ item.getItemAnswer(), "[解析]\n\b"+ analysis);
                }
                if(("2".equals(item.getItemType())||"3".equals(item.getItemType()))&&(item.getUserAnswer()!=null&&!item.getUserAnswer().isEmpty())){
                    String analysis = "无";
                    if(item.getItemAnalysis()!=null){
                        analysis  = item.getItemAnalysis() ;
                    }
                    dialog.showAnalysis("", "[解析]\n\b"+ analysis);
                }

                dialog.showItem(item);
                dialog.setDismissClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setSubmitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if("".equals(dialog.getAnswer())){
                            ToastUtil.showShortToast("请做出选择");
                        }else{
                            dialog.setSubmitEnabled(false);
                            dialog.dismiss();
                            // 对答案排序
                            String itemAnswer = StringUtil.sortString(dialog.getAnswer());
                            // 提交答案
                            AnswerLearningItemEntity answerLearningItemEntity = new AnswerLearningItemEntity();
                            answerLearningItemEntity.setItemAnswer(itemAnswer);
                            answerLearningItemEntity.setItemId(item.getItemId());
                            answerLearningItemEntity.setTeachingItemLinkId(item.getTeachingItemLinkid());
                            answerLearningItemEntity.setTeachingRefId(teachingRefId);
                            answerLearningItemEntity.setTeachingContentId(teachingContentId);
                            answerLearningItemEntity.setTeachingRefLearningId(teachingRefLearningId);
                            // 请求提交答案接口
                            learningApi.answerLearningItem(answerLearningItemEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber() {

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            dialog.setSubmitEnabled(true);
                                        }

                                        @Override
                                        public void onNext(Object o) {
                                            handleAnswer((AnswerLearningItemBean) o);
                                        }
                                        /**
                                         * 处理答案项
                                         */
                                        public void handleAnswer(AnswerLearningItemBean answerLearningItemBean){
                                            dialog.setSubmitEnabled(true);
                                            //如果请求返回成功
                                            if("00".equals(answerLearningItemBean.getResultCd())){
                                                //刷新练习列表
                                                GetTeachingRefItemLearningInfoEntity infoEntity = new GetTeachingRefItemLearningInfoEntity();
                                                infoEntity.setTeachingContentId(teachingContentId);
                                                infoEntity.setTeachingRefLearningId(teachingRefLearningId);
                                                // As above, a "00" reply reloads every row of this
                                                // lesson.
                                                refreshLearningInfo(infoEntity);
                                            }
                                        }
                                    });
                        }
                    }
                });
                dialog.show();

            }
        });

        // Builds a new adapter and a 3-column grid each time a row with pictures is bound; a row
        // without pictures drops the grid a recycled row may still hold.
        if(item.getPiList()!=null&&!item.getPiList().isEmpty()) {
            final PictureAdapter pictureAdapter = new PictureAdapter(this.context);
            // 创建GridLayoutManager: 参数3为列数
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.rvPilist.setAdapter(pictureAdapter);
            holder.rvPilist.setLayoutManager(gridLayoutManager);
            pictureAdapter.setItems(item.getPiList());
        } else {
            holder.rvPilist.setAdapter(null);
        }

    }

    /**
     * 刷新讲次的练习情况
     */
    private void refreshLearningInfo(GetTeachingRefItemLearningInfoEntity getTeachingRefItemLearningInfoEntity){
        // Fetches the lesson's question list again on an IO thread. Errors are ignored, so a
        // failed refresh leaves the current rows and posts no event.
        learningApi.getTeachingRefItemLearningInfo(getTeachingRefItemLearningInfoEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // The reply is cast to GetTeachingRefItemLearningInfoBean before it is handled.
                handleLearningInfo((GetTeachingRefItemLearningInfoBean)o);
            }

            public void handleLearningInfo(GetTeachingRefItemLearningInfoBean getTeachingRefItemLearningInfoBean){
                // setItems replaces the whole list and rebinds every row, so each answer state and
                // label updates at once.
                setItems(getTeachingRefItemLearningInfoBean.getLearningItemList());
                // Stays true only if every item has a non-null userAnswer. An empty list also
                // gives true. Unlike the row display, an empty string counts as answered here.
                boolean allAnswered = true;
                for (GetTeachingRefItemLearningInfoBean.LearningItemListBean learningItemListBean : getTeachingRefItemLearningInfoBean.getLearningItemList()) {
                    if (learningItemListBean.getUserAnswer()==null) {
                        allAnswered= false;
                    }
                }
                // Posted through the EventBus singleton on each successful refresh, whether the
                // value is true or false.
                EventBus.getInstance().post(new AnsweredEvent(allAnswered));
            }

        });
    }

    @Override
    public int getItemCount() {
        // Before setItems runs, the list is null and no rows are shown.
        return null == items ? 0 :items.size();
    }

    public static class TeachingRefItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.rl_has_user_answer)
        RelativeLayout rlHasUserAnswer;
        @BindView(R.id.tv_show_palist)
        TextView tvShowPalist;
        @BindView(R.id.tv_item_content)
        TextView tvItemContent;
        @BindView(R.id.tv_has_user_answer)
        TextView tvHasUserAnswer;
        @BindView(R.id.iv_right_or_wrong)
        ImageView ivRightOrWrong;
        @BindView(R.id.rv_pilist)
        RecyclerView rvPilist;

        public TeachingRefItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }

}

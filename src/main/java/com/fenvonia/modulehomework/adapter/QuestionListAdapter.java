/*
 * Shows a numbered list of finished homework questions, each with its type, content and a result
 * icon. setItems stores the list and refreshes the RecyclerView. Each bind numbers the row from
 * its position, sets the two texts, picks the icon from answerResult and stores the position on
 * the holder.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.SelectSingleHomeworkItemFinishedBean;

import java.util.List;

public class QuestionListAdapter<T> extends RecyclerView.Adapter {

    private Context context;

    public QuestionListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Must hold SelectSingleHomeworkItemFinishedBean.DataBean elements despite the type parameter,
     * since onBindViewHolder casts each one; any other element type throws ClassCastException.
     */
    private List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_question_list, parent, false);
        return new QuestionListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionListViewHolder questionListViewHolder = (QuestionListViewHolder) holder;
        SelectSingleHomeworkItemFinishedBean.DataBean dataBean = (SelectSingleHomeworkItemFinishedBean.DataBean) items.get(position);
        // The expression evaluates left to right, so position + 1 is added as numbers before the
        // string join: position 0 shows "1、" followed by the type name.
        questionListViewHolder.tvQuestionListType.setText(position + 1 + "、" + dataBean.getItemTypeName());
        questionListViewHolder.tvQuestionListName.setText(dataBean.getItemContent());


        // Every case makes the icon visible. Codes "0" and "3" show icon_true, while "2", any
        // other code and a null result all show icon_false.
        if (dataBean.getAnswerResult() == null) {
            questionListViewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
            questionListViewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_false);
        } else {
            switch (dataBean.getAnswerResult()) {
                case "0":
                case "3":
                    questionListViewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    questionListViewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_true);
                    break;
                case "2":
                    questionListViewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    questionListViewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_false);
                    break;
                default:
                    questionListViewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    questionListViewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_false);
                    break;
            }
        }
        // Stores the bound index on the holder so code that has only the holder can find the row.
        questionListViewHolder.position = position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class QuestionListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_list_type)
        TextView tvQuestionListType;
        @BindView(R.id.tv_question_list_name)
        TextView tvQuestionListName;
        @BindView(R.id.iv_question_list_status)
        ImageView ivQuestionListStatus;
        public int position;

        public QuestionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Lists a question's options, each with its option number and text, and styles the number to show
 * whether the member chose it. The question type fixed at construction picks which of the two
 * number views is used, and setUserAnswer replaces the answer and rebinds every row so the
 * highlight follows it.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean;

import java.util.List;

/**
 * A question's options. Single-choice types show the letter in tvSingleOptionNo, multiple-choice
 * types ("1", "3") in tvMultipleOptionNo; a chosen option has white text on the accent colour.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    private List<PaListBean> list;
    private Context context;
    private String userAnswer;
    private String itemType;

    public OptionAdapter(Context context, String userAnswer, String itemType) {
        this.context = context;
        this.userAnswer = userAnswer;
        this.itemType = itemType;
    }

    public void setList(List<PaListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
        notifyDataSetChanged();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_palist, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        PaListBean option = list.get(position);
        // Types "1" and "3" use the multiple-choice view; any other type, including null, uses the
        // single-choice one.
        boolean multiple = "1".equals(itemType) || "3".equals(itemType);
        // This is a substring test: with userAnswer "AC", options A and C are chosen and B is not.
        // userAnswer must not be null, and an empty string marks none.
        boolean chosen = userAnswer.contains(option.getOptionNo());
        TextView optionNo = multiple ? holder.tvMultipleOptionNo : holder.tvSingleOptionNo;
        // Both views get their visibility on every bind so only the one picked above shows.
        holder.tvSingleOptionNo.setVisibility(multiple ? View.GONE : View.VISIBLE);
        holder.tvMultipleOptionNo.setVisibility(multiple ? View.VISIBLE : View.GONE);
        optionNo.setText(option.getOptionNo());
        // Text and background are set in both states so a reused holder never keeps an earlier
        // row's highlight.
        optionNo.setTextColor(chosen ? Color.WHITE : Color.DKGRAY);
        optionNo.setBackgroundColor(chosen ? ContextCompat.getColor(context, R.color.colorAccent) : Color.LTGRAY);
        holder.tvOptionContent.setText(option.getOptionContent());
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSingleOptionNo;
        public TextView tvMultipleOptionNo;
        TextView tvOptionContent;

        OptionViewHolder(View itemView) {
            super(itemView);
            tvSingleOptionNo = itemView.findViewById(R.id.tv_single_option_no);
            tvMultipleOptionNo = itemView.findViewById(R.id.tv_multiple_option_no);
            tvOptionContent = itemView.findViewById(R.id.tv_option_content);
        }
    }
}

/*
 * Shows graded items as numbered cells: each cell's number is the item's serialNo plus one, in
 * white on a filled background coloured by the result. setList swaps in the list and redraws every
 * cell, and before any list is set the grid is empty.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.ListExamItemResultBean;

import java.util.List;

/**
 * 考核结果: one numbered cell an item, green when answered right ("0"), red when wrong ("2").
 */
public class AssessmentResultAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ListExamItemResultBean.ExamItemResultVoListBean> list;

    public AssessmentResultAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ListExamItemResultBean.ExamItemResultVoListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentResultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssessmentResultViewHolder viewHolder = (AssessmentResultViewHolder) holder;
        ListExamItemResultBean.ExamItemResultVoListBean bean = list.get(position);
        // serialNo is zero-based text: "0" shows as 1 and "9" as 10. Text that is not an integer
        // makes parseInt throw.
        viewHolder.tvQuestionNumber.setText("" + (Integer.parseInt(bean.getSerialNo()) + 1));
        // Only "0" gives color009979. Every other result, not just "2", gives colorEF4949.
        int color = "0".equals(bean.getAnswerResult()) ? R.color.color009979 : R.color.colorEF4949;
        // The text is always white. mutate below gives this cell its own copy of the background
        // drawable, so setting its colour does not recolour other cells that share the same
        // drawable state.
        viewHolder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
        ((GradientDrawable) viewHolder.tvQuestionNumber.getBackground().mutate()).setColor(context.getResources().getColor(color));
        viewHolder.position = "" + position;
    }

    @Override
    public int getItemCount() {
        // A null list means none was set yet, so the grid has no cells.
        return list == null ? 0 : list.size();
    }

    public static class AssessmentResultViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionNumber;
        public String position;

        AssessmentResultViewHolder(View view) {
            super(view);
            tvQuestionNumber = view.findViewById(R.id.tv_question_number);
        }
    }
}

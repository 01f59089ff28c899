/*
 * Shows an answer sheet as numbered cells, one for each exam item, and fills a cell when its item
 * has an answer. setItems stores the items and refreshes the list. Each bind shows serialNo plus
 * one, stores serialNo and the position as strings on the holder, and colors the cell by whether
 * optionNo is empty.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.ListExamItemResultBean;

import java.util.List;

public class SheetAdapter extends RecyclerView.Adapter {

    private Context context;

    public SheetAdapter(Context context) {
        this.context = context;
    }

    private List<ListExamItemResultBean.ExamItemResultVoListBean> items;

    public void setItems(List<ListExamItemResultBean.ExamItemResultVoListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet, parent, false);
        return new SheetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SheetViewHolder sheetViewHolder = (SheetViewHolder) holder;
        // serialNo is parsed as a zero-based integer, so "0" shows as 1 and "4" as 5; a null or
        // non-numeric value throws NumberFormatException.
        sheetViewHolder.tvQuestionNumber.setText("" + (Integer.parseInt(items.get(position).getSerialNo()) + 1));
        sheetViewHolder.serialNo = items.get(position).getSerialNo();
        sheetViewHolder.position = "" + position;
        // An item with an empty or null optionNo gets colorText3 text on colorF5F5F5, and any
        // other item gets white text on color1E9FFF. mutate gives this view its own drawable
        // state, so the fill color does not change other cells sharing the background. The
        // background must be a GradientDrawable or the cast throws.
        if (items.get(position).getOptionNo() == null || TextUtils.isEmpty(items.get(position).getOptionNo())) {
            sheetViewHolder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.colorText3));
            ((GradientDrawable) sheetViewHolder.tvQuestionNumber.getBackground().mutate()).setColor(context.getResources().getColor(R.color.colorF5F5F5));
        } else {
            sheetViewHolder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
            ((GradientDrawable) sheetViewHolder.tvQuestionNumber.getBackground().mutate()).setColor(context.getResources().getColor(R.color.color1E9FFF));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class SheetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_number)
        TextView tvQuestionNumber;

        /**
         * String copies of the item's serialNo and list index, kept for code that has only the
         * holder.
         */
        public String serialNo, position;

        public SheetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

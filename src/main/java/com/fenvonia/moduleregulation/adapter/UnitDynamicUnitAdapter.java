/*
 * Lists unit dynamics in a RecyclerView, each row showing a create time and a content text, with
 * one footer row after them holding a progress bar and a text. setItems replaces the list,
 * addItems appends to it, and setHasMore decides whether the footer is shown or collapsed.
 * getItemCount adds a slot for the footer, getItemViewType marks that last slot as type 1, and the
 * create and bind methods branch on that type.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.librarycommon.view.JustifyTextView;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListUnitDynamicBean;

import java.util.List;

/**
 * 单位动态单位适配器
 */

public class UnitDynamicUnitAdapter<T> extends RecyclerView.Adapter {

    /**
     * Null until setItems, so the count is 0 and not even the footer appears; elements are cast to
     * ListUnitDynamicBean.UnitDynamicVoListBean when bound.
     */
    private List<T> items;
    private boolean hasMore = true;
    private Context context;

    public UnitDynamicUnitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so addItems later appends to that same list and it
     * must be mutable.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        // The notified position is the first appended index: 10 held plus 5 added gives 15 - 5 =
        // 10.
        notifyItemInserted(this.items.size() - items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 is the footer and positions 0 to 2 are rows.
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit_dynamic_unit, parent, false);
            return new UnitDynamicViewHolder(view);
        } else if (viewType == 1) {
            // Inflated against parent without attaching, the footer gets
            // RecyclerView.LayoutParams, the type updateVisibility casts to.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                UnitDynamicViewHolder unitDynamicViewHolder = (UnitDynamicViewHolder) holder;
                ListUnitDynamicBean.UnitDynamicVoListBean unitDynamicVoListBean
                        = (ListUnitDynamicBean.UnitDynamicVoListBean) this.items.get(position);
                // Long.parseLong needs createTime to be whole-number text; anything else, null
                // included, throws NumberFormatException.
                unitDynamicViewHolder.tvCreateTime.setText(TimeUtil.getShortTime(Long.parseLong(unitDynamicVoListBean.getCreateTime())));
                unitDynamicViewHolder.tvContent.setText(unitDynamicVoListBean.getContent());
                break;
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                if (hasMore)
                    footViewHolder.updateVisibility(hasMore);
                else
                    footViewHolder.updateVisibility(hasMore);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty but set list still counts 1, the footer alone.
        return this.items == null ? 0 : this.items.size() + 1;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateVisibility(boolean hasMore) {
            // The params are changed in place and then set back so the view is laid out again at
            // the new size; with hasMore false the row is hidden and also sized 0 by 0.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            if (hasMore) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            this.itemView.setLayoutParams(layoutParams);
        }
    }

    public static class UnitDynamicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_content)
        JustifyTextView tvContent;

        public UnitDynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

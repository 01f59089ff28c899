/*
 * Backs a unit list with one row per unit and, while loading is true, one extra footer row at the
 * end. getItemCount adds the footer, getItemViewType gives type 1 to the position just past the
 * last unit, and onCreateViewHolder and onBindViewHolder split on that type.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListUnitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Enterprises of DepartmentListActivity, with a load-more footer after the last one while a page is
 * loading. Each row's holder keeps its unit's id.
 */
public class UnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ListUnitBean.UnitListBean> list = new ArrayList<>();
    private boolean loading;

    public UnitAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ListUnitBean.UnitListBean> list) {
        // Keeps the caller's list itself, not a copy, so a later addList appends into it.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<ListUnitBean.UnitListBean> list) {
        this.list.addAll(list);
        // The start is the old size: with 10 units and 5 added, the size becomes 15 and rows 10 to
        // 14 are announced.
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Redraws everything, because the footer row appears or goes.
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot after the last unit is type 1; while loading is false that slot does not
        // exist.
        return position == list.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_refresh, parent, false)) {
            };
        }
        return new UnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is not a UnitViewHolder and has nothing to bind.
        if (holder instanceof UnitViewHolder) {
            UnitViewHolder unitViewHolder = (UnitViewHolder) holder;
            ListUnitBean.UnitListBean unit = list.get(position);
            unitViewHolder.tvUnitName.setText(unit.getUnitName());
            unitViewHolder.tvAddress.setText(unit.getAddress());
            // Kept on the holder, and public, so code holding the row can read which unit it
            // shows.
            unitViewHolder.unitId = unit.getUnitId();
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + (loading ? 1 : 0);
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        TextView tvUnitName;
        TextView tvAddress;
        public String unitId;

        UnitViewHolder(View itemView) {
            super(itemView);
            tvUnitName = itemView.findViewById(R.id.tv_unit_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}

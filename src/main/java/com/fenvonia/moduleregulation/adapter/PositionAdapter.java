/*
 * Lists position options and highlights the one whose id equals selectedId. setData supplies the
 * items and the first selection; setSelectedId changes only the selection. Both trigger a full
 * rebind, in which each row compares its bean's id with selectedId to choose the accent colour or
 * black.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListPositionBean;

import java.util.List;

/**
 * 成员职务筛选适配器
 */

public class PositionAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> items;
    /**
     * Must be non-null before any row binds, because binding calls equals on it.
     */
    private String selectedId;

    public PositionAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定数据
     */
    public void setData(List<T> items, String selectedId) {
        this.items = items;
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows repaints both the previously selected entry and the newly selected one.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_position, parent, false);
        return new PositionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PositionViewHolder positionViewHolder = (PositionViewHolder) holder;
        // Items must be ListPositionBean.PositionListBean, or this cast throws.
        ListPositionBean.PositionListBean bean = (ListPositionBean.PositionListBean) items.get(position);

        positionViewHolder.tvPosition.setText(bean.getName());
        positionViewHolder.id = bean.getId();
        // Example: with selectedId "3", only the row whose bean id is "3" gets the accent colour.
        // A null bean id simply compares unequal.
        if (selectedId.equals(positionViewHolder.id)) {
            positionViewHolder.tvPosition.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            positionViewHolder.tvPosition.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        // Null items gives an empty list.
        return items == null ? 0 : items.size();
    }

    public static class PositionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public String id;

        public PositionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

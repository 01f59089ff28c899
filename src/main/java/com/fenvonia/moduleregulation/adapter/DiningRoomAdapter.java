/*
 * Lists canteens by name. Each row holder also keeps the school name, canteen name and canteen id
 * of the item it shows, so code that receives a holder can read them without going back to the
 * list. setItems swaps in a new list and redraws it. Binding casts each item to
 * ListUnitByIdBean.ListUnitBean regardless of T.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListUnitByIdBean;

import java.util.List;

public class DiningRoomAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;
    private Context context;

    public DiningRoomAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dining_room, parent, false);
        DiningRoomHolder diningRoomHolder = new DiningRoomHolder(view);
        return diningRoomHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiningRoomHolder roomHolder = (DiningRoomHolder) holder;
        // The item at this position must be a ListUnitBean, or this cast throws.
        ListUnitByIdBean.ListUnitBean listUnitBean = (ListUnitByIdBean.ListUnitBean) items.get(position);
        roomHolder.tvDiningRoomName.setText(listUnitBean.getCanteenName());
        // These copies are rewritten on every bind, so a recycled holder carries the data of its
        // current position rather than its previous one.
        roomHolder.schoolName=listUnitBean.getSchoolName();
        roomHolder.canteenName=listUnitBean.getCanteenName();
        roomHolder.canteenId=listUnitBean.getId();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public static class DiningRoomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dining_room_icon)
        ImageView ivDiningRoomIcon;
        @BindView(R.id.tv_dining_room_name)
        TextView tvDiningRoomName;
        /**
         * Public and filled only in onBindViewHolder, so they are null until the holder is first
         * bound.
         */
        public String schoolName;
        public String canteenName;
        public String canteenId;

        public DiningRoomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

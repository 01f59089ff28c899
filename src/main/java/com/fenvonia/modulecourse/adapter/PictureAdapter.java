/*
 * Shows a question's pictures, one per row, loaded by Glide from each item's URL with no_img as
 * placeholder; setItems replaces the list and redraws all rows.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean.LearningItemListBean.PiListBean;

import java.util.List;

/**
 * A question's pictures.
 */
public class PictureAdapter extends RecyclerView.Adapter {

    private List<PiListBean> items;
    private Context context;

    public PictureAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PiListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ViewHolder is an empty anonymous subclass, and the row layout's root is itself used
        // as the ImageView at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pilist, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide ties the load to this ImageView, so a reused row drops its old request before the
        // new one starts.
        Glide.with(context).load(items.get(position).getPictureUrl()).apply(new RequestOptions().placeholder(R.drawable.no_img))
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }
}

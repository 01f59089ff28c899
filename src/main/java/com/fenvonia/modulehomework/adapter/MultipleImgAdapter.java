/*
 * Shows a list of homework item images in a RecyclerView, one thumbnail per row. setItems installs
 * a new list and rebinds all rows. Each bind treats the item as a PoolImageV2Bean, loads its image
 * with Glide into the row, and keeps the image id on the holder so code that handles the row knows
 * which image it holds.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean;

import java.util.List;

/**
 * T is not enforced; each element is cast to PoolImageV2Bean when its row binds.
 */
public class MultipleImgAdapter<T> extends RecyclerView.Adapter {

    private List<T> items;
    private Context context;

    /**
     * Swaps the whole list and redraws every row; null leaves the view empty.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public MultipleImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_img, parent, false);
        return new MultipleImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MultipleImgViewHolder holder = (MultipleImgViewHolder) viewHolder;
        // Elements of any other type throw ClassCastException here, at bind time rather than in
        // setItems.
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean result = (SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean) items.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.no_img)
                .centerCrop();
        // The image id is used as the address with a width-320 resize query appended; no_img fills
        // the view while loading and the picture is center-cropped.
        Glide.with(context)
                .load(result.getImageId() + "?x-oss-process=image/resize,w_320")
                .apply(options)
                .into(holder.ivMultipleImg);
        // Rewritten on each bind, so a recycled holder never keeps the id of an earlier row.
        holder.imageId = result.getImageId();
    }

    @Override
    public int getItemCount() {
        // Before any setItems call the list is null and the adapter reports no rows.
        return items == null ? 0 : items.size();
    }

    public static class MultipleImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_multiple_img)
        public ImageView ivMultipleImg;

        public String imageId;

        public MultipleImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows homework pool images as thumbnails in a RecyclerView. setItems swaps in a new list and
 * redraws. Each bind casts the item to a PoolImageV2Bean, loads a resized copy of its image
 * through Glide with a placeholder, and stores the image id on the holder.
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

public class SingleImgAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> items;

    public SingleImgAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is allowed and yields zero rows.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_img, parent, false);
        return new SingleImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SingleImgViewHolder holder = (SingleImgViewHolder) viewHolder;
        // T is unchecked here: any other element type makes this cast throw ClassCastException.
        final SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean bean = (SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean) items.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.no_img).centerCrop();
        // The image id serves as the URL, with a fixed width-resize query appended.
        Glide.with(context)
                .load(bean.getImageId() + "?x-oss-process=image/resize,w_320")
                .apply(options)
                .into(holder.ivSingleImg);
        // Lets code holding this holder find out which image the row shows.
        holder.imageId = bean.getImageId();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class SingleImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_single_img)
        public ImageView ivSingleImg;
        public String imageId;

        public SingleImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

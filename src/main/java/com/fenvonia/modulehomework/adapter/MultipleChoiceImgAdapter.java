/*
 * Shows a list of images in a RecyclerView, one thumbnail per row. setItems swaps in a new list
 * and rebinds every row. onBindViewHolder treats each item as a pool image bean, loads its image
 * with Glide into the row, and stores the image id on the row's holder so code that handles the
 * row can read which image it shows.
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
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean;

import java.util.List;

/**
 * T is not checked; binding casts every element to PoolImageListBean.
 */
public class MultipleChoiceImgAdapter<T> extends RecyclerView.Adapter {

    private List<T> items;
    private Context context;

    /**
     * Replaces the whole list and rebinds all rows; passing null empties the view.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public MultipleChoiceImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_img, parent, false);
        return new MultipleChoiceImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MultipleChoiceImgViewHolder holder = (MultipleChoiceImgViewHolder) viewHolder;
        // The cast holds only if the list really contains PoolImageListBean elements; any other
        // element type throws ClassCastException when its row binds.
        GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolImageListBean result = (GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolImageListBean) items.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.no_img)
                .centerCrop();
        // The image id serves directly as the load address, with the resize query for width 320
        // appended; the no_img drawable shows until loading ends and the result is center-cropped.
        Glide.with(context)
                .load(result.getImageId() + "?x-oss-process=image/resize,w_320")
                .apply(options)
                .into(holder.ivMultipleImg);
        // Written on every bind, so a recycled holder always carries the id of the image it
        // currently shows.
        holder.imageId = result.getImageId();
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, counts as zero rows, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    public static class MultipleChoiceImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_multiple_img)
        public ImageView ivMultipleImg;

        public String imageId;

        public MultipleChoiceImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists course gathers with one extra footer row at the end that shows a load-more progress bar.
 * getItemCount adds one slot to the list, getItemViewType marks the last slot as type 1, and
 * onCreateViewHolder and onBindViewHolder pick either the course row or the footer from that type.
 * setItems replaces the list, addItems appends a page to it, and setLoadMore decides whether the
 * footer is shown or collapsed.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.bean.ListGatherRefBean;

import java.util.List;

public class TaskCourseAdapter<T> extends RecyclerView.Adapter {

    private List<T> items;
    private Context context;
    /**
     * Read only when the footer is bound: true shows the footer, false collapses it to zero size.
     */
    private boolean loadMore = true;

    public TaskCourseAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the given list itself; addItems later appends into it, so the list must be mutable.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list from setItems first, since it appends into this.items.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        // The first argument is the index where the appended block starts. For example, 20 old items
        // plus 5 new gives 20.
        notifyItemRangeInserted(this.items.size()-items.size(), items.size());
    }

    /**
     * With 20 items the count is 21, so positions 0 to 19 are courses and position 20 is the
     * footer; an empty list gives a count of 1 and only the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一项显示加载更多
        if(position+1==getItemCount()){
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
            return new TaskCourseViewHolder(rootView);
        }
        if(viewType==1){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(rootView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)){
            // 列表
            case 0:
                TaskCourseViewHolder holder = (TaskCourseViewHolder)viewHolder;
                // Position is below items.size() here because the last slot is the footer; the
                // cast requires ListGatherRefBean.GatherRefListBean elements whatever T is.
                ListGatherRefBean.GatherRefListBean gather = (ListGatherRefBean.GatherRefListBean) items.get(position);
                holder.tvTeachingGatherName.setText(gather.getTeachingGatherName());
                holder.tvClassName.setText(gather.getClassNo());
                if(!TextUtils.isEmpty(gather.getTeachingGatherImgId())){
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.no_img).centerCrop();
                    // The query suffix asks the image server for a copy resized to 640 pixels
                    // wide; no_img shows while it loads and the result is center-cropped.
                    Glide.with(context).load(gather.getTeachingGatherImgId()+ "?x-oss-process=image/resize,w_640").apply(options).into(holder.ivTeachingGatherImg);
                }else{
                    // Rows without an image id get a fixed drawable, which also replaces the
                    // picture a recycled row may still show.
                    holder.ivTeachingGatherImg.setImageResource(R.drawable.no_img_color);
                }
                holder.teachingGatherId = gather.getTeachingGatherId();
                holder.classId=gather.getClassId();
                break;
            // 加载更多
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder)viewHolder;
                if(loadMore) {
                    footViewHolder.updateVisibility(loadMore);
                }else{
                    footViewHolder.updateVisibility(loadMore);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer slot; a null list shows nothing, not even the footer.
        return null == items ? 0 : items.size() + 1;
    }

    public static class TaskCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teaching_gather_img)
        ImageView ivTeachingGatherImg;
        @BindView(R.id.iv_isnew)
        ImageView ivIsnew;
        @BindView(R.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_is_open)
        TextView tvIsOpen;
        public String teachingGatherId;
        public String classId;

        TaskCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void updateVisibility(boolean visible){
            // Expects the RecyclerView to have already given the item view
            // RecyclerView.LayoutParams. Hiding sets GONE and a 0 by 0 size so the footer takes no
            // space; showing restores full width and wrapped height.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if(visible){
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            }else{
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Rebinds every row so the footer picks up the new flag.
     */
    public void setLoadMore(boolean isLoadMore){
        this.loadMore = isLoadMore;
        notifyDataSetChanged();
    }

}

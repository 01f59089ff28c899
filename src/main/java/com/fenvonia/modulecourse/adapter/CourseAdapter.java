/*
 * Shows course rows followed by one footer row whose look follows a loading flag. setList replaces
 * the backing list and redraws all rows, addList appends a page and announces just the new range,
 * and setLoading redraws so the footer picks up the flag. Row kind depends on position alone: the
 * last position is the footer, and every earlier one is read from the list as a course.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.bean.ListPlatformGatherV2Bean;

import java.util.List;

/**
 * Course rows (ListPlatformGatherV2Bean.ListPlatformGatherBean) followed by the footer row that
 * shows while a page loads, as in TaskCourseAdapter.
 */
public class CourseAdapter<T> extends RecyclerView.Adapter {

    private List<T> list;
    private Context context;
    private boolean loading = true;

    public CourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        this.list.addAll(list);
        // New rows start at the old size: 10 rows plus 5 gives size 15, so rows 10 to 14 are
        // announced and the footer moves from 10 to 15.
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 courses there are 11 positions: position 10 is the footer (type 1), and 0 to 9
        // are courses (type 0).
        return position + 1 == getItemCount() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TaskCourseAdapter.FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false));
        }
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            ((TaskCourseAdapter.FootViewHolder) viewHolder).updateVisibility(loading);
            return;
        }
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        // Rows are read as ListPlatformGatherBean whatever T is.
        ListPlatformGatherV2Bean.ListPlatformGatherBean gather = (ListPlatformGatherV2Bean.ListPlatformGatherBean) list.get(position);
        holder.tvTeachingGatherName.setText(gather.getTeachingGatherName());
        holder.tvClassName.setText(gather.getSubjectName());
        // A null or empty image id shows no_img_color; otherwise the id is used as the URL with a
        // fixed resize query added, and no_img shows while it loads.
        if (!TextUtils.isEmpty(gather.getTeachingGatherImgId())) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.no_img).centerCrop();
            Glide.with(context).load(gather.getTeachingGatherImgId() + "?x-oss-process=image/resize,w_640").apply(options).into(holder.ivTeachingGatherImg);
        } else {
            holder.ivTeachingGatherImg.setImageResource(R.drawable.no_img_color);
        }
        holder.teachingGatherId = gather.getTeachingGatherId();
        holder.collected = gather.getCollected();
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer; an empty list gives the footer
        // alone.
        return null == list ? 0 : list.size() + 1;
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTeachingGatherImg;
        TextView tvTeachingGatherName;
        TextView tvClassName;
        public String teachingGatherId;
        public String collected;

        CourseViewHolder(View itemView) {
            super(itemView);
            ivTeachingGatherImg = itemView.findViewById(R.id.iv_teaching_gather_img);
            tvTeachingGatherName = itemView.findViewById(R.id.tv_teaching_gather_name);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
        }
    }
}

/*
 * Shows recommended courses as rows with a cover image and a name, one row per list element and no
 * footer. setData replaces the list and triggers a full rebind. Each element is cast to
 * ListPlatformGatherReturnBean.ListPlatformGatherBean when bound. Each holder also keeps the
 * course id and collected value of its row.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListPlatformGatherReturnBean;

import java.util.List;

/**
 * 平台端 推荐课程列表
 */

public class PlantformCourseAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> data;

    public PlantformCourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定数据
     */
    public void setData(List<T> data) {
        this.data = data;
        // Keeps the caller's list reference, so later changes to that list appear only after
        // another notify.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_plantform_course_recommend, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        ListPlatformGatherReturnBean.ListPlatformGatherBean bean =
                (ListPlatformGatherReturnBean.ListPlatformGatherBean) data.get(position);

        courseViewHolder.tvTeachingGatherName.setText(bean.getTeachingGatherName());
        // With an image id, Glide loads it with the resize query string appended and shows no_img
        // while loading. A null or empty id shows no_img_color instead, so a reused row never
        // keeps an old cover.
        if (!TextUtils.isEmpty(bean.getTeachingGatherImgId())) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.no_img).centerCrop();
            Glide.with(context).load(bean.getTeachingGatherImgId() + "?x-oss-process=image/resize,w_560").apply(options).into(courseViewHolder.ivTeachingGatherImg);
        } else {
            courseViewHolder.ivTeachingGatherImg.setImageResource(R.drawable.no_img_color);
        }
        // Overwritten on each bind so the holder's fields always match the course it currently
        // shows.
        courseViewHolder.teachingGatherId = bean.getTeachingGatherId();
        courseViewHolder.collected = bean.getCollected();
    }

    @Override
    public int getItemCount() {
        // Null data gives an empty list rather than an exception.
        return data == null ? 0 : data.size();
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teaching_gather_img)
        ImageView ivTeachingGatherImg;
        @BindView(R.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        public String teachingGatherId, collected; //课程id, 收藏

        CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

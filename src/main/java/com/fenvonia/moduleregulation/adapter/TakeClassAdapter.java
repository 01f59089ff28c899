/*
 * Lists lesson groups, one row per group. Each row shows the group name above its own nested
 * RecyclerView of that group's lessons. setItems stores the list and refreshes. On every bind, the
 * row's lessons are copied into new beans with a numbered title and handed to a fresh
 * ClassAdapter. Items must be ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean instances
 * despite the generic T, because binding casts them.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListMsaGatherAndTeachingRefBean;

import java.util.ArrayList;
import java.util.List;

public class TakeClassAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied. It stays null until setItems runs, and getItemCount counts a
     * null list as zero rows.
     */
    private List<T> items;

    public TakeClassAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unfinished_class, parent, false);
        return new TakeClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TakeClassViewHolder viewHolder = (TakeClassViewHolder) holder;
        ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean teachingGatherVoListBean = (ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean) items.get(position);
        viewHolder.tvTeachingGatherName.setText(teachingGatherVoListBean.getTeachingGatherName());
        List<ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> courseVisibleList = new ArrayList<>();
        // Each lesson is copied rather than edited, so the number prefix never reaches the
        // caller's beans. The number is the 1-based index: a first lesson named "Intro" shows as
        // "第1课时：Intro". The learning count, id and class number are carried over unchanged.
        for (int i = 0; i < teachingGatherVoListBean.getTeachingVoList().size(); i++) {
            ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean = new ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean();
            teachingVoListBean.setPlanName("第" + (i + 1) + "课时：" + teachingGatherVoListBean.getTeachingVoList().get(i).getPlanName());
            teachingVoListBean.setCountLearning(teachingGatherVoListBean.getTeachingVoList().get(i).getCountLearning());
            teachingVoListBean.setTeachingRefId(teachingGatherVoListBean.getTeachingVoList().get(i).getTeachingRefId());
            teachingVoListBean.setClassNo(teachingGatherVoListBean.getTeachingVoList().get(i).getClassNo());
            courseVisibleList.add(teachingVoListBean);
        }
        // A new adapter and layout manager are made on every bind, so a recycled row shows only
        // the current group's lessons.
        ClassAdapter adapter = new ClassAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.rvTeachingVolist.setAdapter(adapter);
        viewHolder.rvTeachingVolist.setLayoutManager(layoutManager);
        adapter.setItems(courseVisibleList);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the name text and nested list of item_unfinished_class. ButterKnife.bind in the
     * constructor fills both fields.
     */
    public static class TakeClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R.id.rv_teaching_volist)
        RecyclerView rvTeachingVolist;

        public TakeClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

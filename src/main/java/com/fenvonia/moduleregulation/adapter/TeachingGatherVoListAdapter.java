/*
 * Lists lesson groups. Each row shows "课程:" plus the group name over a nested list of that group's
 * lessons whose learning count is null or "0". On each bind the matching lessons are copied into
 * new beans with an indented, numbered title. They are then passed to a new TeachingVoListAdapter,
 * which shows only the first two until its footer is tapped. Items must be
 * ListGatherAndTeachingRefBean.TeachingGatherVoListBean instances, since binding casts them.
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
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.ArrayList;
import java.util.List;

public class TeachingGatherVoListAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored by reference and null until setItems; a null list gives zero rows.
     */
    private List<T> items;

    public TeachingGatherVoListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_gather_volist, parent, false);
        return new TeachingGatherVoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeachingGatherVoListViewHolder viewHolder = (TeachingGatherVoListViewHolder) holder;
        ListGatherAndTeachingRefBean.TeachingGatherVoListBean teachingGatherVoListBean = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean) items.get(position);
        viewHolder.tvTeachingGatherName.setText("课程:" + teachingGatherVoListBean.getTeachingGatherName());
        List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> teachingVoLists = new ArrayList<>();
        // Numbering uses the position in the full lesson list, not among the kept lessons, so gaps
        // can appear. If only lessons 1 and 3 have a count of null or "0", the rows read "第1课时：…"
        // and "第3课时：…".
        for (int i = 0; i < teachingGatherVoListBean.getTeachingVoList().size(); i++) {
            // only lessons with no learning count are listed
            if (teachingGatherVoListBean.getTeachingVoList().get(i).getCountLearning() == null || "0".equals(teachingGatherVoListBean.getTeachingVoList().get(i).getCountLearning())) {
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean = new ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean();
                // The leading spaces indent the title under the group name. Unlike the copy in
                // TakeClassAdapter, no class number is set here.
                teachingVoListBean.setPlanName("       第" + (i + 1) + "课时：" + teachingGatherVoListBean.getTeachingVoList().get(i).getPlanName());
                teachingVoListBean.setCountLearning(teachingGatherVoListBean.getTeachingVoList().get(i).getCountLearning());
                teachingVoListBean.setTeachingRefId(teachingGatherVoListBean.getTeachingVoList().get(i).getTeachingRefId());
                teachingVoLists.add(teachingVoListBean);
            }
        }

        // A fresh nested adapter per bind means a recycled row shows only the current group's
        // lessons. The lesson list also starts collapsed again, because expanded defaults to
        // false.
        TeachingVoListAdapter adapter = new TeachingVoListAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.rvTeachingVolist.setAdapter(adapter);
        viewHolder.rvTeachingVolist.setLayoutManager(layoutManager);
        adapter.setItems(teachingVoLists);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Holder for item_teaching_gather_volist; ButterKnife.bind fills its two fields.
     */
    public static class TeachingGatherVoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R.id.rv_teaching_volist)
        RecyclerView rvTeachingVolist;

        TeachingGatherVoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

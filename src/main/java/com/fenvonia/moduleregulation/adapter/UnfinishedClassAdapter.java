/*
 * Shows one card per teaching group, each holding a nested vertical list of only those lessons
 * whose learning count is the string "0". setItems replaces the backing list and redraws
 * everything. onBindViewHolder casts each element to TeachingGatherVoListBean, so in practice T
 * must be that bean. Every bind creates a fresh ClassAdapter and LinearLayoutManager for the card
 * and hands them the filtered lesson copies, so the nested lists are rebuilt each time a card is
 * bound.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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

public class UnfinishedClassAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> items;
    private Context context;

    public UnfinishedClassAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list, so changes the caller makes to it show up on the
     * next bind; null shows no cards.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unfinished_class, parent, false);
        return new UnfinishedClassAdapter.UnfinishedClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UnfinishedClassViewHolder holder = (UnfinishedClassViewHolder) viewHolder;
        ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean bean = (ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean) items.get(position);
        holder.tvTeachingGatherName.setText(bean.getTeachingGatherName());
        // Only lessons that nobody has learned yet are listed
        List<ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> mTeachingVoList = new ArrayList<>();
        // i is the lesson's index in the full list, so the numbering keeps gaps. For example, if
        // lessons at indexes 0 and 2 have count "0" and the one at index 1 does not, the two rows
        // are labelled 1 and 3.
        for (int i = 0; i < bean.getTeachingVoList().size(); i++) {
            if ("0".equals(bean.getTeachingVoList().get(i).getCountLearning())) {
                // New beans are built here so the prefixed plan name is not written back into the
                // group's own lesson beans.
                ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean mTeachingVo = new ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean();
                mTeachingVo.setPlanName("第" + (i + 1) + "课时：" + bean.getTeachingVoList().get(i).getPlanName());
                mTeachingVo.setCountLearning(bean.getTeachingVoList().get(i).getCountLearning());
                mTeachingVo.setTeachingRefId(bean.getTeachingVoList().get(i).getTeachingRefId());
                mTeachingVo.setClassNo(bean.getTeachingVoList().get(i).getClassNo());
                mTeachingVoList.add(mTeachingVo);
            }
        }
        ClassAdapter classAdapter = new ClassAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rvTeachingVolist.setAdapter(classAdapter);
        holder.rvTeachingVolist.setLayoutManager(layoutManager);
        classAdapter.setItems(mTeachingVoList);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class UnfinishedClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_required_course)
        CardView cvRequiredCourse;
        @BindView(R.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R.id.rv_teaching_volist)
        RecyclerView rvTeachingVolist;

        public UnfinishedClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

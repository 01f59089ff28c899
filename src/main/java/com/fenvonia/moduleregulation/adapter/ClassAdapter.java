/*
 * Lists classes by name: each row shows the plan name of one item from the list last passed to
 * setItems. All rows use a single layout and are filled by position. Whatever T is, each item is
 * cast to ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean when its row
 * is bound.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListMsaGatherAndTeachingRefBean;

import java.util.List;

public class ClassAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> items;

    public ClassAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; no change notice is sent for individual
     * items.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compulsory_class, parent, false);
        ClassViewHolder classViewHolder = new ClassViewHolder(view);
        return classViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder viewHolder = (ClassViewHolder) holder;
        // A ClassCastException is thrown here if the list holds any other element type.
        ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean bean = (ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean) items.get(position);
        viewHolder.tvClassName.setText(bean.getPlanName());
    }

    @Override
    public int getItemCount() {
        // Before the first setItems, or after setItems(null), the list shows zero rows instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView tvClassName;

        public ClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

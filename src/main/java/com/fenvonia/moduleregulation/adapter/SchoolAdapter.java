/*
 * Lists schools by name, one row per element, with no footer. setData replaces the list and
 * rebinds all rows. Each bind casts the element to ListAdminByAreaCodeBean.ListSchoolBean, shows
 * its name, and copies the name and admin id onto the holder.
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
import com.fenvonia.moduleregulation.bean.ListAdminByAreaCodeBean;

import java.util.List;

/**
 * 学校筛选列表
 */

public class SchoolAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> data;

    public SchoolAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定数据
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_school, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchoolViewHolder schoolViewHolder = (SchoolViewHolder) holder;
        // Throws ClassCastException if the list holds any other type.
        ListAdminByAreaCodeBean.ListSchoolBean school = (ListAdminByAreaCodeBean.ListSchoolBean) data.get(position);

        schoolViewHolder.tvSchoolName.setText(school.getName());
        // Kept on the holder and overwritten on every bind, so they always describe the school the
        // row currently shows.
        schoolViewHolder.name = school.getName();
        schoolViewHolder.adminId = school.getAdminId();
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows rather than an exception.
        return data == null ? 0 : data.size();
    }

    public static class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;

        public String name, adminId; //名称, 单位id

        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

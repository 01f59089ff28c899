/*
 * Shows admin rows, each with an image loaded by Glide, a name and an optional manager line.
 * Binding also copies the image id, name, manager, admin id and a type code onto the holder, so
 * code holding a row can read its data. Every item is cast to ListAdminBean.AdminListBean, and
 * setItems replaces the list and redraws all rows.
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
import com.fenvonia.moduleregulation.bean.ListAdminBean;

import java.util.List;

public class ManageAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> items;

    public ManageAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager, parent, false);
        ManageViewHolder holder = new ManageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManageViewHolder manageViewHolder = (ManageViewHolder) holder;
        ListAdminBean.AdminListBean adminListBean = (ListAdminBean.AdminListBean) items.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // The department drawable shows until the image loads, and centerCrop fills the icon view.
        requestOptions.placeholder(R.drawable.department).centerCrop();
        // Load a server-side resized version of the image
        Glide.with(context).load(adminListBean.getImageId()+"?x-oss-process=image/resize,w_480").apply(requestOptions).into(manageViewHolder.ivAdminIcon);
        manageViewHolder.tvAdmin.setText(adminListBean.getName());
        // Empty or null manager hides the label. The else branch is needed because a recycled row
        // may have been hidden by an earlier item.
        if (TextUtils.isEmpty(adminListBean.getManager())) {
            manageViewHolder.tvManager.setVisibility(View.GONE);
        } else {
            manageViewHolder.tvManager.setVisibility(View.VISIBLE);
        }
        manageViewHolder.tvManager.setText(adminListBean.getManager());
        // Stores the raw image id, not the resized URL that was loaded above.
        manageViewHolder.imageId=adminListBean.getImageId();
        manageViewHolder.name=adminListBean.getName();
        manageViewHolder.manager=adminListBean.getManager();
        manageViewHolder.adminId= adminListBean.getAdminId();

        // Type "1" maps to "460" and "11" to "513". For any other type, typeCode is not assigned
        // and keeps its old value: null on a new holder, or the previous row's code on a recycled
        // one. A null type throws NullPointerException, as any switch on a String does.
        switch (adminListBean.getType()){
            case "1":
                manageViewHolder.typeCode="460";
                break;
            case "11":
                manageViewHolder.typeCode="513";
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setItems supplies a non-null list.
        return items == null ? 0 : items.size();
    }

    public static class ManageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_admin_icon)
        ImageView ivAdminIcon;
        @BindView(R.id.tv_admin)
        TextView tvAdmin;
        @BindView(R.id.tv_manager)
        TextView tvManager;
        /**
         * Public copies of the bound item, refreshed on every bind except typeCode, which only
         * changes for the two types in the switch.
         */
        public String imageId;
        public String name;
        public String manager;
        public String adminId;
        public String typeCode;

        public ManageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

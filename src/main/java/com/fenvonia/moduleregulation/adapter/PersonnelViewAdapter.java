/*
 * Lists members with an avatar, a name, a position label, a second info line and a below-standard
 * marker, followed by one footer row. setData stores the list together with a userType string that
 * decides what the second line shows; addData appends a later page. getItemCount adds one slot and
 * getItemViewType marks the last position as the footer (1), so creation and binding pick the
 * matching holder. Elements are cast to ListMemberMeetExamBean.MemberListBean, so the list must
 * hold only those. setShowFooter collapses or restores the footer view without changing the count.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListMemberMeetExamBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 人员列表
 */

public class PersonnelViewAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> data;
    private boolean showFooter = true;
    /**
     * Read on every bind. "school" or "canteen" shows the login phone; any other value, including
     * null, shows the admin name.
     */
    private String userType; //人员信息类型

    public PersonnelViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定数据
     */
    public void setData(List<T> data, String userType) {
        this.data = data;
        // Stored together with the list, so the notify that follows rebinds visible rows under the
        // new type.
        this.userType = userType;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<T> data) {
        // Needs an earlier setData with a list that supports addAll.
        this.data.addAll(data);
        // Example: with 20 rows held and 10 added, 30 − 10 = 20 is the index of the first appended
        // row.
        notifyItemInserted(this.data.size() - data.size());
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = 0;
        // The last slot is the footer. Five members make 6 items, so position 5 is type 1.
        if (position + 1 == getItemCount()) {
            itemType = 1;
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_personnel_view, parent, false);
            return new PersonnelViewViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                PersonnelViewViewHolder personViewHolder = (PersonnelViewViewHolder) holder;
                ListMemberMeetExamBean.MemberListBean ListMemberMeetExamBean =
                        (ListMemberMeetExamBean.MemberListBean) data.get(position);

                // Glide shows the icon_head placeholder until the image loads, and centerCrop
                // fills the circle with it.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.icon_head).centerCrop();
                Glide.with(context).load(ListMemberMeetExamBean.getImageId()).apply(options).into(personViewHolder.civUserImg);
                personViewHolder.tvName.setText(ListMemberMeetExamBean.getMemberName());
                // Only positionId "1" and "2" set text here; any other value leaves the occupation
                // text unchanged.
                if ("1".equals(ListMemberMeetExamBean.getPositionId()))
                    personViewHolder.tvOccupation.setText("管理人员");
                else if ("2".equals(ListMemberMeetExamBean.getPositionId()))
                    personViewHolder.tvOccupation.setText("操作工");

                // Putting the literals on the left keeps these checks from throwing when userType
                // was never set.
                if ("school".equals(userType) || "canteen".equals(userType)) {
                    // A null or empty phone clears the line, so a reused row does not keep an
                    // older number.
                    if (ListMemberMeetExamBean.getLoginPhone() != null && !ListMemberMeetExamBean.getLoginPhone().isEmpty()) {
                        personViewHolder.tvSchoolName.setText(ListMemberMeetExamBean.getLoginPhone());
                    } else {
                        personViewHolder.tvSchoolName.setText("");
                    }
                } else {
                    personViewHolder.tvSchoolName.setText(ListMemberMeetExamBean.getAdminName());
                }

                // A value other than "0" or "1", including null, leaves the label's visibility as
                // it was.
                if ("0".equals(ListMemberMeetExamBean.getIsAchieve())) {   //是否达标, 0非达标, 1达标
                    personViewHolder.tvNoSatisfy.setVisibility(View.VISIBLE);
                } else if ("1".equals(ListMemberMeetExamBean.getIsAchieve())) {
                    personViewHolder.tvNoSatisfy.setVisibility(View.GONE);
                }

                // Refreshed from the bean on each bind so they match the member shown. adminName
                // is filled even when the second line shows the phone.
                personViewHolder.name = ListMemberMeetExamBean.getMemberName();
                personViewHolder.adminName = ListMemberMeetExamBean.getAdminName();
                personViewHolder.roleId = ListMemberMeetExamBean.getMemberRoleId();
                personViewHolder.positionId = ListMemberMeetExamBean.getPositionId();
                break;
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                if (showFooter) {
                    footViewHolder.setFooterVisible(showFooter);
                } else {
                    footViewHolder.setFooterVisible(showFooter);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows and no footer. An empty list gives the footer only.
        return data == null ? 0 : data.size() + 1;
    }

    /**
     * 设置是否显示底部
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // A full rebind makes the footer holder reapply its visibility from the new flag.
        notifyDataSetChanged();
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hiding sets GONE with zero width and height so the footer reserves no space. Showing
         * restores wrap-content height and parent width.
         */
        public void setFooterVisible(boolean visible) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }

    public static class PersonnelViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_user_img)
        CircleImageView civUserImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_occupation)
        TextView tvOccupation;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_no_satisfy)
        TextView tvNoSatisfy;

        public String name, adminName, roleId, positionId;  //用户名称, 单位名称, 成员角色ID, 成员职务ID

        PersonnelViewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

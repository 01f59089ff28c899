/*
 * Shows members in a RecyclerView as one row per element of data, followed by one footer row for
 * load-more feedback. setData replaces the list and addData appends a page to it. getItemCount
 * reports one extra position, and getItemViewType marks the last one as the footer (type 1), so
 * onCreateViewHolder and onBindViewHolder pick the matching layout and holder. Despite the generic
 * T, elements must be ListMemberBean.MemberListBean because binding casts them. setShowFooter
 * hides the footer by collapsing its view, while its position still counts.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListMemberBean;

import java.util.List;
import java.util.Random;

/**
 * 人员统计列表
 */

public class PersonnelStatisticsAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> data;
    /**
     * Starts true, so the footer shows until a caller hides it.
     */
    private boolean showFooter = true;
    /**
     * Shared across binds; every bind of a member row draws a new avatar colour from it.
     */
    private Random random = new Random();

    public PersonnelStatisticsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定数据
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<T> data) {
        // Needs an earlier setData with a list that accepts addAll, since pages are appended into
        // the stored list itself.
        this.data.addAll(data);
        // Example: with 10 rows held and 5 added, the size becomes 15, and 15 − 5 = 10 is the
        // index of the first new row.
        notifyItemInserted(this.data.size() - data.size());
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = 0;
        // The last position is the footer. With 3 members getItemCount is 4, so position 3 gives
        // type 1 and positions 0–2 give type 0.
        if (position + 1 == getItemCount()) {
            itemType = 1;
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_personnel_statistics, parent, false);
            return new PersonnelStatisticsViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        // Reached only for a type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                PersonnelStatisticsViewHolder personnelStatisticsViewHolder = (PersonnelStatisticsViewHolder) holder;
                // Type 0 positions are always below data.size(), so get stays in range; the cast
                // needs MemberListBean elements.
                ListMemberBean.MemberListBean personnelStatisticsBean =
                        (ListMemberBean.MemberListBean) data.get(position);

                // The circle shows only the first character of the name. A null or empty name
                // leaves it blank instead of letting substring throw.
                if (personnelStatisticsBean.getName() != null && !personnelStatisticsBean.getName().isEmpty())
                    personnelStatisticsViewHolder.tvName.setText(personnelStatisticsBean.getName().substring(0, 1));
                else
                    personnelStatisticsViewHolder.tvName.setText("");

                personnelStatisticsViewHolder.tvCompellation.setText(personnelStatisticsBean.getName()); //用户名
                personnelStatisticsViewHolder.tvDiningRoomName.setText(personnelStatisticsBean.getPhone());
                personnelStatisticsViewHolder.name = personnelStatisticsBean.getName();
                personnelStatisticsViewHolder.unitName = personnelStatisticsBean.getUnitName();
                personnelStatisticsViewHolder.roleId = personnelStatisticsBean.getMemberRoleId();
                personnelStatisticsViewHolder.positionId = personnelStatisticsBean.getPositionId();

                // A new random opaque colour is chosen on every bind, so a row's avatar colour
                // changes whenever it is rebound, for example after scrolling or any notify call.
                personnelStatisticsViewHolder.color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                // Requires the tv_name background to be a GradientDrawable, which setColor fills
                // with the chosen colour.
                GradientDrawable drawable = (GradientDrawable) personnelStatisticsViewHolder.tvName.getBackground();
                drawable.setColor(personnelStatisticsViewHolder.color);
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
        // Null data gives no rows at all, not even the footer. Otherwise there is one extra slot
        // for the footer, so an empty list gives 1.
        return data == null ? 0 : data.size() + 1;
    }

    /**
     * 设置是否显示底部
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // The full rebind makes the footer holder pick up the new flag in onBindViewHolder.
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
         * Hiding sets GONE and shrinks the params to 0×0 so the footer takes no space. Showing
         * restores wrap-content height and full width. setLayoutParams applies whichever change
         * was made.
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

    public static class PersonnelStatisticsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_compellation)
        TextView tvCompellation;
        @BindView(R.id.tv_dining_room_name)
        TextView tvDiningRoomName;

        /**
         * Overwritten from the bean on every bind, so they always describe the member the row
         * currently shows.
         */
        public String name, unitName, roleId, positionId;  //用户名称, 单位名称, 成员角色ID, 成员职务ID
        private int color; //名字背景颜色

        PersonnelStatisticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

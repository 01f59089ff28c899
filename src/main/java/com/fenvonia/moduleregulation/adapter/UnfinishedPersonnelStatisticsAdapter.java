/*
 * Shows members with unfinished lessons as rows with a colored one-character badge, followed by a
 * single load-more footer row. Elements are cast to ListMsaUnfinishedMemberBean.MemberListBean at
 * bind time. setItems sets the first page, addItems appends more, and setLoading toggles the
 * footer. getItemCount counts one footer row after the items. Each bind also copies the name, unit
 * name, role id and position id onto the holder's public fields and picks a new random badge
 * color.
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
import com.fenvonia.moduleregulation.bean.ListMsaUnfinishedMemberBean;

import java.util.List;
import java.util.Random;

public class UnfinishedPersonnelStatisticsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items;
    private boolean loading = true;
    /**
     * A single shared generator; a color is drawn on every bind, so a row's badge color can change
     * when the row is rebound or scrolled back into view.
     */
    private Random random = new Random();
    private Context context;

    public UnfinishedPersonnelStatisticsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Needs a prior setItems with a growable list. The reported index is the old size, so 20
     * existing items plus 10 new ones gives 20.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyItemInserted(this.items.size() - items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the load-more footer
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unfinished_personnel_statistics, parent, false);
            return new UnfinishedPersonnelStatisticsViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                UnfinishedPersonnelStatisticsViewHolder employeeViewHolder = (UnfinishedPersonnelStatisticsViewHolder) holder;
                ListMsaUnfinishedMemberBean.MemberListBean bean = (ListMsaUnfinishedMemberBean.MemberListBean) items.get(position);
                // The badge shows only the first character of the name; substring(0, 1) needs a
                // name of at least one character.
                employeeViewHolder.tvName.setText(bean.getName().substring(0, 1));
                employeeViewHolder.tvCompellation.setText(bean.getName());
                // The phone number goes into the view bound as tvDiningRoomName.
                employeeViewHolder.tvDiningRoomName.setText(bean.getPhone());
                employeeViewHolder.tvClass.setText(bean.getCountUnfinished() + "课时");

                // Copies member data onto public holder fields, so code that holds the holder can
                // read it without the bean.
                employeeViewHolder.name = bean.getName();
                employeeViewHolder.unitName = bean.getUnitName();
                employeeViewHolder.memberRoleId = bean.getMemberRoleId();
                employeeViewHolder.positionId = bean.getPositionId();
                // Random opaque background color for the name badge
                employeeViewHolder.color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                // Recolors the badge's existing background in place; the background must be a
                // GradientDrawable or the cast fails.
                GradientDrawable tvNameGrad = (GradientDrawable) employeeViewHolder.tvName.getBackground();
                tvNameGrad.setColor(employeeViewHolder.color);
                break;
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                if (loading) {
                    footViewHolder.setVisible(loading);
                } else {
                    footViewHolder.setVisible(loading);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Otherwise it is the items plus one footer; for example, 20
        // members give 21 rows with the footer at position 20.
        return items == null ? 0 : items.size() + 1;
    }

    public void setLoading(boolean visible) {
        this.loading = visible;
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

        public void setVisible(boolean visible) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            // Hiding uses GONE plus a zero width and height so the footer takes no space; showing
            // restores full width and content height.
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

    public static class UnfinishedPersonnelStatisticsViewHolder extends RecyclerView.ViewHolder {
        public String name;
        public String unitName;
        public String memberRoleId;
        public String positionId;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_compellation)
        TextView tvCompellation;
        @BindView(R.id.tv_dining_room_name)
        TextView tvDiningRoomName;
        @BindView(R.id.tv_whether_complete)
        TextView tvWhetherComplete;
        @BindView(R.id.tv_class)
        TextView tvClass;
        /**
         * Holds the last badge color drawn for this holder; it is private, so only this adapter's
         * code reads or writes it.
         */
        private int color;

        UnfinishedPersonnelStatisticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}

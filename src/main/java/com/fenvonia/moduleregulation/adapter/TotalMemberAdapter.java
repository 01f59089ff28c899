/*
 * Shows a paged list of members, each row with an avatar, name and phone, followed by one
 * load-more footer row. setItems replaces the list and addItems appends a page to it.
 * setShowFooter shows or collapses the footer. Each of these triggers a refresh. Items must be
 * ListMemberBean.MemberListBean instances, since binding casts them.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TotalMemberAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference. addItems appends into this same list, so it must be non-null and mutable,
     * and the caller's list grows with it.
     */
    private List<T> items;
    private boolean showFooter = true;

    public TotalMemberAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Notifies at the first new index: with 10 members and 5 new ones, addAll makes 15 and the
        // position is 15 - 5 = 10.
        this.items.addAll(items);
        notifyItemInserted(this.items.size() - items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always last; with 3 members the count is 4, and position 3 is type 1.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unfinished_member, parent, false);
            return new MemberViewHolder(view);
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
                MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
                ListMemberBean.MemberListBean memberListBean = (ListMemberBean.MemberListBean) items.get(position);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.no_img).centerCrop();
                // The avatar URL gets a resize query asking for width 280. no_img shows until the
                // image loads, and the result is center-cropped into the round view.
                Glide.with(context).load(memberListBean.getImageId() + "?x-oss-process=image/resize,w_280").apply(options).into(memberViewHolder.ivIndividualIcon);
                memberViewHolder.tvIndividualName.setText(memberListBean.getName());
                memberViewHolder.tvPhone.setText(memberListBean.getPhone());
                break;
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Both branches pass the flag on, so at bind time the footer follows showFooter.
                if (showFooter){
                    footViewHolder.setVisible(showFooter);
                }else {
                    footViewHolder.setVisible(showFooter);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Even an empty list yields one row, the footer; only a null list gives none.
        return items == null ? 0 : items.size() + 1;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // Refreshes so the footer is rebound and picks up the new flag.
        notifyDataSetChanged();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_individual_icon)
        CircleImageView ivIndividualIcon;
        @BindView(R.id.tv_individual_name)
        TextView tvIndividualName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hiding uses GONE plus a zero-size layout, so the footer takes no space in the list.
         * Showing restores full width and content height, and the params are set back so the new
         * size is applied.
         */
        public void setVisible(boolean visible) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            if (visible) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }

            itemView.setLayoutParams(layoutParams);
        }
    }
}

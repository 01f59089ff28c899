/*
 * Shows a paged list of members with unfinished lessons, followed by one footer row that shows or
 * hides a load-more indicator. Once items is set, the count is one more than the list size; the
 * last position is view type 1 (footer) and every other position is type 0 (member). Callers load
 * the first page with setItems, append later pages with addItems and toggle the footer with
 * setLoading. Member elements are cast to ListUnfinishedMemberBean.MemberListBean when bound.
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
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UnfinishedMemberAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items;
    /**
     * Starts true, so the footer is shown until setLoading(false) is called.
     */
    private boolean loading = true;
    private Context context;

    public UnfinishedMemberAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Needs a prior setItems with a growable list. The index it reports is the old size, so 10
     * existing items plus 5 new ones gives 10.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyItemInserted(this.items.size() - items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the load-more footer
        if (position + 1 == getItemCount()) {
            // With 3 members the count is 4, so position 3 is the footer and positions 0 to 2 are
            // members.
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
                ListUnfinishedMemberBean.MemberListBean bean = (ListUnfinishedMemberBean.MemberListBean) items.get(position);
                memberViewHolder.llUnfinishedCount.setVisibility(View.VISIBLE);
                memberViewHolder.tvUnfinishedCount.setText(bean.getCountUnfinished() + "课时");
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.no_img).centerCrop();
                // Glide shows the no_img drawable until the avatar arrives and crops the image to
                // fill the round view; a fixed query suffix is added to the image address first.
                Glide.with(context).load(bean.getImageId() + "?x-oss-process=image/resize,w_280").apply(options).into(memberViewHolder.ivIndividualIcon);
                memberViewHolder.tvIndividualName.setText(bean.getName());
                memberViewHolder.tvPhone.setText(bean.getPhone());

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
        // A null list gives 0 rows and no footer; an empty list gives 1 row, which is just the
        // footer.
        return items == null ? 0 : items.size() + 1;
    }

    /**
     * The full refresh makes the footer rebind and pick up the new flag.
     */
    public void setLoading(boolean visible) {
        this.loading = visible;
        notifyDataSetChanged();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_individual_icon)
        CircleImageView ivIndividualIcon;
        @BindView(R.id.tv_individual_name)
        TextView tvIndividualName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_unfinished_count)
        TextView tvUnfinishedCount;
        @BindView(R.id.ll_unfinished_count)
        LinearLayout llUnfinishedCount;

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

        public void setVisible(boolean visible) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            // Hiding sets GONE and also shrinks the row to zero size so it takes no space; showing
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

            // Setting the params again is what makes the changed sizes take effect.
            itemView.setLayoutParams(layoutParams);
        }
    }
}

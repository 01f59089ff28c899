/*
 * Shows lesson titles with a last footer row that switches between showing the first two titles
 * and all of them. getItemCount returns the row count and also sets showFooter. getItemViewType
 * and onBindViewHolder both go through it, so the flag is current whenever the footer binds.
 * Tapping the footer flips expanded and refreshes, which changes the count.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class TeachingVoListAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> items;
    /**
     * Starts collapsed and changes only when the footer is tapped.
     */
    private boolean expanded = false;
    /**
     * Overwritten by every getItemCount call, so a value set from outside lasts only until the
     * next count.
     */
    private boolean showFooter = true;

    public TeachingVoListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer (type 1) and every other row is a lesson (type 0). Collapsed
        // with five items, the count is 3, so position 2 is the footer even though items 2 to 4
        // exist.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_volist, parent, false);
            return new TeachingVoListViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case 0:
                TeachingVoListViewHolder teachingVoListViewHolder = (TeachingVoListViewHolder) holder;
                // Lesson rows always come before the footer, so position is below items.size()
                // here.
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean) items.get(position);
                teachingVoListViewHolder.tvPlanName.setText(teachingVoListBean.getPlanName());
                break;
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // With two items or fewer, the footer row still exists but is hidden, since there
                // is nothing to expand.
                if (showFooter) {
                    footViewHolder.tvFoot.setVisibility(View.VISIBLE);
                    footViewHolder.llFoot.setVisibility(View.VISIBLE);
                    if (expanded) {
                        footViewHolder.tvFoot.setText("点击折叠");
                    } else {
                        footViewHolder.tvFoot.setText("点击展开");
                    }
                    // Set again on each bind. After a tap the refresh recounts: five items go from
                    // 3 rows (two lessons plus "点击展开") to 6 rows ending in "点击折叠".
                    footViewHolder.llFoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            expanded = !expanded;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    footViewHolder.tvFoot.setVisibility(View.GONE);
                    footViewHolder.llFoot.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Up to two items give size plus a hidden footer, so an empty
        // list still yields one hidden row. More than two items give 3 rows when collapsed and
        // size + 1 when expanded.
        if (expanded) {
            if (items != null && items.size() > 2) {
                setShowFooter(true);
            } else {
                setShowFooter(false);
            }
            return items == null ? 0 : items.size() + 1;
        } else {
            if (items != null && items.size() > 2) {
                setShowFooter(true);
                // collapsed: two items plus the footer
                return 3;
            } else {
                setShowFooter(false);
                return items == null ? 0 : items.size() + 1;
            }
        }
    }

    /**
     * Only stores the flag, without a refresh, so getItemCount can call it while the list is being
     * counted.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    class TeachingVoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plan_name)
        TextView tvPlanName;

        public TeachingVoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_foot)
        TextView tvFoot;
        @BindView(R.id.ll_foot)
        LinearLayout llFoot;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

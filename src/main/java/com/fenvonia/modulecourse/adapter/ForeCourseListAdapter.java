/*
 * Shows a numbered list of teaching plans, one row per element, using the item_fore_course_list
 * layout. setData swaps in the whole list together with an offset that shifts the lesson numbers,
 * then asks the RecyclerView to rebind every row. onBindViewHolder reads each element as a
 * ListTeachingRefBean.TeachingRefLearningBoListBean and fills in its plan name and publish time.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;

import java.util.List;

public class ForeCourseListAdapter<T> extends RecyclerView.Adapter{
    private List<T> items;
    private Context context;
    /**
     * Added to each row's 1-based position to form the lesson number, so a page that starts later
     * in the full list keeps counting on from the rows before it.
     */
    private int offset;

    public ForeCourseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference rather than copying it; a null list makes getItemCount return
     * 0, so no rows are shown.
     */
    public void setData(List<T> items, int offset) {
        this.items = items;
        this.offset = offset;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fore_course_list, parent, false);
        return new ForeCourseListAdapterViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForeCourseListAdapterViewHolder foreCourseListAdapterViewHolder = (ForeCourseListAdapterViewHolder)holder;
        // The cast ignores T, so every element must be a TeachingRefLearningBoListBean or binding
        // throws ClassCastException.
        ListTeachingRefBean.TeachingRefLearningBoListBean teachingRefPlan = (ListTeachingRefBean.TeachingRefLearningBoListBean)items.get(position);
        // With offset 10, the row at position 0 reads lesson 11 (第11课时) followed by the plan name.
        foreCourseListAdapterViewHolder.tvForePlanName.setText("第" + (offset + position +1 ) + "课时：" + teachingRefPlan.getPlanName());
        // A missing or empty send time, or the literal text "null", shows the stay-tuned label
        // instead; any other value must parse as a decimal long, which TimeUtil.getShortTime then
        // formats.
        if(!TextUtils.isEmpty(teachingRefPlan.getSendTime())&&!"null".equals(teachingRefPlan.getSendTime())){
            foreCourseListAdapterViewHolder.tvForeUpdateTime.setText("发布时间："+ TimeUtil.getShortTime(Long.parseLong(teachingRefPlan.getSendTime())));
        }else{
            foreCourseListAdapterViewHolder.tvForeUpdateTime.setText("发布时间：敬请期待");
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public static class ForeCourseListAdapterViewHolder extends RecyclerView.ViewHolder {
            
            @BindView(R.id.tv_fore_plan_name)
            TextView tvForePlanName;
            @BindView(R.id.tv_fore_update_time)
            TextView tvForeUpdateTime;

            public ForeCourseListAdapterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }   
}

/*
 * Lists homework rows from a list that setList replaces and addList extends, with one footer row
 * after them while loading is true. Every change redraws the whole list. Binding shows the name,
 * the start and end times and a done or not-done label, and copies the homework's ids onto the
 * holder for whoever handles the row.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.ListHomeworkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常作业列表: one row a homework, and a foot row while a page loads.
 */
public class Homework2Adapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty so addList works before any setList. After setList, addList appends into the
     * very list object the caller passed in.
     */
    private List<T> list = new ArrayList<>();
    private boolean loading;

    public Homework2Adapter(Context context) {
        this.context = context;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the slot just past the data, and it exists only while loading: ten rows
        // plus loading give eleven slots, and slot 10 is the footer.
        return position == list.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_refresh, parent, false)) {
            };
        }
        return new HomeworkViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homeworks, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind.
        if (!(holder instanceof HomeworkViewHolder)) {
            return;
        }
        HomeworkViewHolder viewHolder = (HomeworkViewHolder) holder;
        // The cast needs T to be ListHomeworkBean.HomeworkVoListBean; any other element type
        // throws ClassCastException here.
        ListHomeworkBean.HomeworkVoListBean bean = (ListHomeworkBean.HomeworkVoListBean) list.get(position);
        viewHolder.tvHomeworkName.setText(bean.getHomeworkName());
        // Both times must be numeric text, or parseLong throws before the row is filled.
        viewHolder.tvStartTime.setText("发布时间：" + TimeUtil.getDateTime(Long.parseLong(bean.getStartTime())));
        viewHolder.tvEndTime.setText("截止时间：" + TimeUtil.getDateTime(Long.parseLong(bean.getFinishTime())));
        // Only status "2" counts as done; any other value, null included, shows as not done.
        if ("2".equals(bean.getStatus())) {
            viewHolder.tvStatus.setText("已完成");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color13D275));
        } else {
            viewHolder.tvStatus.setText("未完成");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorF11515));
        }
        // The holder keeps the ids, status and finish time, so code holding the view holder can
        // identify the homework without the list.
        viewHolder.classId = bean.getClassId();
        viewHolder.homeworkClassId = bean.getHomeworkClassId();
        viewHolder.homeworkId = bean.getHomeworkId();
        viewHolder.homeworkResultId = bean.getHomeworkResultId();
        viewHolder.status = bean.getStatus();
        viewHolder.finishTime = bean.getFinishTime();
    }

    @Override
    public int getItemCount() {
        return list.size() + (loading ? 1 : 0);
    }

    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        TextView tvHomeworkName, tvStartTime, tvEndTime, tvStatus;
        public String classId, homeworkClassId, homeworkId, homeworkResultId, status, finishTime;

        HomeworkViewHolder(View view) {
            super(view);
            tvHomeworkName = view.findViewById(R.id.tv_homework_name);
            tvStartTime = view.findViewById(R.id.tv_start_time);
            tvEndTime = view.findViewById(R.id.tv_end_time);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}

/*
 * Lists exam rows with the same footer and list handling as Homework2Adapter, and passes a row tap
 * to an optional listener along with the row's holder. Binding shows the name and the start and
 * end times, and stores the exam's status, result and id on the holder. Those three fields are all
 * a listener gets.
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
import com.fenvonia.modulehomework.bean.ListExamV2Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表 (V2): one row an exam, and a foot row while a page loads.
 */
public class HomeworksAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list = new ArrayList<>();
    private boolean loading;
    /**
     * May stay null, and rows then ignore taps.
     */
    private OnItemClickListener onItemClickListener;

    public HomeworksAdapter(Context context) {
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

    /**
     * Appends to whichever list setList gave, or to the initial empty list.
     */
    public void addList(List<T> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Slot list.size() is the footer, present only while loading is true.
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
        if (!(holder instanceof HomeworkViewHolder)) {
            return;
        }
        final HomeworkViewHolder viewHolder = (HomeworkViewHolder) holder;
        // T must be ListExamV2Bean.ExamVoListBean, or the cast throws ClassCastException.
        ListExamV2Bean.ExamVoListBean bean = (ListExamV2Bean.ExamVoListBean) list.get(position);
        viewHolder.tvHomeworkName.setText(bean.getName());
        // startTime and endTime must parse as long, or binding throws.
        viewHolder.tvStartTime.setText("发布时间：" + TimeUtil.getDateTime(Long.parseLong(bean.getStartTime())));
        viewHolder.tvEndTime.setText("截止时间：" + TimeUtil.getDateTime(Long.parseLong(bean.getEndTime())));
        viewHolder.examStatus = bean.getStatus();
        viewHolder.examResult = bean.getResult();
        viewHolder.examId = bean.getId();
        // Each bind replaces the click listener, so a recycled row reports its current exam. The
        // null check runs at tap time, so a listener set after binding still receives taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size() + (loading ? 1 : 0);
    }

    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        TextView tvHomeworkName, tvStartTime, tvEndTime;
        public String examStatus, examResult, examId;

        HomeworkViewHolder(View view) {
            super(view);
            tvHomeworkName = view.findViewById(R.id.tv_homework_name);
            tvStartTime = view.findViewById(R.id.tv_start_time);
            tvEndTime = view.findViewById(R.id.tv_end_time);
        }
    }

    /**
     * Receives the tapped row's holder; cast it to HomeworkViewHolder to read examStatus,
     * examResult and examId.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder);
    }
}

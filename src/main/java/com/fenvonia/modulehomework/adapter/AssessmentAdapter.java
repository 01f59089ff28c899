/*
 * Shows a list of exams in a RecyclerView with one extra foot row after the last item. setItems
 * replaces the list and addItems appends to it. Each position but the last is drawn as an exam row
 * whose status label, status color and subject background color come from comparing the current
 * time with the exam's start, end and result times and its submit time. The foot row shows or
 * collapses according to the showFoot flag, set through setShowFoot. Type 0 is an exam row and
 * type 1 the foot, and getItemViewType, onCreateViewHolder and onBindViewHolder must agree on
 * these codes.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.ListExamVoBean;

import java.util.List;
import java.util.Random;

/**
 * 考核列表
 */

public class AssessmentAdapter<T> extends RecyclerView.Adapter {

    /**
     * Used only to read colors while binding exam rows.
     */
    private Context context;
    /**
     * Held by reference, so addItems appends into the list passed to setItems; it is null until
     * setItems is called, which makes getItemCount return 0.
     */
    private List<T> items;
    /**
     * Starts true, so the foot row shows until setShowFoot(false) is called.
     */
    private boolean showFoot= true;
    //在adapter中生成一个random,

    private Random random = new Random();

    public AssessmentAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        // Redraws every row, including the foot.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * setItems must have been called first. The argument to notifyItemInserted is the index where
     * the new items begin: 10 existing plus 5 added gives 15 - 5 = 10.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyItemInserted(this.items.size() - items.size());
    }

    @Override
    public int getItemViewType(int position) {

        // 最后一项为foot view
        if (position + 1 == getItemCount()) {
            // With 3 items getItemCount is 4, so only position 3 gives 3 + 1 == 4 and becomes the
            // foot; an empty list yields only the foot at position 0.
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homeworks,
                    parent, false);
            return new AssessmentViewHolder(view);
        } else if (viewType == 1) {
            // Inflating against the parent without attaching gives the item view RecyclerView
            // layout params, which FootViewHolder.setFootVisible casts to.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh,
                    parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                AssessmentViewHolder viewHolder = (AssessmentViewHolder) holder;
                // The list must hold ListExamVoBean.ExamVoListBean objects whatever T is, or this
                // cast throws ClassCastException.
                ListExamVoBean.ExamVoListBean examVoListBean = (ListExamVoBean.ExamVoListBean) items.get(position);
                viewHolder.tvHomeworkName.setText(examVoListBean.getName());
                // Start and end times are parsed as numbers and compared directly with
                // TimeUtil.getCurrentTimeInLong, so they must use its unit; a null or non-numeric
                // value makes Long.parseLong throw NumberFormatException.
                viewHolder.tvStartTime.setText("发布时间："+TimeUtil.getDateTime(Long.parseLong(examVoListBean.getStartTime())));
                viewHolder.tvEndTime.setText("失效时间："+TimeUtil.getDateTime(Long.parseLong(examVoListBean.getEndTime())));
                //比较当前时间，在设置状态等颜色，如果当前时间小于开始时间，表示未开始
                if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(examVoListBean.getStartTime())) {
                    //未开始
                    viewHolder.tvStatus.setText("未开始");
                    // The four status checks are separate ifs run in order, so when several match
                    // the last one wins. With start 100, end 400, now 500 and a submit time, the
                    // submitted check sets code 2 and then the end check replaces it with code 4.
                    viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorTextC));
                    // The subject background must be a GradientDrawable, or this cast throws.
                    // mutate() gives the row its own state, which rows otherwise share.
                    GradientDrawable drawable = (GradientDrawable) viewHolder.tvSubjectName.getBackground().mutate();
                    drawable.setColor(context.getResources().getColor(R.color.colorTextC));
                    // Status codes: 1 not started, 2 submitted, 3 open and not submitted, 4 ended.
                    viewHolder.statusCode = "1";
                }
                //已交卷：已有交卷时间，或成绩公布截止时间已过
                if (examVoListBean.getSubmitTime() != null || (examVoListBean.getResultEndTime() != null && TimeUtil.getCurrentTimeInLong() > Long.parseLong(examVoListBean.getResultEndTime()))) {
                    viewHolder.tvStatus.setText("已交卷");
                    // The submitted state also applies with no submit time once a result end time
                    // exists and has passed.
                    viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color13D275));
                    GradientDrawable drawable = (GradientDrawable) viewHolder.tvSubjectName.getBackground().mutate();
                    drawable.setColor(context.getResources().getColor(R.color.color13D275));
                    viewHolder.statusCode = "2";
                }
                //未交卷
                if (TimeUtil.getCurrentTimeInLong() >= Long.parseLong(examVoListBean.getStartTime())
                        && TimeUtil.getCurrentTimeInLong() <= Long.parseLong(examVoListBean.getEndTime())
                        && examVoListBean.getSubmitTime() == null
                        && (examVoListBean.getResultEndTime() == null || TimeUtil.getCurrentTimeInLong() < Long.parseLong(examVoListBean.getResultEndTime()))) {
                    // Needs start <= now <= end inclusive, no submit time, and a result end time
                    // that is absent or still ahead; with end 400, now 400 still qualifies,
                    // because the end check below uses a strict >.
                    viewHolder.tvStatus.setText("未交卷");
                    viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color1E9FFF));
                    GradientDrawable drawable = (GradientDrawable) viewHolder.tvSubjectName.getBackground().mutate();
                    drawable.setColor(context.getResources().getColor(R.color.color1E9FFF));
                    viewHolder.statusCode = "3";
                }
                if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(examVoListBean.getEndTime())) {
                    // Only strictly after the end time; at now equal to end the row keeps the
                    // state set above.
                    viewHolder.tvStatus.setText("已结束");
                    viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorF11515));
                    GradientDrawable drawable = (GradientDrawable) viewHolder.tvSubjectName.getBackground().mutate();
                    drawable.setColor(context.getResources().getColor(R.color.colorF11515));
                    viewHolder.statusCode = "4";
                }
                // Exam fields are copied onto the holder so code holding the holder can read them
                // without the list; expireTime and endTime receive the same value.
                viewHolder.homeworkName = examVoListBean.getName();
                viewHolder.passScore = examVoListBean.getPassScore();
                viewHolder.position = examVoListBean.getPosition();
                viewHolder.startTime = examVoListBean.getStartTime();
                viewHolder.endTime = examVoListBean.getEndTime();
                viewHolder.duration = examVoListBean.getDuration();
                viewHolder.id = examVoListBean.getId();
                viewHolder.expireTime = examVoListBean.getEndTime();
                viewHolder.resultEndTime = examVoListBean.getResultEndTime();
                viewHolder.submitTime = examVoListBean.getSubmitTime();
                break;
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Each bind reapplies the flag, so a setShowFoot change shows once the foot row is
                // rebound.
                if (showFoot) {
                    footViewHolder.setFootVisible(showFoot);
                } else {
                    footViewHolder.setFootVisible(showFoot);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // One extra position for the foot row; a null list gives no rows at all, not even the
        // foot.
        return items.size() + 1;
    }


    /**
     * 是否显示foot view
     *
     * @param showFoot true显示 false不显示
     */
    public void setShowFoot(boolean showFoot) {
        this.showFoot = showFoot;
        // Redraws every row, not only the foot.
        notifyDataSetChanged();
    }

    public static class AssessmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.tv_homework_name)
        TextView tvHomeworkName;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.ll_homework_information)
        LinearLayout llHomeworkInformation;
        //试卷名称
        public String homeworkName;
        //及格分数
        public String passScore;
        //考试位置
        public String position;
        //开始时间
        public String startTime;
        //结束时间
        public String endTime;
        //时长
        public String duration;
        //考试id
        public String id;
        //考试过期时间
        public String expireTime;
        //成绩公布时间
        public String resultEndTime;
        //交卷时间
        public String submitTime;
        //状态码
        public String statusCode;


        AssessmentViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; this fails if the row layout lacks any
            // of these ids.
            ButterKnife.bind(this, view);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setFootVisible(boolean visible) {
            //刷新布局, 这里设置其可见性以及Item的LayoutParams高宽参数
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible == true) {
                // Shown, the foot spans the full width at its content height; hidden, it is GONE
                // with a 0 by 0 size so it takes no space in the list.
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                p.height = 0;
                p.width = 0;
            }

            // The changed params take effect only once they are set back on the view.
            itemView.setLayoutParams(p);
        }
    }
}

/*
 * Wires an AssessmentViewHolder to the views of its row. The constructor looks up each of the
 * seven views by id in the given source view and stores it in the holder's matching field. unbind
 * later sets those fields back to null, and each binding object can be unbound only once.
 */
package com.fenvonia.modulehomework.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class AssessmentAdapter$AssessmentViewHolder_ViewBinding implements Unbinder {
    private AssessmentAdapter.AssessmentViewHolder target;

    public AssessmentAdapter$AssessmentViewHolder_ViewBinding(AssessmentAdapter.AssessmentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks that id or the view
        // has another type, so the row layout must contain all seven ids.
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
        target.tvHomeworkName = Utils.findRequiredViewAsType(source, R.id.tv_homework_name, "field 'tvHomeworkName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.llHomeworkInformation = Utils.findRequiredViewAsType(source, R.id.ll_homework_information, "field 'llHomeworkInformation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssessmentAdapter.AssessmentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the null check and
        // throws.
        this.target = null;

        target.tvSubjectName = null;
        target.tvHomeworkName = null;
        target.tvStartTime = null;
        target.tvStatus = null;
        target.rlTime = null;
        target.tvEndTime = null;
        target.llHomeworkInformation = null;
    }
}

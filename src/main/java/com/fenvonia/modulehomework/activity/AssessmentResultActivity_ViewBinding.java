/*
 * Binds the result screen's toolbar, score circle, score label, result grid and time label from a
 * root view into the activity's fields; each lookup is required and throws if the id is missing or
 * the view has another type.
 */
package com.fenvonia.modulehomework.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.view.SuperCircleView;

public class AssessmentResultActivity_ViewBinding implements Unbinder {
  private AssessmentResultActivity activity;

  public AssessmentResultActivity_ViewBinding(AssessmentResultActivity activity, View source) {
    this.activity = activity;
    activity.tbHomeworkDetail = Utils.findRequiredViewAsType(source, R.id.tb_homework_detail, "field 'tbHomeworkDetail'", Toolbar.class);
    activity.scSuperview = Utils.findRequiredViewAsType(source, R.id.sc_superview, "field 'scSuperview'", SuperCircleView.class);
    activity.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    activity.rlAssessmentResult = Utils.findRequiredViewAsType(source, R.id.rl_assessment_result, "field 'rlAssessmentResult'", RecyclerView.class);
    activity.tvWhen = Utils.findRequiredViewAsType(source, R.id.tv_when, "field 'tvWhen'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentResultActivity activity = this.activity;
    // unbind may run only once: a second call finds the activity already null and throws, while
    // the first clears all five view fields.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tbHomeworkDetail = null;
    activity.scSuperview = null;
    activity.tvScore = null;
    activity.rlAssessmentResult = null;
    activity.tvWhen = null;
  }
}

/*
 * Wires the details screen's views from a root view into the activity's fields and routes clicks
 * on the start label to onTvAssessmentStartTimeClicked. Each lookup is required, so a missing id
 * or a view of the wrong type throws while binding. unbind reverses all of it: it clears every
 * bound field, removes the click listener and drops its own references.
 */
package com.fenvonia.modulehomework.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class AssessmentDetailsActivity_ViewBinding implements Unbinder {
  private AssessmentDetailsActivity activity;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View startView;

  public AssessmentDetailsActivity_ViewBinding(final AssessmentDetailsActivity activity, View source) {
    this.activity = activity;
    activity.tbFragmentHomework = Utils.findRequiredViewAsType(source, R.id.tb_fragment_homework, "field 'tbFragmentHomework'", Toolbar.class);
    activity.tvHomeworkName = Utils.findRequiredViewAsType(source, R.id.tv_homework_name, "field 'tvHomeworkName'", TextView.class);
    activity.tvCircular1 = Utils.findRequiredViewAsType(source, R.id.tv_circular1, "field 'tvCircular1'", TextView.class);
    activity.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    activity.tvCircular3 = Utils.findRequiredViewAsType(source, R.id.tv_circular3, "field 'tvCircular3'", TextView.class);
    activity.tvAssessmentTime = Utils.findRequiredViewAsType(source, R.id.tv_assessment_time, "field 'tvAssessmentTime'", TextView.class);
    activity.tvCircular4 = Utils.findRequiredViewAsType(source, R.id.tv_circular4, "field 'tvCircular4'", TextView.class);
    activity.tvPassScore = Utils.findRequiredViewAsType(source, R.id.tv_pass_score, "field 'tvPassScore'", TextView.class);
    activity.tvCircular5 = Utils.findRequiredViewAsType(source, R.id.tv_circular5, "field 'tvCircular5'", TextView.class);
    activity.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    activity.tvCircular6 = Utils.findRequiredViewAsType(source, R.id.tv_circular6, "field 'tvCircular6'", TextView.class);
    activity.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    activity.tvAssessmentRequirements = Utils.findRequiredViewAsType(source, R.id.tv_assessment_requirements, "field 'tvAssessmentRequirements'", TextView.class);
    View view;
    // Looked up once as a plain View because it serves both the field and the click method;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_assessment_start_time, "field 'tvAssessmentStartTime' and method 'onTvAssessmentStartTimeClicked'");
    activity.tvAssessmentStartTime = Utils.castView(view, R.id.tv_assessment_start_time, "field 'tvAssessmentStartTime'", TextView.class);
    startView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap sends
    // one item-list request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onTvAssessmentStartTimeClicked();
      }
    });
    activity.llAssessmentStart = Utils.findRequiredViewAsType(source, R.id.ll_assessment_start, "field 'llAssessmentStart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssessmentDetailsActivity activity = this.activity;
    // A second call finds the activity already null and throws instead of clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tbFragmentHomework = null;
    activity.tvHomeworkName = null;
    activity.tvCircular1 = null;
    activity.tvPosition = null;
    activity.tvCircular3 = null;
    activity.tvAssessmentTime = null;
    activity.tvCircular4 = null;
    activity.tvPassScore = null;
    activity.tvCircular5 = null;
    activity.tvStartTime = null;
    activity.tvCircular6 = null;
    activity.tvEndTime = null;
    activity.tvAssessmentRequirements = null;
    activity.tvAssessmentStartTime = null;
    activity.llAssessmentStart = null;

    // Removing the listener stops the view from referencing the activity through the anonymous
    // click handler.
    startView.setOnClickListener(null);
    startView = null;
  }
}

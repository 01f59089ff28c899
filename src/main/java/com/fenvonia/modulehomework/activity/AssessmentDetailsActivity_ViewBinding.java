package com.fenvonia.modulehomework.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.HomeworkResources.IdRes;

/**
 * Binds AssessmentDetailsActivity's views and routes clicks on the start label to
 * onTvAssessmentStartTimeClicked.
 */
public class AssessmentDetailsActivity_ViewBinding implements Unbinder {
  private AssessmentDetailsActivity activity;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View startView;

  public AssessmentDetailsActivity_ViewBinding(final AssessmentDetailsActivity activity, View source) {
    this.activity = activity;
    activity.tbFragmentHomework = Utils.a(source, IdRes.tb_fragment_homework, "field 'tbFragmentHomework'", Toolbar.class);
    activity.tvHomeworkName = Utils.a(source, IdRes.tv_homework_name, "field 'tvHomeworkName'", TextView.class);
    activity.tvCircular1 = Utils.a(source, IdRes.tv_circular1, "field 'tvCircular1'", TextView.class);
    activity.tvPosition = Utils.a(source, IdRes.tv_position, "field 'tvPosition'", TextView.class);
    activity.tvCircular3 = Utils.a(source, IdRes.tv_circular3, "field 'tvCircular3'", TextView.class);
    activity.tvAssessmentTime = Utils.a(source, IdRes.tv_assessment_time, "field 'tvAssessmentTime'", TextView.class);
    activity.tvCircular4 = Utils.a(source, IdRes.tv_circular4, "field 'tvCircular4'", TextView.class);
    activity.tvPassScore = Utils.a(source, IdRes.tv_pass_score, "field 'tvPassScore'", TextView.class);
    activity.tvCircular5 = Utils.a(source, IdRes.tv_circular5, "field 'tvCircular5'", TextView.class);
    activity.tvStartTime = Utils.a(source, IdRes.tv_start_time, "field 'tvStartTime'", TextView.class);
    activity.tvCircular6 = Utils.a(source, IdRes.tv_circular6, "field 'tvCircular6'", TextView.class);
    activity.tvEndTime = Utils.a(source, IdRes.tv_end_time, "field 'tvEndTime'", TextView.class);
    activity.tvAssessmentRequirements = Utils.a(source, IdRes.tv_assessment_requirements, "field 'tvAssessmentRequirements'", TextView.class);
    View view;
    // findRequiredView throws if the layout lacks this view; the description names both the field
    // and the method so the error says which binding needed it.
    view = Utils.findRequiredView(source, IdRes.tv_assessment_start_time, "field 'tvAssessmentStartTime' and method 'onTvAssessmentStartTimeClicked'");
    activity.tvAssessmentStartTime = Utils.b(view, IdRes.tv_assessment_start_time, "field 'tvAssessmentStartTime'", TextView.class);
    startView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks until the main thread has run
    // once, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View source) {
        activity.onTvAssessmentStartTimeClicked();
      }
    });
    activity.llAssessmentStart = Utils.a(source, IdRes.ll_assessment_start, "field 'llAssessmentStart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssessmentDetailsActivity activity = this.activity;
    // Unbinding twice throws.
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

    // Removing the listener stops a later click from calling into the activity after its fields
    // have been cleared.
    startView.setOnClickListener(null);
    startView = null;
  }
}

/*
 * Binds the answer screen's toolbar and ViewPager from the given root view into the activity's
 * fields, and unbind clears them again so the activity no longer holds those views.
 */
package com.fenvonia.modulehomework.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class AssessmentAnswerActivity_ViewBinding implements Unbinder {
  private AssessmentAnswerActivity activity;

  public AssessmentAnswerActivity_ViewBinding(AssessmentAnswerActivity activity, View source) {
    this.activity = activity;
    activity.tbQuestionDetail = Utils.findRequiredViewAsType(source, R.id.tb_question_detail, "field 'tbQuestionDetail'", Toolbar.class);
    activity.vpQuestionDetail = Utils.findRequiredViewAsType(source, R.id.vp_question_detail, "field 'vpQuestionDetail'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AssessmentAnswerActivity activity = this.activity;
    // A second unbind finds the activity reference already null and throws, so each binding can be
    // released only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tbQuestionDetail = null;
    activity.vpQuestionDetail = null;
  }
}

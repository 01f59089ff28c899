package com.fenvonia.modulehomework.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.fenvonia.modulehomework.HomeworkResources;

public class MultipleChoiceFragment_ViewBinding implements Unbinder {
  private MultipleChoiceFragment target;

  public MultipleChoiceFragment_ViewBinding(MultipleChoiceFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name with the id and the expected view class.
    target.tvMultipleType = b.a(source, HomeworkResources.Id.tv_multiple_type, "field 'tvMultipleType'", TextView.class);
    target.rlMultipleHead = b.a(source, HomeworkResources.Id.rl_multiple_head, "field 'rlMultipleHead'", RelativeLayout.class);
    target.tvMultipleName = b.a(source, HomeworkResources.Id.tv_multiple_name, "field 'tvMultipleName'", TextView.class);
    target.rvMultipleImg = b.a(source, HomeworkResources.Id.rv_multiple_img, "field 'rvMultipleImg'", RecyclerView.class);
    target.rvMultipleOption = b.a(source, HomeworkResources.Id.rv_multiple_option, "field 'rvMultipleOption'", RecyclerView.class);
    target.tvMultipleRightAnswer = b.a(source, HomeworkResources.Id.tv_multiple_right_answer, "field 'tvMultipleRightAnswer'", TextView.class);
    target.tvMultipleYourAnswer = b.a(source, HomeworkResources.Id.tv_multiple_your_answer, "field 'tvMultipleYourAnswer'", TextView.class);
    target.tvMultipleYourAnswerTitle = b.a(source, HomeworkResources.Id.tv_multiple_your_answer_title, "field 'tvMultipleYourAnswerTitle'", TextView.class);
    target.tvMultipleAnalysis = b.a(source, HomeworkResources.Id.tv_multiple_analysis, "field 'tvMultipleAnalysis'", TextView.class);
    target.llMultipleAnalysisArea = b.a(source, HomeworkResources.Id.ll_multiple_analysis_area, "field 'llMultipleAnalysisArea'", LinearLayout.class);
    target.llMultipleRightAnswer = b.a(source, HomeworkResources.Id.ll_multiple_right_answer, "field 'llMultipleRightAnswer'", LinearLayout.class);
  }

  @Override
  public void a() {
    MultipleChoiceFragment target = this.target;
    // target is cleared first, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the fragment holds no view references after clearing.
    target.tvMultipleType = null;
    target.rlMultipleHead = null;
    target.tvMultipleName = null;
    target.rvMultipleImg = null;
    target.rvMultipleOption = null;
    target.tvMultipleRightAnswer = null;
    target.tvMultipleYourAnswer = null;
    target.tvMultipleYourAnswerTitle = null;
    target.tvMultipleAnalysis = null;
    target.llMultipleAnalysisArea = null;
    target.llMultipleRightAnswer = null;
  }
}

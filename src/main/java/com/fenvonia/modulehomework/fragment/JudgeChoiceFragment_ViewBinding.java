/*
 * Connects a JudgeChoiceFragment's view fields to the views found in a source layout, wires the
 * true and false answer views to the fragment's click methods, and undoes all of it on unbind. The
 * constructor looks up every view by id and type, and fails on the first one that is missing or of
 * the wrong type. The two clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the fragment's fields are nulled. unbind may run only once, because
 * the stored target doubles as the marker that the bindings are live.
 */
package com.fenvonia.modulehomework.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class JudgeChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private JudgeChoiceFragment target;
  /**
   * The true-answer view, kept apart from target.tvJudgeTrue so its listener can still be removed
   * after that field is nulled.
   */
  private View viewJudgeTrue;
  private View viewJudgeFalse;

  public JudgeChoiceFragment_ViewBinding(final JudgeChoiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvJudgeYourAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_yourAnswerTitle, "field 'tvJudgeYourAnswerTitle'", TextView.class);
    target.rvJudgeImg = Utils.findRequiredViewAsType(source, R.id.rv_judge_img, "field 'rvJudgeImg'", RecyclerView.class);
    target.tvJudgeType = Utils.findRequiredViewAsType(source, R.id.tv_judge_type, "field 'tvJudgeType'", TextView.class);
    target.tvJudgeName = Utils.findRequiredViewAsType(source, R.id.tv_judge_name, "field 'tvJudgeName'", TextView.class);
    target.tvJudgeRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_judge_right_answer, "field 'tvJudgeRightAnswer'", TextView.class);
    target.tvJudgeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_judge_analysis, "field 'tvJudgeAnalysis'", TextView.class);
    target.llJudgeAnalysisArea = Utils.findRequiredViewAsType(source, R.id.ll_judge_analysis_area, "field 'llJudgeAnalysisArea'", LinearLayout.class);
    target.tvJudgeYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_judge_yourAnswer, "field 'tvJudgeYourAnswer'", TextView.class);
    // findRequiredView followed by castView is used here, instead of findRequiredViewAsType,
    // because the same View object is needed both for the typed field and for the listener. The
    // description names both the field and the method, so an error about a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.tv_judge_true, "field 'tvJudgeTrue' and method 'tvJudgeTrueOnclick'");
    target.tvJudgeTrue = Utils.castView(view, R.id.tv_judge_true, "field 'tvJudgeTrue'", TextView.class);
    // Holding the view here lets unbind reach it even though target.tvJudgeTrue is set to null
    // first.
    viewJudgeTrue = view;
    // DebouncingOnClickListener ignores clicks that come in right behind one it has just
    // delivered, so a quick double tap calls tvJudgeTrueOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter; unbind removes this listener, so it
        // does not fire once the bindings are cleared.
        target.tvJudgeTrueOnclick();
      }
    });
    // Same pattern as the true view: one lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_judge_false, "field 'tvJudgeFalse' and method 'tvJudgeFalseOnclick'");
    target.tvJudgeFalse = Utils.castView(view, R.id.tv_judge_false, "field 'tvJudgeFalse'", TextView.class);
    viewJudgeFalse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvJudgeFalseOnclick();
      }
    });
    target.rlJudgeHead = Utils.findRequiredViewAsType(source, R.id.rl_judge_head, "field 'rlJudgeHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JudgeChoiceFragment target = this.target;
    // A second unbind throws rather than passing silently, since this.target is null after the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJudgeYourAnswerTitle = null;
    target.rvJudgeImg = null;
    target.tvJudgeType = null;
    target.tvJudgeName = null;
    target.tvJudgeRightAnswer = null;
    target.tvJudgeAnalysis = null;
    target.llJudgeAnalysisArea = null;
    target.tvJudgeYourAnswer = null;
    target.tvJudgeTrue = null;
    target.tvJudgeFalse = null;
    target.rlJudgeHead = null;

    // The listeners come off after the fields are nulled, which works because viewJudgeTrue and
    // viewJudgeFalse hold the views independently of the fragment.
    viewJudgeTrue.setOnClickListener(null);
    viewJudgeTrue = null;

    viewJudgeFalse.setOnClickListener(null);
    viewJudgeFalse = null;
  }
}

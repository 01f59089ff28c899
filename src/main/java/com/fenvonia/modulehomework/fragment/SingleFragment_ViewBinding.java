/*
 * Assigns the twelve view fields of a SingleFragment from a source view tree and clears them again
 * on unbind. Each lookup takes a layout id and a type, so the constructor throws on the first id
 * that is absent or whose view is not the expected TextView, RelativeLayout, RecyclerView or
 * LinearLayout. No click listeners are attached, so unbind only has fields to null. The stored
 * target is the only state this object keeps, and a second unbind finds it null.
 */
package com.fenvonia.modulehomework.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class SingleFragment_ViewBinding implements Unbinder {
  private SingleFragment target;

  public SingleFragment_ViewBinding(SingleFragment target, View source) {
    this.target = target;

    // Lookups run in this order, and the first failing one aborts the constructor: earlier fields
    // stay assigned and later ones are left untouched.
    target.tvSingleType = Utils.findRequiredViewAsType(source, R.id.tv_single_type, "field 'tvSingleType'", TextView.class);
    target.tvSingleCount = Utils.findRequiredViewAsType(source, R.id.tv_single_count, "field 'tvSingleCount'", TextView.class);
    target.rlSingleHead = Utils.findRequiredViewAsType(source, R.id.rl_single_head, "field 'rlSingleHead'", RelativeLayout.class);
    target.tvSingleName = Utils.findRequiredViewAsType(source, R.id.tv_single_name, "field 'tvSingleName'", TextView.class);
    target.rvSingleImg = Utils.findRequiredViewAsType(source, R.id.rv_single_img, "field 'rvSingleImg'", RecyclerView.class);
    target.rvSingleOption = Utils.findRequiredViewAsType(source, R.id.rv_single_option, "field 'rvSingleOption'", RecyclerView.class);
    target.tvSingleRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_single_right_answer, "field 'tvSingleRightAnswer'", TextView.class);
    target.tvSingleYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_single_your_answer, "field 'tvSingleYourAnswer'", TextView.class);
    target.tvSingleYourAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_your_answer_title, "field 'tvSingleYourAnswerTitle'", TextView.class);
    target.tvSingleAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_single_analysis, "field 'tvSingleAnalysis'", TextView.class);
    target.llSingleAnalysisArea = Utils.findRequiredViewAsType(source, R.id.ll_single_analysis_area, "field 'llSingleAnalysisArea'", LinearLayout.class);
    target.llSingleRightAnswer = Utils.findRequiredViewAsType(source, R.id.ll_single_right_answer, "field 'llSingleRightAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields makes any later unbind throw at the check
    // above.
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so the fragment stops
    // holding the old view tree through them.
    target.tvSingleType = null;
    target.tvSingleCount = null;
    target.rlSingleHead = null;
    target.tvSingleName = null;
    target.rvSingleImg = null;
    target.rvSingleOption = null;
    target.tvSingleRightAnswer = null;
    target.tvSingleYourAnswer = null;
    target.tvSingleYourAnswerTitle = null;
    target.tvSingleAnalysis = null;
    target.llSingleAnalysisArea = null;
    target.llSingleRightAnswer = null;
  }
}

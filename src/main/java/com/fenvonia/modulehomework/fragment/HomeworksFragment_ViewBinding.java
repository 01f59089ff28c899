/*
 * Connects each field of the homework list fragment to the view with the matching id in the source
 * view, failing when a view is absent or of another type. The to-answer and complete containers
 * also get click listeners that call the fragment's handlers. Their views are kept so that
 * unbind() can remove those listeners after clearing every field.
 */
package com.fenvonia.modulehomework.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class HomeworksFragment_ViewBinding implements Unbinder {
  private HomeworksFragment target;

  /**
   * Kept only so unbind() can detach the click listener set on it; llCompleteView plays the same
   * part.
   */
  private View llAnswerView;

  private View llCompleteView;

  public HomeworksFragment_ViewBinding(final HomeworksFragment target, View source) {
    this.target = target;

    View view;
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onLlAnswerClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    llAnswerView = view;
    // Clicks pass through DebouncingOnClickListener before reaching the handler, which then runs
    // its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlAnswerClicked();
      }
    });
    target.tvCompleteNumber = Utils.findRequiredViewAsType(source, R.id.tv_complete_number, "field 'tvCompleteNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'llComplete' and method 'onLlCompleteClicked'");
    target.llComplete = Utils.castView(view, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCompleteClicked();
      }
    });
    target.rvHomework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'rvHomework'", RecyclerView.class);
    target.nsvHomework = Utils.findRequiredViewAsType(source, R.id.nsv_homework, "field 'nsvHomework'", NestedScrollView.class);
    target.srlFragmentHomework = Utils.findRequiredViewAsType(source, R.id.srl_fragment_homework, "field 'srlFragmentHomework'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeworksFragment target = this.target;
    // unbind() may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllNumber = null;
    target.llAll = null;
    target.tvAnswerNumber = null;
    target.llAnswer = null;
    target.tvCompleteNumber = null;
    target.llComplete = null;
    target.rvHomework = null;
    target.nsvHomework = null;
    target.srlFragmentHomework = null;

    // Listeners are removed through the kept views because the fields on target are already null
    // here.
    llAnswerView.setOnClickListener(null);
    llAnswerView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
  }
}

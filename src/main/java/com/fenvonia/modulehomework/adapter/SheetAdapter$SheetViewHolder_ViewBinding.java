/*
 * Connects the question number view of the answer sheet holder to the inflated cell layout. The
 * constructor looks the view up by id and stores it; unbind clears it and throws if run twice.
 */
package com.fenvonia.modulehomework.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class SheetAdapter$SheetViewHolder_ViewBinding implements Unbinder {
  private SheetAdapter.SheetViewHolder target;

  public SheetAdapter$SheetViewHolder_ViewBinding(SheetAdapter.SheetViewHolder target, View source) {
    this.target = target;

    target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tvQuestionNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SheetAdapter.SheetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionNumber = null;
  }
}

/*
 * Binds QuitTipDialog to its layout. It finds the title, content, cancel, quit, the normal row and
 * the continue button in source, and stores each one in the matching dialog field. Every lookup is
 * required, so a missing id or a view of another type fails with an error that names the field.
 * unbind sets all six fields to null and throws if the bindings were already cleared.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class QuitTipDialog_ViewBinding implements Unbinder {
  private QuitTipDialog target;

  public QuitTipDialog_ViewBinding(QuitTipDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    // The row is looked up as a LinearLayout, so setMode can switch cancel and quit together
    // through one visibility.
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvContinueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_continue_answer, "field 'tvContinueAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    QuitTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvQuit = null;
    target.llNormal = null;
    target.tvContinueAnswer = null;
  }
}

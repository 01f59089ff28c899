/*
 * Finds the information and "know" TextViews in source and stores them in SlidingPromptDialog's
 * fields. Both are required, so a missing or wrongly typed view fails with the quoted field name.
 * unbind sets them to null and throws on a repeated call.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class SlidingPromptDialog_ViewBinding implements Unbinder {
  private SlidingPromptDialog target;

  public SlidingPromptDialog_ViewBinding(SlidingPromptDialog target, View source) {
    this.target = target;

    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
  }

  @Override
  public void unbind() {
    SlidingPromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInformation = null;
    target.tvKnow = null;
  }
}

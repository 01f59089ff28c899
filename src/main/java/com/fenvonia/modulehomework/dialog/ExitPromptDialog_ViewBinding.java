/*
 * Connects an ExitPromptDialog to its layout. The constructor looks up four views in source and
 * stores each one in the matching dialog field, and unbind clears those fields again. Every lookup
 * is required, so a missing id or a view of the wrong type stops construction with an error that
 * names the field from the quoted text.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class ExitPromptDialog_ViewBinding implements Unbinder {
  private ExitPromptDialog target;

  public ExitPromptDialog_ViewBinding(ExitPromptDialog target, View source) {
    this.target = target;

    target.ivLicenseRecorded = Utils.findRequiredViewAsType(source, R.id.iv_license_recorded, "field 'ivLicenseRecorded'", ImageView.class);
    target.tvLicenseRecorded = Utils.findRequiredViewAsType(source, R.id.tv_license_recorded, "field 'tvLicenseRecorded'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitPromptDialog target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLicenseRecorded = null;
    target.tvLicenseRecorded = null;
    target.vDivider = null;
    target.tvCancel = null;
  }
}

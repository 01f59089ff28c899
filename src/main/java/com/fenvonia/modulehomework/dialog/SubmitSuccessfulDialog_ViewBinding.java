/*
 * Binds SubmitSuccessfulDialog's image, text, divider and OK views from source into its fields.
 * Each lookup is required, so a missing or wrongly typed view fails with an error naming the
 * field. unbind sets all four fields to null and throws if the bindings were already cleared.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class SubmitSuccessfulDialog_ViewBinding implements Unbinder {
  private SubmitSuccessfulDialog target;

  public SubmitSuccessfulDialog_ViewBinding(SubmitSuccessfulDialog target, View source) {
    this.target = target;

    target.ivLicenseChecking = Utils.findRequiredViewAsType(source, R.id.iv_license_checking, "field 'ivLicenseChecking'", ImageView.class);
    target.tvLicenseChecking = Utils.findRequiredViewAsType(source, R.id.tv_license_checking, "field 'tvLicenseChecking'", TextView.class);
    // The divider is typed as View, so no cast check is needed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitSuccessfulDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLicenseChecking = null;
    target.tvLicenseChecking = null;
    target.vDivider = null;
    target.tvOk = null;
  }
}

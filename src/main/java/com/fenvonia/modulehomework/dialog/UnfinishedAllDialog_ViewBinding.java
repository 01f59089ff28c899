/*
 * Binds UnfinishedAllDialog's six views from source: an image, a text, two dividers, cancel and
 * link. Each lookup is required and fails with the quoted field name if the view is absent or has
 * another type. unbind sets all six fields to null and throws on a second call.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class UnfinishedAllDialog_ViewBinding implements Unbinder {
  private UnfinishedAllDialog target;

  public UnfinishedAllDialog_ViewBinding(UnfinishedAllDialog target, View source) {
    this.target = target;

    target.ivLicenseRecorded = Utils.findRequiredViewAsType(source, R.id.iv_license_recorded, "field 'ivLicenseRecorded'", ImageView.class);
    target.tvLicenseRecorded = Utils.findRequiredViewAsType(source, R.id.tv_license_recorded, "field 'tvLicenseRecorded'", TextView.class);
    // Both dividers are plain Views, so they are looked up without a type cast.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider2 = Utils.findRequiredView(source, R.id.v_divider_2, "field 'vDivider2'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishedAllDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLicenseRecorded = null;
    target.tvLicenseRecorded = null;
    target.vDivider = null;
    target.vDivider2 = null;
    target.tvCancel = null;
    target.tvLink = null;
  }
}

/*
 * Wires the two views of CertificateTipDialog for ButterKnife: the constructor looks each id up in
 * the source view and assigns it to the dialog's field, and unbind clears both again.
 */
package com.fenvonia.moduleregulation.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class CertificateTipDialog_ViewBinding implements Unbinder {
  private CertificateTipDialog target;

  public CertificateTipDialog_ViewBinding(CertificateTipDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // name is used in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificateTipDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvKnow = null;
  }
}

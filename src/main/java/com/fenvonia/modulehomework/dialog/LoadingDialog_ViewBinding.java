/*
 * Finds the loading indicator in source and stores it in the dialog's avi field. unbind drops that
 * reference and throws if it is called again.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.HomeworkResources.IdRes;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // The id comes from HomeworkResources.IdRes rather than from R, unlike the other bindings.
    target.avi = Utils.findRequiredViewAsType(source, IdRes.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
  }
}

/*
 * Finds the required PhotoView with id pv in source and stores it in the dialog's pv field. unbind
 * sets that field back to null and throws if the bindings were already cleared.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewDialog_ViewBinding implements Unbinder {
  private PhotoViewDialog target;

  public PhotoViewDialog_ViewBinding(PhotoViewDialog target, View source) {
    this.target = target;

    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv = null;
  }
}

/*
 * Binds a PhotoViewsDialog to its layout by finding the required PhotoView and save TextView in
 * source and storing them in the dialog's fields. If either view is missing or has another type,
 * construction fails with the quoted field name.
 */
package com.fenvonia.modulehomework.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewsDialog_ViewBinding implements Unbinder {
  private PhotoViewsDialog target;

  public PhotoViewsDialog_ViewBinding(PhotoViewsDialog target, View source) {
    this.target = target;

    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoViewsDialog target = this.target;
    // A repeated unbind ends here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv = null;
    target.tvSave = null;
  }
}

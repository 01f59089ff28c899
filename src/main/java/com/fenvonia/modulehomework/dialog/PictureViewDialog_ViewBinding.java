/*
 * Binds PictureViewDialog to its layout: it finds the pager, the page counter and the save text in
 * source, and sends clicks on the save view to onTvSaveClicked through a debouncing listener.
 * saveView is kept so that unbind can remove that click listener as well as clear the dialog's
 * fields. A second unbind throws.
 */
package com.fenvonia.modulehomework.dialog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class PictureViewDialog_ViewBinding implements Unbinder {
  private PictureViewDialog target;

  private View saveView;

  public PictureViewDialog_ViewBinding(final PictureViewDialog target, View source) {
    this.target = target;

    View view;
    target.vpPhotoView = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'vpPhotoView'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // One lookup serves both the field and the click method, as the description says. castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onTvSaveClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PictureViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotoView = null;
    target.tvPage = null;
    target.tvSave = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

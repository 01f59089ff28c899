/*
 * Wires and releases the image view of a MultipleImgAdapter row holder: the constructor finds
 * iv_multiple_img in the row view and assigns it, and unbind nulls it again.
 */
package com.fenvonia.modulehomework.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class MultipleImgAdapter$MultipleImgViewHolder_ViewBinding implements Unbinder {
  private MultipleImgAdapter.MultipleImgViewHolder target;

  public MultipleImgAdapter$MultipleImgViewHolder_ViewBinding(MultipleImgAdapter.MultipleImgViewHolder target,
      View source) {
    this.target = target;

    target.ivMultipleImg = Utils.findRequiredViewAsType(source, R.id.iv_multiple_img, "field 'ivMultipleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleImgAdapter.MultipleImgViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMultipleImg = null;
  }
}

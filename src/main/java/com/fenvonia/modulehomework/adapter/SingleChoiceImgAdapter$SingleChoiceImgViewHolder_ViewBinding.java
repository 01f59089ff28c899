/*
 * Looks up the image view of a SingleChoiceImgAdapter row holder by id and stores it in the
 * holder's field; unbind clears that field and the stored holder.
 */
package com.fenvonia.modulehomework.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class SingleChoiceImgAdapter$SingleChoiceImgViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceImgAdapter.SingleChoiceImgViewHolder target;

  public SingleChoiceImgAdapter$SingleChoiceImgViewHolder_ViewBinding(SingleChoiceImgAdapter.SingleChoiceImgViewHolder target,
      View source) {
    this.target = target;

    target.ivSingleImg = Utils.findRequiredViewAsType(source, R.id.iv_single_img, "field 'ivSingleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceImgAdapter.SingleChoiceImgViewHolder target = this.target;
    // A second unbind call finds the holder already cleared and fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSingleImg = null;
  }
}

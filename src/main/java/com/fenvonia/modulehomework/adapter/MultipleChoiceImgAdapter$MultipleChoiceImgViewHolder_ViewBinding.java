/*
 * Wires and releases the image view of a MultipleChoiceImgAdapter row holder: the constructor
 * finds iv_multiple_img in the row view and stores it on the holder, and unbind clears it again.
 */
package com.fenvonia.modulehomework.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class MultipleChoiceImgAdapter$MultipleChoiceImgViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceImgAdapter.MultipleChoiceImgViewHolder target;

  public MultipleChoiceImgAdapter$MultipleChoiceImgViewHolder_ViewBinding(MultipleChoiceImgAdapter.MultipleChoiceImgViewHolder target,
      View source) {
    this.target = target;

    target.ivMultipleImg = Utils.findRequiredViewAsType(source, R.id.iv_multiple_img, "field 'ivMultipleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceImgAdapter.MultipleChoiceImgViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMultipleImg = null;
  }
}

/*
 * Wires and releases the six views of a MultipleOptionAdapter row holder: the option card, the
 * number text, the content text, the small option image, the content container and the large
 * option image. The constructor finds each view by id in the row and assigns it to the holder;
 * unbind nulls every one and ends the binding.
 */
package com.fenvonia.modulehomework.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class MultipleOptionAdapter$MultipleOptionViewHolder_ViewBinding implements Unbinder {
  private MultipleOptionAdapter.MultipleOptionViewHolder target;

  public MultipleOptionAdapter$MultipleOptionViewHolder_ViewBinding(
      MultipleOptionAdapter.MultipleOptionViewHolder target, View source) {
    this.target = target;

    target.cvMultipleOption = Utils.findRequiredViewAsType(source, R.id.cv_multiple_option, "field 'cvMultipleOption'", CardView.class);
    target.tvMultipleOption = Utils.findRequiredViewAsType(source, R.id.tv_multiple_option, "field 'tvMultipleOption'", TextView.class);
    target.tvMultipleOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_multiple_option_content, "field 'tvMultipleOptionContent'", TextView.class);
    target.ivMultipleOptionImg = Utils.findRequiredViewAsType(source, R.id.iv_multiple_option_img, "field 'ivMultipleOptionImg'", ImageView.class);
    // The container and the large image are needed by the adapter to switch between the text form
    // and the image form of an option.
    target.rlMultipleOptionContent = Utils.findRequiredViewAsType(source, R.id.rl_multiple_option_content, "field 'rlMultipleOptionContent'", RelativeLayout.class);
    // Any lookup throws at once if the row layout lacks the id or holds a view of another type
    // there.
    target.ivMultipleOptionImage = Utils.findRequiredViewAsType(source, R.id.iv_multiple_option_image, "field 'ivMultipleOptionImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleOptionAdapter.MultipleOptionViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMultipleOption = null;
    target.tvMultipleOption = null;
    target.tvMultipleOptionContent = null;
    target.ivMultipleOptionImg = null;
    target.rlMultipleOptionContent = null;
    target.ivMultipleOptionImage = null;
  }
}

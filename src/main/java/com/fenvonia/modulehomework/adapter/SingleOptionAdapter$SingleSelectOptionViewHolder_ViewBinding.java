/*
 * Binds the six views of a SingleOptionAdapter option row by id to the holder's fields: the card,
 * the option label, the text block with its content text, the small option image, and the large
 * image shown in place of text. unbind nulls all six and drops the holder.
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

public class SingleOptionAdapter$SingleSelectOptionViewHolder_ViewBinding implements Unbinder {
  private SingleOptionAdapter.SingleSelectOptionViewHolder target;

  public SingleOptionAdapter$SingleSelectOptionViewHolder_ViewBinding(SingleOptionAdapter.SingleSelectOptionViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped id stops the constructor with
    // an exception.
    target.cvSingleOption = Utils.findRequiredViewAsType(source, R.id.cv_single_option, "field 'cvSingleOption'", CardView.class);
    target.tvSingleOption = Utils.findRequiredViewAsType(source, R.id.tv_single_option, "field 'tvSingleOption'", TextView.class);
    target.tvSingleOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_single_option_content, "field 'tvSingleOptionContent'", TextView.class);
    target.ivSingleOptionImg = Utils.findRequiredViewAsType(source, R.id.iv_single_option_img, "field 'ivSingleOptionImg'", ImageView.class);
    // The text block and the large image are looked up like the others, so the row layout must
    // contain both ids or binding fails.
    target.rlSingleOptionContent = Utils.findRequiredViewAsType(source, R.id.rl_single_option_content, "field 'rlSingleOptionContent'", RelativeLayout.class);
    target.ivSingleOptionImage = Utils.findRequiredViewAsType(source, R.id.iv_single_option_image, "field 'ivSingleOptionImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleOptionAdapter.SingleSelectOptionViewHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSingleOption = null;
    target.tvSingleOption = null;
    target.tvSingleOptionContent = null;
    target.ivSingleOptionImg = null;
    target.rlSingleOptionContent = null;
    target.ivSingleOptionImage = null;
  }
}

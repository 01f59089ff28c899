/*
 * Finds the four views of a SingleChoiceOptionAdapter option row by id and assigns them to the
 * holder's fields: the card, the option label, the content text and the option image. unbind nulls
 * all four and drops the holder, so the views are no longer reachable through it.
 */
package com.fenvonia.modulehomework.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class SingleChoiceOptionAdapter$SingleSelectOptionViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceOptionAdapter.SingleSelectOptionViewHolder target;

  public SingleChoiceOptionAdapter$SingleSelectOptionViewHolder_ViewBinding(SingleChoiceOptionAdapter.SingleSelectOptionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type.
    target.cvSingleOption = Utils.findRequiredViewAsType(source, R.id.cv_single_option, "field 'cvSingleOption'", CardView.class);
    target.tvSingleOption = Utils.findRequiredViewAsType(source, R.id.tv_single_option, "field 'tvSingleOption'", TextView.class);
    target.tvSingleOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_single_option_content, "field 'tvSingleOptionContent'", TextView.class);
    target.ivSingleOptionImg = Utils.findRequiredViewAsType(source, R.id.iv_single_option_img, "field 'ivSingleOptionImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceOptionAdapter.SingleSelectOptionViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSingleOption = null;
    target.tvSingleOption = null;
    target.tvSingleOptionContent = null;
    target.ivSingleOptionImg = null;
  }
}

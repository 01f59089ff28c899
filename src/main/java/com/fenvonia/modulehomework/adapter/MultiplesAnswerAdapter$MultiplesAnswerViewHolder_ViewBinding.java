/*
 * Connects the row views of the answer list's view holder to the inflated item layout and releases
 * them again. The constructor finds seven views by resource id in the source view and assigns each
 * to the holder field of the same name. unbind sets those fields back to null and can run only
 * once for each binding object.
 */
package com.fenvonia.modulehomework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class MultiplesAnswerAdapter$MultiplesAnswerViewHolder_ViewBinding implements Unbinder {
  private MultiplesAnswerAdapter.MultiplesAnswerViewHolder target;

  public MultiplesAnswerAdapter$MultiplesAnswerViewHolder_ViewBinding(MultiplesAnswerAdapter.MultiplesAnswerViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the id is missing from the source view or the view is not of the
    // requested class; the quoted field name goes into that error.
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSeePicture = Utils.findRequiredViewAsType(source, R.id.tv_see_picture, "field 'tvSeePicture'", TextView.class);
    target.rlSeePicture = Utils.findRequiredViewAsType(source, R.id.rl_see_picture, "field 'rlSeePicture'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultiplesAnswerAdapter.MultiplesAnswerViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvOption = null;
    target.tvOptionContent = null;
    target.rlItem = null;
    target.ivImage = null;
    target.tvSeePicture = null;
    target.rlSeePicture = null;
  }
}

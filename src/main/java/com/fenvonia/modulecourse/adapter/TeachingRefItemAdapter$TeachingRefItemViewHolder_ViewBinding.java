/*
 * Fills the seven view fields of TeachingRefItemViewHolder, a question row, from views found by id
 * in the row's layout, and clears them again on unbind. Every lookup is required, so the row
 * layout must contain each id with the matching view type or the constructor throws. unbind can
 * run only once: it drops the target first, so a repeat call throws instead of clearing again.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

/**
 * Binds the question row holder's seven views by id.
 */
public class TeachingRefItemAdapter$TeachingRefItemViewHolder_ViewBinding implements Unbinder {
  private TeachingRefItemAdapter.TeachingRefItemViewHolder target;

  public TeachingRefItemAdapter$TeachingRefItemViewHolder_ViewBinding(TeachingRefItemAdapter.TeachingRefItemViewHolder target, View source) {
    this.target = target;

    // The third argument only names the field in the exception message when the lookup fails.
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.rlHasUserAnswer = Utils.findRequiredViewAsType(source, R.id.rl_has_user_answer, "field 'rlHasUserAnswer'", RelativeLayout.class);
    target.tvShowPalist = Utils.findRequiredViewAsType(source, R.id.tv_show_palist, "field 'tvShowPalist'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvHasUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_has_user_answer, "field 'tvHasUserAnswer'", TextView.class);
    target.ivRightOrWrong = Utils.findRequiredViewAsType(source, R.id.iv_right_or_wrong, "field 'ivRightOrWrong'", ImageView.class);
    target.rvPilist = Utils.findRequiredViewAsType(source, R.id.rv_pilist, "field 'rvPilist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeachingRefItemAdapter.TeachingRefItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails at the check above.
    this.target = null;

    target.tvItemType = null;
    target.rlHasUserAnswer = null;
    target.tvShowPalist = null;
    target.tvItemContent = null;
    target.tvHasUserAnswer = null;
    target.ivRightOrWrong = null;
    target.rvPilist = null;
  }
}

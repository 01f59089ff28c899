/*
 * Connects a TeachingVoListAdapter.FootViewHolder to the footer's label and its clickable
 * container by id. ButterKnife.bind creates this binding in the holder's constructor, and unbind
 * nulls both fields again.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class TeachingVoListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private TeachingVoListAdapter.FootViewHolder target;

  public TeachingVoListAdapter$FootViewHolder_ViewBinding(
      TeachingVoListAdapter.FootViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from source or the view is not of the stated
    // class.
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeachingVoListAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check and fails.
    this.target = null;

    target.tvFoot = null;
    target.llFoot = null;
  }
}

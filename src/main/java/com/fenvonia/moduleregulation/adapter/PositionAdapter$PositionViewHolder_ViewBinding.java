/*
 * Finds the position label in the given view, stores it on a PositionAdapter.PositionViewHolder,
 * and clears it on unbind. A second unbind throws because target is already null.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PositionAdapter$PositionViewHolder_ViewBinding implements Unbinder {
  private PositionAdapter.PositionViewHolder target;

  public PositionAdapter$PositionViewHolder_ViewBinding(PositionAdapter.PositionViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_position is missing or is not a TextView.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionAdapter.PositionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
  }
}

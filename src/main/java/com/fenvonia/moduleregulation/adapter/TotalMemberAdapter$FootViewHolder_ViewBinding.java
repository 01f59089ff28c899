/*
 * Connects a TotalMemberAdapter.FootViewHolder to the footer's progress bar and load-more label by
 * id. ButterKnife.bind in the holder's constructor creates this binding, and unbind sets both
 * fields back to null.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class TotalMemberAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private TotalMemberAdapter.FootViewHolder target;

  public TotalMemberAdapter$FootViewHolder_ViewBinding(TotalMemberAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks the id or the view is of another class.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalMemberAdapter.FootViewHolder target = this.target;
    // A second release finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}

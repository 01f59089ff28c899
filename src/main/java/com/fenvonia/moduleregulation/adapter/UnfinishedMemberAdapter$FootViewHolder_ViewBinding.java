package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnfinishedMemberAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private UnfinishedMemberAdapter.FootViewHolder target;

  /**
   * Binds the footer's progress bar and text. A missing id or a wrong view type makes the lookup
   * throw.
   */
  public UnfinishedMemberAdapter$FootViewHolder_ViewBinding(UnfinishedMemberAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishedMemberAdapter.FootViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}

/*
 * Finds the progress bar and the text view of the load-more footer by resource id and stores them
 * in a FootViewHolder of UnfinishedPersonnelStatisticsAdapter. unbind nulls both fields, and a
 * second unbind call after the target is cleared throws IllegalStateException.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnfinishedPersonnelStatisticsAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private UnfinishedPersonnelStatisticsAdapter.FootViewHolder target;

  public UnfinishedPersonnelStatisticsAdapter$FootViewHolder_ViewBinding(UnfinishedPersonnelStatisticsAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishedPersonnelStatisticsAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}

/*
 * Looks up the footer row's progress bar and label inside a given view and stores them on a
 * PersonnelStatisticsAdapter.FootViewHolder. unbind later sets both fields back to null, and it
 * may run only once for each binding.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PersonnelStatisticsAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private PersonnelStatisticsAdapter.FootViewHolder target;

  public PersonnelStatisticsAdapter$FootViewHolder_ViewBinding(
      PersonnelStatisticsAdapter.FootViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the view, so a layout mismatch fails at
    // bind time.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelStatisticsAdapter.FootViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}

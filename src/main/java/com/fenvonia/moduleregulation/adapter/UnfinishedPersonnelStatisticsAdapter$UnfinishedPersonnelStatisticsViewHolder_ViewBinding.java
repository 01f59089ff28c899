/*
 * Fills the five text fields of an UnfinishedPersonnelStatisticsViewHolder (badge, full name, the
 * tv_dining_room_name view, completion text and count) from the row view by resource id. Each
 * lookup requires the view to exist with the stated type.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnfinishedPersonnelStatisticsAdapter$UnfinishedPersonnelStatisticsViewHolder_ViewBinding implements Unbinder {
  private UnfinishedPersonnelStatisticsAdapter.UnfinishedPersonnelStatisticsViewHolder target;

  public UnfinishedPersonnelStatisticsAdapter$UnfinishedPersonnelStatisticsViewHolder_ViewBinding(UnfinishedPersonnelStatisticsAdapter.UnfinishedPersonnelStatisticsViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompellation = Utils.findRequiredViewAsType(source, R.id.tv_compellation, "field 'tvCompellation'", TextView.class);
    target.tvDiningRoomName = Utils.findRequiredViewAsType(source, R.id.tv_dining_room_name, "field 'tvDiningRoomName'", TextView.class);
    target.tvWhetherComplete = Utils.findRequiredViewAsType(source, R.id.tv_whether_complete, "field 'tvWhetherComplete'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishedPersonnelStatisticsAdapter.UnfinishedPersonnelStatisticsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above, and
    // the holder's views are then released.
    this.target = null;

    target.tvName = null;
    target.tvCompellation = null;
    target.tvDiningRoomName = null;
    target.tvWhetherComplete = null;
    target.tvClass = null;
  }
}

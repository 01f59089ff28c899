/*
 * Finds the three text views of a personnel statistics row in the given view and assigns them to
 * the holder's fields. unbind nulls them again so the holder stops referencing that row's views.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PersonnelStatisticsAdapter$PersonnelStatisticsViewHolder_ViewBinding implements Unbinder {
  private PersonnelStatisticsAdapter.PersonnelStatisticsViewHolder target;

  public PersonnelStatisticsAdapter$PersonnelStatisticsViewHolder_ViewBinding(
      PersonnelStatisticsAdapter.PersonnelStatisticsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there is not a TextView, rather
    // than leaving the field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompellation = Utils.findRequiredViewAsType(source, R.id.tv_compellation, "field 'tvCompellation'", TextView.class);
    target.tvDiningRoomName = Utils.findRequiredViewAsType(source, R.id.tv_dining_room_name, "field 'tvDiningRoomName'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelStatisticsAdapter.PersonnelStatisticsViewHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCompellation = null;
    target.tvDiningRoomName = null;
  }
}

/*
 * Connects a TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder to the group name text and
 * nested lesson list in its row. ButterKnife.bind in the holder's constructor creates this
 * binding, and unbind nulls both fields again.
 */
package com.fenvonia.moduleregulation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class TeachingGatherVoListAdapter$TeachingGatherVoListViewHolder_ViewBinding implements Unbinder {
  private TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder target;

  public TeachingGatherVoListAdapter$TeachingGatherVoListViewHolder_ViewBinding(
      TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or names a view of another
    // class.
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.rvTeachingVolist = Utils.findRequiredViewAsType(source, R.id.rv_teaching_volist, "field 'rvTeachingVolist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder target = this.target;
    // Releasing twice fails here because target was already set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeachingGatherName = null;
    target.rvTeachingVolist = null;
  }
}

/*
 * Connects an UnfinishedClassViewHolder to its item view. The constructor looks up the card, the
 * group-name text and the nested list by resource id and stores them in the holder's fields.
 * unbind later sets those fields to null so the holder no longer keeps the views.
 */
package com.fenvonia.moduleregulation.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnfinishedClassAdapter$UnfinishedClassViewHolder_ViewBinding implements Unbinder {
  private UnfinishedClassAdapter.UnfinishedClassViewHolder target;

  public UnfinishedClassAdapter$UnfinishedClassViewHolder_ViewBinding(UnfinishedClassAdapter.UnfinishedClassViewHolder target,
      View source) {
    this.target = target;

    target.cvRequiredCourse = Utils.findRequiredViewAsType(source, R.id.cv_required_course, "field 'cvRequiredCourse'", CardView.class);
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.rvTeachingVolist = Utils.findRequiredViewAsType(source, R.id.rv_teaching_volist, "field 'rvTeachingVolist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnfinishedClassAdapter.UnfinishedClassViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRequiredCourse = null;
    target.tvTeachingGatherName = null;
    target.rvTeachingVolist = null;
  }
}

/*
 * Fills the two text fields of ForeCourseListAdapterViewHolder from views found by id in the row,
 * and clears them on unbind; a second unbind throws.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

/**
 * Binds the lesson row holder's two texts by id.
 */
public class ForeCourseListAdapter$ForeCourseListAdapterViewHolder_ViewBinding implements Unbinder {
  private ForeCourseListAdapter.ForeCourseListAdapterViewHolder target;

  public ForeCourseListAdapter$ForeCourseListAdapterViewHolder_ViewBinding(ForeCourseListAdapter.ForeCourseListAdapterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or holds another view type.
    target.tvForePlanName = Utils.findRequiredViewAsType(source, R.id.tv_fore_plan_name, "field 'tvForePlanName'", TextView.class);
    target.tvForeUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_fore_update_time, "field 'tvForeUpdateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ForeCourseListAdapter.ForeCourseListAdapterViewHolder target = this.target;
    // target is nulled first so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForePlanName = null;
    target.tvForeUpdateTime = null;
  }
}

/*
 * Assigns a course row's cover image and title views, found by id in the given view, to a
 * PlantformCourseAdapter.CourseViewHolder, and nulls both when unbound.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PlantformCourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private PlantformCourseAdapter.CourseViewHolder target;

  public PlantformCourseAdapter$CourseViewHolder_ViewBinding(
      PlantformCourseAdapter.CourseViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or holds a different view type there.
    target.ivTeachingGatherImg = Utils.findRequiredViewAsType(source, R.id.iv_teaching_gather_img, "field 'ivTeachingGatherImg'", ImageView.class);
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlantformCourseAdapter.CourseViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeachingGatherImg = null;
    target.tvTeachingGatherName = null;
  }
}

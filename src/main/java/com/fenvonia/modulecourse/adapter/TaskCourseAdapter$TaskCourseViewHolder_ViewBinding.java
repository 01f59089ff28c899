/*
 * Looks up the two images and three texts of a TaskCourseAdapter.TaskCourseViewHolder in its item
 * view by id and stores them in the holder's fields; unbind sets them back to null.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class TaskCourseAdapter$TaskCourseViewHolder_ViewBinding implements Unbinder {
  private TaskCourseAdapter.TaskCourseViewHolder target;

  public TaskCourseAdapter$TaskCourseViewHolder_ViewBinding(TaskCourseAdapter.TaskCourseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type, so the item_course
    // layout that TaskCourseAdapter inflates for this holder must hold all five views.
    target.ivTeachingGatherImg = Utils.findRequiredViewAsType(source, R.id.iv_teaching_gather_img, "field 'ivTeachingGatherImg'", ImageView.class);
    target.ivIsnew = Utils.findRequiredViewAsType(source, R.id.iv_isnew, "field 'ivIsnew'", ImageView.class);
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskCourseAdapter.TaskCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw the exception above
    // instead of clearing twice.
    this.target = null;

    target.ivTeachingGatherImg = null;
    target.ivIsnew = null;
    target.tvTeachingGatherName = null;
    target.tvClassName = null;
    target.tvIsOpen = null;
  }
}

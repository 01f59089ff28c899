/*
 * Fills the progress bar and text fields of a TaskCourseAdapter.FootViewHolder from its item view
 * by id, and sets them back to null on unbind.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class TaskCourseAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private TaskCourseAdapter.FootViewHolder target;

  public TaskCourseAdapter$FootViewHolder_ViewBinding(TaskCourseAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskCourseAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}

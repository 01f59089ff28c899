/*
 * Binds CourseTabFragment's no-data layout, course RecyclerView and SwipeRefreshLayout from the
 * inflated view by id; unbind clears them again.
 */
package com.fenvonia.modulecourse.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CourseTabFragment_ViewBinding implements Unbinder {
  private CourseTabFragment target;

  /**
   * Each lookup requires its id to be in source with the stated view type; the quoted field name
   * only labels the error raised when it is not.
   */
  public CourseTabFragment_ViewBinding(CourseTabFragment target, View source) {
    this.target = target;

    target.llFragmentClassCourseNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_class_course_no_data, "field 'llFragmentClassCourseNoData'", LinearLayout.class);
    target.rvFragmentClassCourse = Utils.findRequiredViewAsType(source, R.id.rv_fragment_class_course, "field 'rvFragmentClassCourse'", RecyclerView.class);
    target.srlFragmentClassCourse = Utils.findRequiredViewAsType(source, R.id.srl_fragment_class_course, "field 'srlFragmentClassCourse'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseTabFragment target = this.target;
    // A second unbind throws instead of clearing twice. Afterwards the three fields are null, so
    // the fragment must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFragmentClassCourseNoData = null;
    target.rvFragmentClassCourse = null;
    target.srlFragmentClassCourse = null;
  }
}

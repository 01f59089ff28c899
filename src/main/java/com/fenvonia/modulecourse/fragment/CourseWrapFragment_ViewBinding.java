/*
 * Assigns the fragment's toolbar and content frame from the inflated source view, and clears them
 * again in unbind. Each lookup throws if its id is missing or has another type, and a second
 * unbind throws because target is already null.
 */
package com.fenvonia.modulecourse.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

/**
 * Binds the toolbar and the content frame from the inflated view onto the fragment's fields.
 */
public class CourseWrapFragment_ViewBinding implements Unbinder {
  private CourseWrapFragment target;

  public CourseWrapFragment_ViewBinding(CourseWrapFragment target, View source) {
    this.target = target;

    target.tbFragmentCourse = Utils.findRequiredViewAsType(source, R.id.tb_fragment_course, "field 'tbFragmentCourse'", Toolbar.class);
    target.idCourseWrapContent = Utils.findRequiredViewAsType(source, R.id.id_course_wrap_content, "field 'idCourseWrapContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseWrapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind throw.
    this.target = null;

    target.tbFragmentCourse = null;
    target.idCourseWrapContent = null;
  }
}

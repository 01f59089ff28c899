/*
 * Binds CourseFragment's TabLayout and FrameLayout fields to views found by id in its inflated
 * layout, failing when either is missing or has another type. unbind clears both fields and its
 * own target, so a second call throws IllegalStateException.
 */
package com.fenvonia.modulecourse.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;

        target.tlCourse =
                Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tlCourse'", TabLayout.class);
        target.idCourseContent =
                Utils.findRequiredViewAsType(source, R.id.id_course_content, "field 'idCourseContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CourseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind hit the check above instead of
        // running again.
        this.target = null;

        target.tlCourse = null;
        target.idCourseContent = null;
    }
}

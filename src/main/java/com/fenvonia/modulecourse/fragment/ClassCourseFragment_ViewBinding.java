/*
 * Binds ClassCourseFragment's three view fields to views found by id in its inflated layout, and
 * clears them again. The constructor uses Utils.findRequiredViewAsType, which fails with the
 * quoted field name when a view is missing or has another type. unbind nulls the fields and may
 * run only once; a second call throws IllegalStateException because target is already null.
 */
package com.fenvonia.modulecourse.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class ClassCourseFragment_ViewBinding implements Unbinder {
    private ClassCourseFragment target;

    public ClassCourseFragment_ViewBinding(ClassCourseFragment target, View source) {
        this.target = target;

        target.llFragmentClassCourseNoData =
                Utils.findRequiredViewAsType(source, R.id.ll_fragment_class_course_no_data, "field 'llFragmentClassCourseNoData'", LinearLayout.class);
        target.rvFragmentClassCourse =
                Utils.findRequiredViewAsType(source, R.id.rv_fragment_class_course, "field 'rvFragmentClassCourse'", RecyclerView.class);
        target.srlFragmentClassCourse =
                Utils.findRequiredViewAsType(source, R.id.srl_fragment_class_course, "field 'srlFragmentClassCourse'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassCourseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call reaches the check above.
        this.target = null;

        target.llFragmentClassCourseNoData = null;
        target.rvFragmentClassCourse = null;
        target.srlFragmentClassCourse = null;
    }
}

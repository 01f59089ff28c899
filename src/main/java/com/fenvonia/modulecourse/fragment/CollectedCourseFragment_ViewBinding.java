/*
 * Binds the collected-course fragment's empty-state layout, list and swipe-refresh container to
 * its fields from the inflated view, and clears them again on unbind, which works only once.
 */
package com.fenvonia.modulecourse.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

/**
 * Fills the three fields of CollectedCourseFragment. findRequiredViewAsType throws if an id is absent
 * from the inflated layout or has another view type.
 */
public class CollectedCourseFragment_ViewBinding implements Unbinder {
    private CollectedCourseFragment target;

    public CollectedCourseFragment_ViewBinding(CollectedCourseFragment target, View source) {
        this.target = target;

        // Each string only names the field in the exception message when its lookup fails.
        target.llFragmentCollectedCourseNoData =
                Utils.findRequiredViewAsType(source, R.id.ll_fragment_collected_course_no_data, "field 'llFragmentCollectedCourseNoData'", LinearLayout.class);
        target.rvFragmentCollectedCourse =
                Utils.findRequiredViewAsType(source, R.id.rv_fragment_collected_course, "field 'rvFragmentCollectedCourse'", RecyclerView.class);
        target.srlFragmentCollectedCourse =
                Utils.findRequiredViewAsType(source, R.id.srl_fragment_collected_course, "field 'srlFragmentCollectedCourse'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectedCourseFragment target = this.target;
        // A second unbind throws rather than passing silently. After unbind the fragment's view
        // fields are null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes the check above catch every later call, even one
        // that follows a complete unbind.
        this.target = null;

        // Only these three fields are touched; the fragment's other state is left as it is.
        target.llFragmentCollectedCourseNoData = null;
        target.rvFragmentCollectedCourse = null;
        target.srlFragmentCollectedCourse = null;
    }
}

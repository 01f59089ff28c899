/*
 * Wires PlantformCourseFragment's no-data layout, course list and swipe-refresh container to views
 * in its inflated layout, and detaches them in unbind. The constructor must run after inflation
 * and before the fragment uses those fields.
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
 * Fills the three fields of PlantformCourseFragment. findRequiredViewAsType throws if an id is absent
 * from the inflated layout or has another view type.
 */
public class PlantformCourseFragment_ViewBinding implements Unbinder {
    private PlantformCourseFragment target;

    /**
     * The lookups run in field order, so if one throws, the earlier fields are already set and the
     * later ones keep their old values.
     */
    public PlantformCourseFragment_ViewBinding(PlantformCourseFragment target, View source) {
        this.target = target;

        target.llFragmentPlantfromCourseNoData =
                Utils.findRequiredViewAsType(source, R.id.ll_fragment_plantfrom_course_no_data, "field 'llFragmentPlantfromCourseNoData'", LinearLayout.class);
        target.rvFragmentPlantfromCourse =
                Utils.findRequiredViewAsType(source, R.id.rv_fragment_plantfrom_course, "field 'rvFragmentPlantfromCourse'", RecyclerView.class);
        target.srlFragmentPlantfromCourse =
                Utils.findRequiredViewAsType(source, R.id.srl_fragment_plantfrom_course, "field 'srlFragmentPlantfromCourse'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PlantformCourseFragment target = this.target;
        // A second unbind throws rather than passing silently. After unbind the fragment's view
        // fields are null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields keeps the throw-on-second-unbind rule, even if the
        // caller keeps this binder and calls unbind again.
        this.target = null;

        target.llFragmentPlantfromCourseNoData = null;
        target.rvFragmentPlantfromCourse = null;
        target.srlFragmentPlantfromCourse = null;
    }
}

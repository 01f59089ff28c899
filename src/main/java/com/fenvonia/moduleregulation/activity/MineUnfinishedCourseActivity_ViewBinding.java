/*
 * Looks up the toolbar and the RecyclerView for MineUnfinishedCourseActivity by id and assigns
 * them to its fields. unbind nulls both fields.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class MineUnfinishedCourseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, so a repeated unbind call throws IllegalStateException.
     */
    private MineUnfinishedCourseActivity target;

    public MineUnfinishedCourseActivity_ViewBinding(MineUnfinishedCourseActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or the view has the wrong type.
        target.tbUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.tb_unfinished_course, "field 'tbUnfinishedCourse'", Toolbar.class);
        target.rvUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.rv_unfinished_course, "field 'rvUnfinishedCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineUnfinishedCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbUnfinishedCourse = null;
        target.rvUnfinishedCourse = null;
    }
}

/*
 * Binds the views of UnitDynamicActivity for ButterKnife. The constructor fills the activity's
 * fields by id and routes clicks on the two tab labels to their handler methods. unbind clears the
 * fields and removes both click listeners, and it may run only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnitDynamicActivity_ViewBinding implements Unbinder {
    private UnitDynamicActivity target;

    /**
     * Each tab view is kept here so unbind can remove its listener after the target's fields are
     * cleared.
     */
    private View tvUnitDynamicMemberView;
    private View tvUnitDynamicUnitView;

    public UnitDynamicActivity_ViewBinding(final UnitDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.tbUnitDynamic = Utils.findRequiredViewAsType(source, R.id.tb_unit_dynamic, "field 'tbUnitDynamic'", Toolbar.class);
        // Looked up as a plain View first, since it serves both as the field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_unit_dynamic_member, "field 'tvUnitDynamicMember' and method 'onTvUnitDynamicMemberClicked'");
        target.tvUnitDynamicMember = Utils.castView(view, R.id.tv_unit_dynamic_member, "field 'tvUnitDynamicMember'", TextView.class);
        tvUnitDynamicMemberView = view;
        // Debounced so rapid repeated clicks on the tab do not all reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvUnitDynamicMemberClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unit_dynamic_unit, "field 'tvUnitDynamicUnit' and method 'onTvUnitDynamicUnitClicked'");
        target.tvUnitDynamicUnit = Utils.castView(view, R.id.tv_unit_dynamic_unit, "field 'tvUnitDynamicUnit'", TextView.class);
        tvUnitDynamicUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvUnitDynamicUnitClicked();
            }
        });
        // A required lookup: if the id is missing or has another type, binding fails instead of
        // leaving a null field.
        target.flUnitDynamic = Utils.findRequiredViewAsType(source, R.id.fl_unit_dynamic, "field 'flUnitDynamic'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        UnitDynamicActivity target = this.target;
        // A second unbind throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbUnitDynamic = null;
        target.tvUnitDynamicMember = null;
        target.tvUnitDynamicUnit = null;
        target.flUnitDynamic = null;

        // Removes the listeners, which hold a reference to the activity.
        tvUnitDynamicMemberView.setOnClickListener(null);
        tvUnitDynamicMemberView = null;
        tvUnitDynamicUnitView.setOnClickListener(null);
        tvUnitDynamicUnitView = null;
    }
}

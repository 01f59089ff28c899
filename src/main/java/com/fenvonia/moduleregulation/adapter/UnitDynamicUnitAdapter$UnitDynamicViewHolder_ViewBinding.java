/*
 * Does for UnitDynamicViewHolder what the footer's binding does: it fills tvCreateTime and
 * tvContent from the row view at construction and nulls them in unbind, so each binding object
 * works once.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.librarycommon.view.JustifyTextView;
import com.fenvonia.moduleregulation.R;

public class UnitDynamicUnitAdapter$UnitDynamicViewHolder_ViewBinding implements Unbinder {
    private UnitDynamicUnitAdapter.UnitDynamicViewHolder target;

    public UnitDynamicUnitAdapter$UnitDynamicViewHolder_ViewBinding(UnitDynamicUnitAdapter.UnitDynamicViewHolder target,
                                                                    View source) {
        this.target = target;

        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'",
                TextView.class);
        // The view with this id in item_unit_dynamic_unit must be a JustifyTextView, not just any
        // TextView, or the lookup fails.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", JustifyTextView.class);
    }

    @Override
    public void unbind() {
        UnitDynamicUnitAdapter.UnitDynamicViewHolder target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCreateTime = null;
        target.tvContent = null;
    }
}

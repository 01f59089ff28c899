/*
 * Wires FootViewHolder's two footer views from its inflated row and later detaches them.
 * ButterKnife.bind in the holder's constructor creates this binding by finding the class named
 * after the holder.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnitDynamicUnitAdapter$FootViewHolder_ViewBinding implements Unbinder {
    private UnitDynamicUnitAdapter.FootViewHolder target;

    public UnitDynamicUnitAdapter$FootViewHolder_ViewBinding(UnitDynamicUnitAdapter.FootViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    }

    @Override
    public void unbind() {
        UnitDynamicUnitAdapter.FootViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoadMore = null;
        target.tvLoadMore = null;
    }
}

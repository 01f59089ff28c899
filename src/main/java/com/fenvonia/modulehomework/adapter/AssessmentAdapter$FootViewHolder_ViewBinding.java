/*
 * Binds a FootViewHolder to its progress bar and load-more label by id and releases both on
 * unbind; a second unbind throws IllegalStateException because the stored target is already null.
 */
package com.fenvonia.modulehomework.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class AssessmentAdapter$FootViewHolder_ViewBinding implements Unbinder {
    private AssessmentAdapter.FootViewHolder target;

    public AssessmentAdapter$FootViewHolder_ViewBinding(AssessmentAdapter.FootViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the foot layout with these view types, or binding throws.
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    }

    @Override
    public void unbind() {
        AssessmentAdapter.FootViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoadMore = null;
        target.tvLoadMore = null;
    }
}

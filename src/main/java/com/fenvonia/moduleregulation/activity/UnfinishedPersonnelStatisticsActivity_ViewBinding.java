/*
 * Binds the views of UnfinishedPersonnelStatisticsActivity for ButterKnife. The constructor looks
 * up each view by id into the activity's fields and routes search button clicks to
 * onTvSearchBtnClicked. unbind clears those fields and removes the click listener, and it may run
 * only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnfinishedPersonnelStatisticsActivity_ViewBinding implements Unbinder {
    private UnfinishedPersonnelStatisticsActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's fields have been cleared.
     */
    private View tvSearchBtnView;

    public UnfinishedPersonnelStatisticsActivity_ViewBinding(final UnfinishedPersonnelStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the id is missing from the layout or has another type, binding
        // fails instead of leaving a null field.
        target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // Looked up as a plain View first, because the same view serves both as the field and as
        // the click target.
        view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
        target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        tvSearchBtnView = view;
        // The debouncing listener filters out rapid repeated clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvSearchBtnClicked();
            }
        });
        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        target.llSearchRegulationNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_regulation_no_data, "field 'llSearchRegulationNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UnfinishedPersonnelStatisticsActivity target = this.target;
        // A second unbind throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbLearningSituation = null;
        target.etSearch = null;
        target.ivSearchIcon = null;
        target.tvSearch = null;
        target.tvSearchBtn = null;
        target.rvUnit = null;
        target.llSearchRegulationNoData = null;

        // Removes the listener that holds a reference to the activity.
        tvSearchBtnView.setOnClickListener(null);
        tvSearchBtnView = null;
    }
}

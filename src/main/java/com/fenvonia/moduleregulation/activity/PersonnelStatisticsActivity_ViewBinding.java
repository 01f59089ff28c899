/*
 * Finds each view of PersonnelStatisticsActivity in the given source view, assigns it to the
 * matching field, and attaches a debounced click listener that calls onTvSearchBtnClicked on the
 * search button. unbind reverses this by nulling those fields and removing the listener. It may
 * run only once; a second call throws IllegalStateException.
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

public class PersonnelStatisticsActivity_ViewBinding implements Unbinder {
    private PersonnelStatisticsActivity target;

    /**
     * Held so that unbind can detach the click listener set on it.
     */
    private View searchBtnView;

    public PersonnelStatisticsActivity_ViewBinding(final PersonnelStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description when the view is missing or has the
        // wrong type.
        target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The search button is looked up once and serves both as the bound field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
        target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        searchBtnView = view;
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
        PersonnelStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbLearningSituation = null;
        target.etSearch = null;
        target.ivSearchIcon = null;
        target.tvSearch = null;
        target.tvSearchBtn = null;
        target.rvUnit = null;
        target.llSearchRegulationNoData = null;

        // The listener is removed through the saved view, because the activity field has already
        // been nulled above.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}

/*
 * Binds DepartmentListActivity's view fields to the views with matching ids under the given source
 * view, and routes clicks on the search button to onTvSearchBtnClicked(). unbind() reverses this
 * only once: it nulls the fields, detaches the click listener and refuses a second call.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DepartmentListActivity_ViewBinding implements Unbinder {
    private DepartmentListActivity target;

    private View searchBtnView;

    public DepartmentListActivity_ViewBinding(DepartmentListActivity target, View source) {
        this.target = target;

        target.tbDepartmentList = Utils.findRequiredViewAsType(source, R.id.tb_department_list, "field 'tbDepartmentList'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);

        // The search button is looked up once and used both as the field and as the click source.
        // It is kept in searchBtnView so unbind() can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
        target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        searchBtnView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a rapid double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvSearchBtnClicked();
            }
        });
        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        target.llSearchRegulationNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_regulation_no_data, "field 'llSearchRegulationNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DepartmentListActivity target = this.target;
        // target is cleared on the first call, so calling unbind() twice throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbDepartmentList = null;
        target.etSearch = null;
        target.llHint = null;
        target.tvSearchBtn = null;
        target.rvUnit = null;
        target.llSearchRegulationNoData = null;

        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}

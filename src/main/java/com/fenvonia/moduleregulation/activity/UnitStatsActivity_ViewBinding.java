/*
 * Connects UnitStatsActivity's views to its fields and click methods, and later disconnects them.
 * The constructor finds each view by id in source, casts it to the field's type and assigns it.
 * For the start-time row, the end-time row and the stats text, it also keeps the view and sets a
 * ButterKnife debouncing listener that calls the matching activity method. unbind nulls the
 * fields, removes those listeners and may run only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;
import com.github.mikephil.charting.charts.LineChart;

public class UnitStatsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private UnitStatsActivity target;

    /**
     * Kept so unbind can remove the click listeners these three views hold.
     */
    private View llStartTimeView;
    private View llEndTimeView;
    private View tvStatsView;

    public UnitStatsActivity_ViewBinding(final UnitStatsActivity target, View source) {
        this.target = target;



        // A missing id or a view of the wrong type fails with the quoted field description.
        target.tbUnitStats = Utils.findRequiredViewAsType(source, R.id.tb_unit_stats, "field 'tbUnitStats'", Toolbar.class);
        View view;
        // For a view with both a field and a click method, the view is found once, then cast, kept
        // and given its listener.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onLlStartTimeClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        llStartTimeView = view;
        // Only forwards the click to the activity; ButterKnife's debouncing base class decides
        // whether the click gets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlStartTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onLlEndTimeClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlEndTimeClicked();
            }
        });
        target.linechartStatsLogin = Utils.findRequiredViewAsType(source, R.id.linechart_stats_login, "field 'linechartStatsLogin'", LineChart.class);
        target.linechartStatsLearning = Utils.findRequiredViewAsType(source, R.id.linechart_stats_learning, "field 'linechartStatsLearning'", LineChart.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_stats, "field 'tvStats' and method 'onTvStatsClicked'");
        target.tvStats = Utils.castView(view, R.id.tv_stats, "field 'tvStats'", TextView.class);
        tvStatsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvStatsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UnitStatsActivity target = this.target;
        // A second unbind throws instead of working on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tbUnitStats = null;
        target.llStartTime = null;
        target.llEndTime = null;
        target.linechartStatsLogin = null;
        target.linechartStatsLearning = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvStats = null;

        // Removing the listeners drops each view's reference to the activity before the kept views
        // are nulled.
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        tvStatsView.setOnClickListener(null);
        tvStatsView = null;
    }
}

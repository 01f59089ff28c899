/*
 * Connects MineAdminIndividualDetailActivity's view fields and its click handler to views under a
 * given root. The constructor looks up each required id, casts the view to the field's type and
 * stores it on the target. It also attaches a click listener to the unfinished-count row that
 * calls onLlUnfinishedCountClicked. unbind reverses this by nulling every field and detaching the
 * listener, and it may succeed only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineAdminIndividualDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private MineAdminIndividualDetailActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View unfinishedCountView;

    public MineAdminIndividualDetailActivity_ViewBinding(MineAdminIndividualDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested type. The message names the field that failed.
        target.tbIndividualDetail = Utils.findRequiredViewAsType(source, R.id.tb_individual_detail, "field 'tbIndividualDetail'", Toolbar.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.acsYear = Utils.findRequiredViewAsType(source, R.id.acs_year, "field 'acsYear'", AppCompatSpinner.class);
        target.tvStatsYear = Utils.findRequiredViewAsType(source, R.id.tv_stats_year, "field 'tvStatsYear'", TextView.class);
        target.tvCountLearning = Utils.findRequiredViewAsType(source, R.id.tv_count_learning, "field 'tvCountLearning'", TextView.class);
        target.tvLearningTimes = Utils.findRequiredViewAsType(source, R.id.tv_learning_times, "field 'tvLearningTimes'", TextView.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvFinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_finished_count, "field 'tvFinishedCount'", TextView.class);
        target.tvUnfinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_count, "field 'tvUnfinishedCount'", TextView.class);
        target.tvRemainLearningTimes = Utils.findRequiredViewAsType(source, R.id.tv_remain_learning_times, "field 'tvRemainLearningTimes'", TextView.class);
        target.rvFragmentPlantfromCourse = Utils.findRequiredViewAsType(source, R.id.rv_fragment_plantfrom_course, "field 'rvFragmentPlantfromCourse'", RecyclerView.class);
        // The row is looked up only to attach the click handler, so no field on the target holds
        // it.
        unfinishedCountView = Utils.findRequiredView(source, R.id.ll_unfinished_count, "method 'onLlUnfinishedCountClicked'");
        // DebouncingOnClickListener ignores clicks that arrive right after a handled one. A quick
        // double tap therefore starts the unfinished-course screen once.
        unfinishedCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlUnfinishedCountClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MineAdminIndividualDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIndividualDetail = null;
        target.civHead = null;
        target.tvName = null;
        target.acsYear = null;
        target.tvStatsYear = null;
        target.tvCountLearning = null;
        target.tvLearningTimes = null;
        target.tvPercentage = null;
        target.tvTotalCount = null;
        target.tvFinishedCount = null;
        target.tvUnfinishedCount = null;
        target.tvRemainLearningTimes = null;
        target.rvFragmentPlantfromCourse = null;

        // Detaching the listener stops the row from keeping a reference to the activity after
        // unbinding.
        unfinishedCountView.setOnClickListener(null);
        unfinishedCountView = null;
    }
}

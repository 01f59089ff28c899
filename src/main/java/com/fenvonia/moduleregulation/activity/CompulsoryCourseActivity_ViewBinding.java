/*
 * Assigns the course screen's six view fields from the layout by id and expected type, and sets
 * them back to null in unbind.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class CompulsoryCourseActivity_ViewBinding implements Unbinder {

    private CompulsoryCourseActivity target;

    /**
     * Reached through ButterKnife.bind(this) in the activity's onCreate, after setContentView has
     * inflated the layout these ids are looked up in.
     */
    public CompulsoryCourseActivity_ViewBinding(CompulsoryCourseActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type makes ButterKnife
        // throw during binding rather than leave a null field.
        target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cvIncompleteStatistics = Utils.findRequiredViewAsType(source, R.id.cv_incomplete_statistics, "field 'cvIncompleteStatistics'", CardView.class);
        target.rvUnfinishedClass = Utils.findRequiredViewAsType(source, R.id.rv_unfinished_class, "field 'rvUnfinishedClass'", RecyclerView.class);
        target.rlTakeRecommended = Utils.findRequiredViewAsType(source, R.id.rl_take_recommended, "field 'rlTakeRecommended'", RecyclerView.class);
        target.tvUnfinishedClass = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_class, "field 'tvUnfinishedClass'", TextView.class);
    }

    @Override
    public void unbind() {
        CompulsoryCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tbLearningSituation = null;
        target.tvName = null;
        target.cvIncompleteStatistics = null;
        target.rvUnfinishedClass = null;
        target.rlTakeRecommended = null;
        target.tvUnfinishedClass = null;
    }
}

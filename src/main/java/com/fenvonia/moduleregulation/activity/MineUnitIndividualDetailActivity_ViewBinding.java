/*
 * Connects MineUnitIndividualDetailActivity's annotated view fields to views in an inflated
 * layout, and routes clicks on the unfinished-count row to onLlUnfinishedCountClicked. The
 * constructor looks up every view by id in source and keeps the clickable row so unbind can detach
 * its listener. unbind releases all the view references and may run only once.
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

public class MineUnitIndividualDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as already cleared.
   */
  private MineUnitIndividualDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view_ll_unfinished_count;

  public MineUnitIndividualDetailActivity_ViewBinding(final MineUnitIndividualDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, and names the field in the message.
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
    view = Utils.findRequiredView(source, R.id.ll_unfinished_count, "method 'onLlUnfinishedCountClicked'");
    view_ll_unfinished_count = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so the activity handler runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlUnfinishedCountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineUnitIndividualDetailActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released. Any activity code that uses them
    // after unbind sees null.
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

    // Removing the listener stops the row from holding the anonymous listener, which refers to the
    // activity.
    view_ll_unfinished_count.setOnClickListener(null);
    view_ll_unfinished_count = null;
  }
}

/*
 * Links DiningRoomActivity's view fields to the views found by id in a source view, and routes
 * clicks on the title row, the unfinished card and the personnel row to the activity's handler
 * methods. The constructor does every lookup and listener setup at once. unbind undoes it by
 * nulling each field, removing the three listeners and clearing the target, after which a second
 * unbind throws.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DiningRoomActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private DiningRoomActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these three views.
   */
  private View rlTitleView;
  private View cvUnfinishedView;
  private View rlPersonnelStatisticsView;

  public DiningRoomActivity_ViewBinding(final DiningRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    target.tvDiningRoomName = Utils.findRequiredViewAsType(source, R.id.tv_dining_room_name, "field 'tvDiningRoomName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.rlLearningSituation = Utils.findRequiredViewAsType(source, R.id.rl_learning_situation, "field 'rlLearningSituation'", RelativeLayout.class);
    target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    // Views that are both fields and click sources are fetched untyped first and then cast, so the
    // same instance gets the listener, and the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onIvDropDownClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling the handler, so
    // a fast double tap doesn't open the sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvDropDownClicked();
      }
    });
    target.tvTotalHeadcount = Utils.findRequiredViewAsType(source, R.id.tv_total_headcount, "field 'tvTotalHeadcount'", TextView.class);
    target.tvAverageLearningClass = Utils.findRequiredViewAsType(source, R.id.tv_average_learning_class, "field 'tvAverageLearningClass'", TextView.class);
    target.tvTotalLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_total_learning_time, "field 'tvTotalLearningTime'", TextView.class);
    target.tvAverageLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_average_learning_time, "field 'tvAverageLearningTime'", TextView.class);
    target.tvAverageAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_average_accuracy, "field 'tvAverageAccuracy'", TextView.class);
    target.cvStatisticalLearning = Utils.findRequiredViewAsType(source, R.id.cv_statistical_learning, "field 'cvStatisticalLearning'", CardView.class);
    target.tvUnfinishedNumber = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_number, "field 'tvUnfinishedNumber'", TextView.class);
    target.rlUnfinishedNumber = Utils.findRequiredViewAsType(source, R.id.rl_unfinished_number, "field 'rlUnfinishedNumber'", RelativeLayout.class);
    // Same pattern for the unfinished card; the activity's handler decides whether there is
    // anything to open.
    view = Utils.findRequiredView(source, R.id.cv_unfinished, "field 'cvUnfinished' and method 'onCvUnfinishedClicked'");
    target.cvUnfinished = Utils.castView(view, R.id.cv_unfinished, "field 'cvUnfinished'", CardView.class);
    cvUnfinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvUnfinishedClicked();
      }
    });
    target.tvPersonnelStatistics = Utils.findRequiredViewAsType(source, R.id.tv_personnel_statistics, "field 'tvPersonnelStatistics'", TextView.class);
    // Same pattern for the personnel row, whose handler always starts the personnel activity.
    view = Utils.findRequiredView(source, R.id.rl_personnel_statistics, "field 'rlPersonnelStatistics' and method 'onRlPersonnelStatisticsClicked'");
    target.rlPersonnelStatistics = Utils.castView(view, R.id.rl_personnel_statistics, "field 'rlPersonnelStatistics'", RelativeLayout.class);
    rlPersonnelStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlPersonnelStatisticsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the method clear the field and still reach the
    // activity's views below.
    DiningRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to the bound views.
    target.tbLearningSituation = null;
    target.ivSchool = null;
    target.tvDiningRoomName = null;
    target.tvSchoolName = null;
    target.rlLearningSituation = null;
    target.rvPosition = null;
    target.rlPosition = null;
    target.tvTitleName = null;
    target.ivDropDown = null;
    target.rlTitle = null;
    target.tvTotalHeadcount = null;
    target.tvAverageLearningClass = null;
    target.tvTotalLearningTime = null;
    target.tvAverageLearningTime = null;
    target.tvAverageAccuracy = null;
    target.cvStatisticalLearning = null;
    target.tvUnfinishedNumber = null;
    target.rlUnfinishedNumber = null;
    target.cvUnfinished = null;
    target.tvPersonnelStatistics = null;
    target.rlPersonnelStatistics = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable through them.
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    cvUnfinishedView.setOnClickListener(null);
    cvUnfinishedView = null;
    rlPersonnelStatisticsView.setOnClickListener(null);
    rlPersonnelStatisticsView = null;
  }
}

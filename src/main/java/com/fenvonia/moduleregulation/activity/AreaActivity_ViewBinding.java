/*
 * Connects AreaActivity to its layout. The constructor finds each view by id in source, checks its
 * type and stores it in the matching activity field, then attaches debounced click listeners that
 * call the activity's three click handlers. The three clickable views are kept in fields so unbind
 * can detach their listeners, after which every bound field in the activity is null. unbind may
 * run only once; a second call throws IllegalStateException.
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

public class AreaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as used up.
   */
  private AreaActivity target;

  /**
   * Kept only so unbind can remove the title layout's click listener.
   */
  private View titleView;

  private View personnelView;

  private View schoolListView;

  /**
   * The lookups throw if a required id is missing or its view has another type; the quoted
   * description names the field in that error.
   */
  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    View view;
    target.tbLearningSituation=Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
    target.rlLearningSituation=Utils.findRequiredViewAsType(source, R.id.rl_learning_situation, "field 'rlLearningSituation'", RelativeLayout.class);
    target.rvPosition=Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
    target.rlPosition=Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    // The title view is both a field and a click source, so it is fetched untyped once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onIvDropDownClicked'");
    target.rlTitle=Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    titleView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvDropDownClicked();
      }
    });
    target.tvTotalHeadcount=Utils.findRequiredViewAsType(source, R.id.tv_total_headcount, "field 'tvTotalHeadcount'", TextView.class);
    target.tvAverageLearningClass=Utils.findRequiredViewAsType(source, R.id.tv_average_learning_class, "field 'tvAverageLearningClass'", TextView.class);
    target.tvTotalLearningTime=Utils.findRequiredViewAsType(source, R.id.tv_total_learning_time, "field 'tvTotalLearningTime'", TextView.class);
    target.tvAverageLearningTime=Utils.findRequiredViewAsType(source, R.id.tv_average_learning_time, "field 'tvAverageLearningTime'", TextView.class);
    target.tvAverageAccuracy=Utils.findRequiredViewAsType(source, R.id.tv_average_accuracy, "field 'tvAverageAccuracy'", TextView.class);
    target.cvStatisticalLearning=Utils.findRequiredViewAsType(source, R.id.cv_statistical_learning, "field 'cvStatisticalLearning'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rl_school_list, "field 'rlSchoolList' and method 'onRlSchoolListClicked'");
    target.rlSchoolList=Utils.castView(view, R.id.rl_school_list, "field 'rlSchoolList'", RelativeLayout.class);
    schoolListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlSchoolListClicked();
      }
    });
    target.tvLearningSituation=Utils.findRequiredViewAsType(source, R.id.tv_learning_situation, "field 'tvLearningSituation'", TextView.class);
    target.tvSchoolNumber=Utils.findRequiredViewAsType(source, R.id.tv_school_number, "field 'tvSchoolNumber'", TextView.class);
    target.tvTitleName=Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivDropDown=Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personnel_view, "field 'rlPersonnelView' and method 'onRlPersonnelViewClicked'");
    target.rlPersonnelView=Utils.castView(view, R.id.rl_personnel_view, "field 'rlPersonnelView'", RelativeLayout.class);
    personnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlPersonnelViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field first makes a second call fail at once instead of
    // touching cleared views.
    AreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tbLearningSituation = null;
    target.rlLearningSituation = null;
    target.rvPosition = null;
    target.rlPosition = null;
    target.rlTitle = null;
    target.tvTotalHeadcount = null;
    target.tvAverageLearningClass = null;
    target.tvTotalLearningTime = null;
    target.tvAverageLearningTime = null;
    target.tvAverageAccuracy = null;
    target.cvStatisticalLearning = null;
    target.rlSchoolList = null;
    target.tvLearningSituation = null;
    target.tvSchoolNumber = null;
    target.tvTitleName = null;
    target.ivDropDown = null;
    target.rlPersonnelView = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured.
    titleView.setOnClickListener(null);
    titleView = null;
    schoolListView.setOnClickListener(null);
    schoolListView = null;
    personnelView.setOnClickListener(null);
    personnelView = null;
  }
}

/*
 * Connects a LearningManagementActivity's layout to its view fields and click handlers, and undoes
 * that connection on request. The constructor looks up each required view in the given source view
 * by resource id and stores it in the matching field of the activity. For ten clickable views it
 * also installs a debouncing listener that calls the activity's handler method. Those ten views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind may
 * run once after construction: a second call throws, and afterwards the activity's view fields are
 * null.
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

public class LearningManagementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings have already been
   * cleared, and unbind uses that as its guard.
   */
  private LearningManagementActivity target;

  /**
   * Each View field of this kind holds one clickable view only so unbind can remove its listener;
   * the activity's own typed field for the same view is cleared separately.
   */
  private View titleView;

  private View areaFirstView;

  private View areaSecondView;

  private View areaThirdView;

  private View areaFourthView;

  private View areaNorthView;

  private View areaEasternView;

  private View areaWesternView;

  private View areaSouthView;

  private View personnelView;

  /**
   * Searches source for each id, so source must be the root containing the activity's layout;
   * Utils throws if an id is missing or has the wrong type, using the quoted description in the
   * message.
   */
  public LearningManagementActivity_ViewBinding(final LearningManagementActivity target,
      View source) {
    this.target = target;

    target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
    target.rlLearningSituation = Utils.findRequiredViewAsType(source, R.id.rl_learning_situation, "field 'rlLearningSituation'", RelativeLayout.class);
    target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the activity field, the saved
    // reference and the listener all point at the same object; the description names both the
    // field and the method because a missing view breaks both.
    View view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onIvDropDownClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    titleView = view;
    // The debouncing listener drops repeated clicks that arrive before the first has been handled,
    // so a quick double tap reaches onIvDropDownClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvDropDownClicked();
      }
    });
    target.tvTotalHeadcount = Utils.findRequiredViewAsType(source, R.id.tv_total_headcount, "field 'tvTotalHeadcount'", TextView.class);
    target.tvAverageLearningClass = Utils.findRequiredViewAsType(source, R.id.tv_average_learning_class, "field 'tvAverageLearningClass'", TextView.class);
    target.tvAverageLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_average_learning_time, "field 'tvAverageLearningTime'", TextView.class);
    target.tvAverageAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_average_accuracy, "field 'tvAverageAccuracy'", TextView.class);
    target.cvStatisticalLearning = Utils.findRequiredViewAsType(source, R.id.cv_statistical_learning, "field 'cvStatisticalLearning'", CardView.class);
    target.rlAreaLearningSituation = Utils.findRequiredViewAsType(source, R.id.rl_area_learning_situation, "field 'rlAreaLearningSituation'", RelativeLayout.class);
    // The local variable view is reused for every clickable view, so each one must be copied into
    // its own field before the next lookup, or unbind could no longer reach it.
    view = Utils.findRequiredView(source, R.id.cv_area_first, "field 'cvAreaFirst' and method 'onCvAreaFirstClicked'");
    target.cvAreaFirst = Utils.castView(view, R.id.cv_area_first, "field 'cvAreaFirst'", CardView.class);
    areaFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaFirstClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_area_second, "field 'cvAreaSecond' and method 'onCvAreaSecondClicked'");
    target.cvAreaSecond = Utils.castView(view, R.id.cv_area_second, "field 'cvAreaSecond'", CardView.class);
    areaSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaSecondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_area_third, "field 'cvAreaThird' and method 'onCvAreaThirdClicked'");
    target.cvAreaThird = Utils.castView(view, R.id.cv_area_third, "field 'cvAreaThird'", CardView.class);
    areaThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaThirdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_area_fourth, "field 'cvAreaFourth' and method 'onCvAreaFourthClicked'");
    target.cvAreaFourth = Utils.castView(view, R.id.cv_area_fourth, "field 'cvAreaFourth'", CardView.class);
    areaFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaFourthClicked();
      }
    });
    // The north, eastern, western and south cards follow the same find, cast, save and listen
    // pattern as the four numbered cards above, each calling its own handler.
    view = Utils.findRequiredView(source, R.id.cv_area_north, "field 'cvAreaNorth' and method 'onCvAreaNorthClicked'");
    target.cvAreaNorth = Utils.castView(view, R.id.cv_area_north, "field 'cvAreaNorth'", CardView.class);
    areaNorthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaNorthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_area_eastern, "field 'cvAreaEastern' and method 'onCvAreaEasternClicked'");
    target.cvAreaEastern = Utils.castView(view, R.id.cv_area_eastern, "field 'cvAreaEastern'", CardView.class);
    areaEasternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaEasternClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_area_western, "field 'cvAreaWestern' and method 'onCvAreaWesternClicked'");
    target.cvAreaWestern = Utils.castView(view, R.id.cv_area_western, "field 'cvAreaWestern'", CardView.class);
    areaWesternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaWesternClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_area_south, "field 'cvAreaSouth' and method 'onCvAreaSouthClicked'");
    target.cvAreaSouth = Utils.castView(view, R.id.cv_area_south, "field 'cvAreaSouth'", CardView.class);
    areaSouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvAreaSouthClicked();
      }
    });
    // ivDropDown gets no listener of its own; taps on the surrounding title container are what
    // call onIvDropDownClicked.
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    // The personnel container is the tenth and last clickable view; personnelView must be set here
    // or unbind will fail on it.
    view = Utils.findRequiredView(source, R.id.rl_personnel_view, "field 'rlPersonnelView' and method 'onRlPersonnelViewClicked'");
    target.rlPersonnelView = Utils.castView(view, R.id.rl_personnel_view, "field 'rlPersonnelView'", RelativeLayout.class);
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
    // The field is copied to a local and nulled before any other work, so a repeated call reaches
    // the guard and throws instead of clearing fields a second time.
    LearningManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any later access to them
    // from the activity finds null rather than a stale view.
    target.tbLearningSituation = null;
    target.rlLearningSituation = null;
    target.rvPosition = null;
    target.rlPosition = null;
    target.tvTitleName = null;
    target.rlTitle = null;
    target.tvTotalHeadcount = null;
    target.tvAverageLearningClass = null;
    target.tvAverageLearningTime = null;
    target.tvAverageAccuracy = null;
    target.cvStatisticalLearning = null;
    target.rlAreaLearningSituation = null;
    target.cvAreaFirst = null;
    target.cvAreaSecond = null;
    target.cvAreaThird = null;
    target.cvAreaFourth = null;
    target.cvAreaNorth = null;
    target.cvAreaEastern = null;
    target.cvAreaWestern = null;
    target.cvAreaSouth = null;
    target.ivDropDown = null;
    target.rlPersonnelView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target, and a view still holding one would keep the activity reachable.
    titleView.setOnClickListener(null);
    titleView = null;
    areaFirstView.setOnClickListener(null);
    areaFirstView = null;
    areaSecondView.setOnClickListener(null);
    areaSecondView = null;
    areaThirdView.setOnClickListener(null);
    areaThirdView = null;
    areaFourthView.setOnClickListener(null);
    areaFourthView = null;
    areaNorthView.setOnClickListener(null);
    areaNorthView = null;
    areaEasternView.setOnClickListener(null);
    areaEasternView = null;
    areaWesternView.setOnClickListener(null);
    areaWesternView = null;
    areaSouthView.setOnClickListener(null);
    areaSouthView = null;
    personnelView.setOnClickListener(null);
    personnelView = null;
  }
}

/*
 * Connects PersonnelViewFragment to its inflated layout. The constructor looks up sixteen views by
 * id and stores them in the fragment's fields. The fourteen clickable views also get a debouncing
 * listener that forwards to the matching handler method. Each clickable view is kept in a numbered
 * field so that unbind can later detach its listener. unbind reverses the constructor by clearing
 * the fragment's view fields and every listener, and it may run only once per binding.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PersonnelViewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is also the marker that the
   * bindings were already cleared.
   */
  private PersonnelViewFragment target;

  /**
   * Clickable views kept for unbind: view2 is the operator button, then one field per handler in
   * binding order up to view15 for complete. tvArea and llArea have no entry because they take no
   * clicks.
   */
  private View view15;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;
  private View view14;

  public PersonnelViewFragment_ViewBinding(final PersonnelViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not a TextView, so a layout mismatch fails here rather than later in a handler; the
    // description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'onTvOperatorClicked'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    view2 = view;
    // The listener captures the constructor's final target, not the field, so it keeps a reference
    // to the fragment until unbind removes it. Debouncing drops quick repeat taps, so one double
    // tap does not run a toggle twice and undo itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOperatorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_administrator, "field 'tvAdministrator' and method 'onTvAdministratorClicked'");
    target.tvAdministrator = Utils.castView(view, R.id.tv_administrator, "field 'tvAdministrator'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAdministratorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onTvOneClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onTvTwoClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onTvThreeClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onTvFourClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvFourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onTvTopClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTvLeftClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onTvBottomClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBottomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onTvYesClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onTvNoClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onTvResetClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onTvCompleteClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCompleteClicked();
      }
    });
    // These two views are only looked up and type-checked in one call. They get no listener
    // because the fragment only changes their visibility.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonnelViewFragment target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call trips the check above.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment instance itself lives on, since a fragment can outlive its views.
    target.tvOperator = null;
    target.tvAdministrator = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvTop = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.tvBottom = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvReset = null;
    target.tvComplete = null;
    target.tvArea = null;
    target.llArea = null;

    // Removing each listener drops the anonymous class that holds the fragment, and nulling the
    // field drops this binding's own reference to the view.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
  }
}

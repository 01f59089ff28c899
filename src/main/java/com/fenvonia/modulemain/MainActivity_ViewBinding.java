/*
 * Wires the views of MainActivity's layout into its fields and routes taps on the four tab
 * containers to its click methods. The constructor does all lookups at once. unbind reverses them
 * and may be called only once.
 */
package com.fenvonia.modulemain;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The four tab containers are kept so that unbind can remove the listeners set on them.
   */
  private View rlCourseView;
  private View rlHomeworkView;
  private View rlClassView;
  private View rlMineView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout change therefore fails here rather than as a
    // later null.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    // A clickable view is found once as a plain View and then cast, so one reference serves both
    // the field and the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'onRlCourseClicked'");
    target.rlCourse = Utils.castView(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    rlCourseView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a quick second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlCourseClicked();
      }
    });
    target.tvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tvHomework'", TextView.class);
    target.tvHomeworkNum = Utils.findRequiredViewAsType(source, R.id.tv_homework_num, "field 'tvHomeworkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_homework, "field 'rlHomework' and method 'onRlHomeworkClicked'");
    target.rlHomework = Utils.castView(view, R.id.rl_homework, "field 'rlHomework'", RelativeLayout.class);
    rlHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlHomeworkClicked();
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onRlClassClicked'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClassClicked();
      }
    });
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.tvMineNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_num, "field 'tvMineNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onRlMineClicked'");
    target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlMineClicked();
      }
    });
    // These three fields take no listener, so no View is saved for them.
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    target.dlActivityMain = Utils.findRequiredViewAsType(source, R.id.dl_activity_main, "field 'dlActivityMain'", DrawerLayout.class);
    target.flActivityMainRight = Utils.findRequiredViewAsType(source, R.id.fl_activity_main_right, "field 'flActivityMainRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tvCourse = null;
    target.tvCourseNum = null;
    target.rlCourse = null;
    target.tvHomework = null;
    target.tvHomeworkNum = null;
    target.rlHomework = null;
    target.tvClass = null;
    target.tvClassNum = null;
    target.rlClass = null;
    target.tvMine = null;
    target.tvMineNum = null;
    target.rlMine = null;
    target.llBottomMenu = null;
    target.dlActivityMain = null;
    target.flActivityMainRight = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    rlHomeworkView.setOnClickListener(null);
    rlHomeworkView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}

/*
 * Connects PersonnelViewActivity's annotated view fields to views found by id in a given source
 * view and routes clicks on the course filter to onTvCourseFilterClicked. The constructor does all
 * lookups at once through ButterKnife's Utils, which throws if a required view is missing or has
 * the wrong type. unbind reverses the work by nulling every field and removing the click listener,
 * and it may run only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PersonnelViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds null and throws.
   */
  private PersonnelViewActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvCourseFilterView;

  public PersonnelViewActivity_ViewBinding(final PersonnelViewActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Looked up as a plain View first because the same view needs both the field assignment and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_course_filter, "field 'tvCourseFilter' and method 'onTvCourseFilterClicked'");
    target.tvCourseFilter = Utils.castView(view, R.id.tv_course_filter, "field 'tvCourseFilter'", TextView.class);
    tvCourseFilterView = view;
    // The debouncing listener collapses rapid repeated taps into one call to
    // onTvCourseFilterClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCourseFilterClicked();
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llPersonnelViewNoData = Utils.findRequiredViewAsType(source, R.id.ll_personnel_view_no_data, "field 'llPersonnelViewNoData'", LinearLayout.class);
    target.flPersonnelViewRight = Utils.findRequiredViewAsType(source, R.id.fl_personnel_view_right, "field 'flPersonnelViewRight'", FrameLayout.class);
    target.dlActivityMain = Utils.findRequiredViewAsType(source, R.id.dl_activity_main, "field 'dlActivityMain'", DrawerLayout.class);
    target.rvPersonnelView = Utils.findRequiredViewAsType(source, R.id.rv_personnel_view, "field 'rvPersonnelView'", RecyclerView.class);
    target.tvPersonnelNumber = Utils.findRequiredViewAsType(source, R.id.tv_personnel_number, "field 'tvPersonnelNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelViewActivity target = this.target;
    // Guards against unbinding twice, which would otherwise clear fields on an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.tvCourseFilter = null;
    target.rlSearch = null;
    target.llPersonnelViewNoData = null;
    target.flPersonnelViewRight = null;
    target.dlActivityMain = null;
    target.rvPersonnelView = null;
    target.tvPersonnelNumber = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    tvCourseFilterView.setOnClickListener(null);
    tvCourseFilterView = null;
  }
}

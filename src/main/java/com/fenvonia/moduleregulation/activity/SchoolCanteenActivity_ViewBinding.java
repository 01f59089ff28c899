/*
 * Connects SchoolCanteenActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's field, and attaches a click listener to the search button that calls
 * onTvSearchBtnClicked. unbind reverses this by clearing the fields and the listener, and it can
 * succeed only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class SchoolCanteenActivity_ViewBinding implements Unbinder {
  private SchoolCanteenActivity target;

  private View tvSearchBtnView;

  public SchoolCanteenActivity_ViewBinding(final SchoolCanteenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has another type.
    target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // A single untyped lookup serves both the tvSearchBtn field and the click binding, and the
    // view is cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    // The button is kept here so unbind can still remove its listener after the activity's field
    // has been cleared.
    tvSearchBtnView = view;
    // The debouncing listener ignores taps that come in quick succession before
    // onTvSearchBtnClicked runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearchBtnClicked();
      }
    });
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    target.llSearchRegulationNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_regulation_no_data, "field 'llSearchRegulationNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolCanteenActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLearningSituation = null;
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.tvSearchBtn = null;
    target.rvUnit = null;
    target.llSearchRegulationNoData = null;

    // Removing the listener releases the anonymous callback's reference to the activity.
    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;
  }
}

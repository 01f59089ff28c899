/*
 * Connects DepartmentDetailActivity's fields and click methods to views inside a source view. The
 * constructor looks up each required view by id with its expected type and stores it in the
 * activity. It also registers debounced click listeners on the attention text and the unit dynamic
 * row, and these listeners call the activity's two handlers. The target and those two views are
 * kept so that unbind can null every field and remove both listeners. After that, a second unbind
 * throws IllegalStateException.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DepartmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private DepartmentDetailActivity target;

  /**
   * Both view fields are kept only so unbind can remove their click listeners.
   */
  private View attentionView;

  private View unitDynamicView;

  public DepartmentDetailActivity_ViewBinding(DepartmentDetailActivity target, View source) {
    this.target = target;
    // The description string names the field in the error ButterKnife raises when the id is absent
    // or the view has another type.
    target.tbDepartmentDetail = Utils.findRequiredViewAsType(source, R.id.tb_department_detail, "field 'tbDepartmentDetail'", Toolbar.class);
    target.tvStatsYear = Utils.findRequiredViewAsType(source, R.id.tv_stats_year, "field 'tvStatsYear'", TextView.class);
    target.acsYear = Utils.findRequiredViewAsType(source, R.id.acs_year, "field 'acsYear'", AppCompatSpinner.class);
    target.tvCertMember = Utils.findRequiredViewAsType(source, R.id.tv_cert_member, "field 'tvCertMember'", TextView.class);
    target.tvLearningTimes = Utils.findRequiredViewAsType(source, R.id.tv_learning_times, "field 'tvLearningTimes'", TextView.class);
    target.tvCountLearning = Utils.findRequiredViewAsType(source, R.id.tv_count_learning, "field 'tvCountLearning'", TextView.class);
    target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
    target.rlUnfinished = Utils.findRequiredViewAsType(source, R.id.rl_unfinished, "field 'rlUnfinished'", RelativeLayout.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", TextView.class);
    target.tvUnitType = Utils.findRequiredViewAsType(source, R.id.tv_unit_type, "field 'tvUnitType'", TextView.class);
    // Found once as a plain View because it serves both a field and a click method; castView then
    // checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onTvAttentionClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    this.attentionView = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // onTvAttentionClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onTvAttentionClicked();
          }
        });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Reassigns the source parameter to the found row; no later lookup uses the original source,
    // so the earlier bindings are unaffected.
    source = Utils.findRequiredView(source, R.id.rl_unit_dynamic, "field 'rlUnitDynamic' and method 'onRlUnitDynamicClicked'");
    target.rlUnitDynamic = Utils.castView(source, R.id.rl_unit_dynamic, "field 'rlUnitDynamic'", RelativeLayout.class);
    this.unitDynamicView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onRlUnitDynamicClicked();
          }
        });
  }

  @Override
  public void unbind() {
    DepartmentDetailActivity departmentDetailActivity = this.target;
    // The target is cleared before the fields, so a repeated call finds it null and reaches the
    // exception.
    if (departmentDetailActivity != null) {
      this.target = null;
      departmentDetailActivity.tbDepartmentDetail = null;
      departmentDetailActivity.tvStatsYear = null;
      departmentDetailActivity.acsYear = null;
      departmentDetailActivity.tvCertMember = null;
      departmentDetailActivity.tvLearningTimes = null;
      departmentDetailActivity.tvCountLearning = null;
      departmentDetailActivity.tvCountUnfinished = null;
      departmentDetailActivity.rlUnfinished = null;
      departmentDetailActivity.tvTotalMember = null;
      departmentDetailActivity.rlTotal = null;
      departmentDetailActivity.tvUnitName = null;
      departmentDetailActivity.tvLicenseNumber = null;
      departmentDetailActivity.tvUnitType = null;
      departmentDetailActivity.tvAttention = null;
      departmentDetailActivity.tvAddress = null;
      departmentDetailActivity.tvDepartment = null;
      departmentDetailActivity.rlUnitDynamic = null;
      // The listeners are removed before the references are dropped, so the views no longer call
      // into the activity.
      this.attentionView.setOnClickListener(null);
      this.attentionView = null;
      this.unitDynamicView.setOnClickListener(null);
      this.unitDynamicView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}

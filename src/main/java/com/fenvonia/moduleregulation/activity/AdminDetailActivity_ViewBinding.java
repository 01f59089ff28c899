/*
 * Connects AdminDetailActivity's view fields to the views in its layout and releases them again.
 * The constructor finds each id in the source view and casts it to the field's type. unbind drops
 * the stored target and sets every field back to null. The two methods cover the same fourteen
 * fields, so a field added to one must be added to the other.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class AdminDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the only link to the activity, and unbind clears it to mark the bindings as released.
   */
  private AdminDetailActivity target;

  /**
   * Every lookup is required. A layout that lacks one of these ids, or holds a view of another
   * type under it, fails here while binding instead of later when the field is used.
   */
  public AdminDetailActivity_ViewBinding(AdminDetailActivity target, View source) {
    this.target = target;

    target.tbDepartmentDetail = Utils.findRequiredViewAsType(source, R.id.tb_department_detail, "field 'tbDepartmentDetail'", Toolbar.class);
    target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.tvStatsYear = Utils.findRequiredViewAsType(source, R.id.tv_stats_year, "field 'tvStatsYear'", TextView.class);
    target.acsYear = Utils.findRequiredViewAsType(source, R.id.acs_year, "field 'acsYear'", AppCompatSpinner.class);
    target.tvCertMember = Utils.findRequiredViewAsType(source, R.id.tv_cert_member, "field 'tvCertMember'", TextView.class);
    target.tvCountLearning = Utils.findRequiredViewAsType(source, R.id.tv_count_learning, "field 'tvCountLearning'", TextView.class);
    target.tvLearningTimes = Utils.findRequiredViewAsType(source, R.id.tv_learning_times, "field 'tvLearningTimes'", TextView.class);
    target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
    target.rlUnfinished = Utils.findRequiredViewAsType(source, R.id.rl_unfinished, "field 'rlUnfinished'", RelativeLayout.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdminDetailActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this link and the fields below leaves the activity holding no references to its
    // views after unbinding.
    this.target = null;

    target.tbDepartmentDetail = null;
    target.ivAdminIcon = null;
    target.tvAdmin = null;
    target.tvManager = null;
    target.llAdmin = null;
    target.tvStatsYear = null;
    target.acsYear = null;
    target.tvCertMember = null;
    target.tvCountLearning = null;
    target.tvLearningTimes = null;
    target.tvCountUnfinished = null;
    target.rlUnfinished = null;
    target.tvTotalMember = null;
    target.rlTotal = null;
  }
}

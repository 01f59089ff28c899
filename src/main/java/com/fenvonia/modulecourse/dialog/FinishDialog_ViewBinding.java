/*
 * Fills eleven view fields of FinishDialog from views found by id in the dialog's layout, among
 * them the custom GradeView and ClockView and a CircleImageView for the head picture. Each lookup
 * is required, so the layout must hold every id with the matching type or the constructor throws.
 * unbind clears the target reference first and then every field, so it can run once; a second call
 * throws, and the dialog must not touch these fields afterwards.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.view.ClockView;
import com.fenvonia.modulecourse.view.GradeView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the finished dialog's views by id.
 */
public class FinishDialog_ViewBinding implements Unbinder {
  private FinishDialog target;

  public FinishDialog_ViewBinding(FinishDialog target, View source) {
    this.target = target;

    // The string names the field in the exception message if this lookup fails; the third argument
    // has no other use.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.ivCongratulation = Utils.findRequiredViewAsType(source, R.id.iv_congratulation, "field 'ivCongratulation'", ImageView.class);
    target.tvCongratulation = Utils.findRequiredViewAsType(source, R.id.tv_congratulation, "field 'tvCongratulation'", TextView.class);
    target.llRightPercent = Utils.findRequiredViewAsType(source, R.id.ll_right_percent, "field 'llRightPercent'", LinearLayout.class);
    // Custom views are looked up by their own class, so the layout must declare GradeView and
    // ClockView, not a base type.
    target.gradeview = Utils.findRequiredViewAsType(source, R.id.gradeview, "field 'gradeview'", GradeView.class);
    target.tvRightPercent = Utils.findRequiredViewAsType(source, R.id.tv_right_percent, "field 'tvRightPercent'", TextView.class);
    target.tvRightPercentTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_percent_title, "field 'tvRightPercentTitle'", TextView.class);
    target.clockview = Utils.findRequiredViewAsType(source, R.id.clockview, "field 'clockview'", ClockView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
    FinishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.ivStar = null;
    target.ivCongratulation = null;
    target.tvCongratulation = null;
    target.llRightPercent = null;
    target.gradeview = null;
    target.tvRightPercent = null;
    target.tvRightPercentTitle = null;
    target.clockview = null;
    target.tvTime = null;
    target.ivFinish = null;
  }
}

/*
 * Looks up the five views of a member row in the given view, a CircleImageView and four TextViews,
 * and assigns them to a PersonnelViewAdapter.PersonnelViewViewHolder. unbind sets all five back to
 * null and may run only once.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonnelViewAdapter$PersonnelViewViewHolder_ViewBinding implements Unbinder {
  private PersonnelViewAdapter.PersonnelViewViewHolder target;

  public PersonnelViewAdapter$PersonnelViewViewHolder_ViewBinding(
      PersonnelViewAdapter.PersonnelViewViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch fails when the holder is built rather than later.
    target.civUserImg = Utils.findRequiredViewAsType(source, R.id.civ_user_img, "field 'civUserImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvNoSatisfy = Utils.findRequiredViewAsType(source, R.id.tv_no_satisfy, "field 'tvNoSatisfy'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelViewAdapter.PersonnelViewViewHolder target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserImg = null;
    target.tvName = null;
    target.tvOccupation = null;
    target.tvSchoolName = null;
    target.tvNoSatisfy = null;
  }
}

/*
 * Connects a TotalMemberAdapter.MemberViewHolder to its avatar, name and phone views by id. The
 * constructor fills all three fields and unbind clears them again; ButterKnife.bind in the
 * holder's constructor creates this binding.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TotalMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private TotalMemberAdapter.MemberViewHolder target;

  public TotalMemberAdapter$MemberViewHolder_ViewBinding(TotalMemberAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, or this lookup throws. The same holds
    // for each required lookup against its stated class.
    target.ivIndividualIcon = Utils.findRequiredViewAsType(source, R.id.iv_individual_icon, "field 'ivIndividualIcon'", CircleImageView.class);
    target.tvIndividualName = Utils.findRequiredViewAsType(source, R.id.tv_individual_name, "field 'tvIndividualName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalMemberAdapter.MemberViewHolder target = this.target;
    // Releasing twice fails, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndividualIcon = null;
    target.tvIndividualName = null;
    target.tvPhone = null;
  }
}

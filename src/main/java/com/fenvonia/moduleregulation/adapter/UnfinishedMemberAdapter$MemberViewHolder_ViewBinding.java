package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnfinishedMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private UnfinishedMemberAdapter.MemberViewHolder target;

  /**
   * Each lookup throws if its id is missing from the row layout or the view has another type, with
   * the quoted field name in the message. The icon must be a CircleImageView.
   */
  public UnfinishedMemberAdapter$MemberViewHolder_ViewBinding(UnfinishedMemberAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    target.ivIndividualIcon = Utils.findRequiredViewAsType(source, R.id.iv_individual_icon, "field 'ivIndividualIcon'", CircleImageView.class);
    target.tvIndividualName = Utils.findRequiredViewAsType(source, R.id.tv_individual_name, "field 'tvIndividualName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUnfinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_count, "field 'tvUnfinishedCount'", TextView.class);
    target.llUnfinishedCount = Utils.findRequiredViewAsType(source, R.id.ll_unfinished_count, "field 'llUnfinishedCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnfinishedMemberAdapter.MemberViewHolder target = this.target;
    // target is cleared on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to its views.
    target.ivIndividualIcon = null;
    target.tvIndividualName = null;
    target.tvPhone = null;
    target.tvUnfinishedCount = null;
    target.llUnfinishedCount = null;
  }
}

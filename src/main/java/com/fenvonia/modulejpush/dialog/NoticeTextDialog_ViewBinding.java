/*
 * Fills NoticeTextDialog's title, content, divider and OK fields from a source view and nulls them
 * on unbind, which may be called only once.
 */
package com.fenvonia.modulejpush.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulejpush.R;

/**
 * Binds NoticeTextDialog's view fields to the views inside source.
 */
public class NoticeTextDialog_ViewBinding implements Unbinder {
  private NoticeTextDialog target;

  public NoticeTextDialog_ViewBinding(NoticeTextDialog target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or its view has another type, so a layout
    // without any one of these views fails right here.
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    // The divider is looked up as a plain View, so any view type is accepted for that id.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvInfoOK = Utils.findRequiredViewAsType(source, R.id.tv_info_ok, "field 'tvInfoOK'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.vDivider = null;
    target.tvInfoOK = null;
  }
}

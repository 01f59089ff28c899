/*
 * Dialog with an image, a text, two dividers, a cancel text and a link text. Its constructor only
 * calls super with the default theme, so the fields stay null until an
 * UnfinishedAllDialog_ViewBinding is built for it.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvonia.modulehomework.R;

public class UnfinishedAllDialog extends Dialog{

    @BindView(R.id.iv_license_recorded)
    ImageView ivLicenseRecorded;
    @BindView(R.id.tv_license_recorded)
    TextView tvLicenseRecorded;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.v_divider_2)
    View vDivider2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_link)
    TextView tvLink;

    protected UnfinishedAllDialog(Context context) {
        super(context);
    }
}

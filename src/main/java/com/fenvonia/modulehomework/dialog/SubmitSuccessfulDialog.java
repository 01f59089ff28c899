/*
 * Dialog with an image, a text, a divider and an OK text. Its constructor only calls super, so the
 * fields stay null until a SubmitSuccessfulDialog_ViewBinding is built for it.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvonia.modulehomework.R;

public class SubmitSuccessfulDialog extends Dialog{
    @BindView(R.id.iv_license_checking)
    ImageView ivLicenseChecking;
    @BindView(R.id.tv_license_checking)
    TextView tvLicenseChecking;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    protected SubmitSuccessfulDialog(Context context) {
        super(context);
    }
}

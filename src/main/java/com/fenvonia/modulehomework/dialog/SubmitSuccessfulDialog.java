package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * These view fields are filled only by SubmitSuccessfulDialog_ViewBinding; nothing in this class
 * sets them.
 */
public class SubmitSuccessfulDialog extends Dialog{
    @BindView
    ImageView ivLicenseChecking;
    @BindView
    TextView tvLicenseChecking;
    @BindView
    View vDivider;
    @BindView
    TextView tvOk;

    protected SubmitSuccessfulDialog() {
        super(null);
    }
}

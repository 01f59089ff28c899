package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Declares the same six view fields as SubmitAllDialog; they are filled only by
 * UnfinishedAllDialog_ViewBinding.
 */
public class UnfinishedAllDialog extends Dialog{

    @BindView
    ImageView ivLicenseRecorded;
    @BindView
    TextView tvLicenseRecorded;
    @BindView
    View vDivider;
    @BindView
    View vDivider2;
    @BindView
    TextView tvCancel;
    @BindView
    TextView tvLink;

    protected UnfinishedAllDialog() {
        super(null);
    }
}

/*
 * Inflates the one-button notice layout, binds its views, and lets subclasses change the message
 * and callers set what the button does.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulehomework.R;

/**
 * A notice with one button; the caller's button listener decides what the button does.
 */
public class ExitPromptDialog extends Dialog {

    /**
     * ButterKnife needs these to be non-private, and being package-private also lets the
     * subclasses in this package set the text.
     */
    @BindView(R.id.iv_license_recorded)
    ImageView ivLicenseRecorded;
    @BindView(R.id.tv_license_recorded)
    TextView tvLicenseRecorded;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public ExitPromptDialog(Context context) {
        super(context, R.style.DialogStyle);
        // The content view must be set before bind, or the ids would not be found.
        setContentView(R.layout.dialog_exit_prompt);
        ButterKnife.bind(this);
    }

    /**
     * Nothing here dismisses the dialog, so the listener must call dismiss itself if the dialog
     * should close.
     */
    public void setButtonListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }
}

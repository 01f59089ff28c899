/*
 * Shows a styled confirmation dialog built from a fixed layout, with its views injected by
 * ButterKnife; callers attach their own handlers to the cancel and continue texts and decide what
 * each tap does.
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

public class ContinueAssessmentDialog extends Dialog {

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

    public ContinueAssessmentDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_continue_assessment);
        // Must come after setContentView, because binding looks the ids up in the dialog's
        // inflated content.
        ButterKnife.bind(this);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * The continue action is wired to tvLink.
     */
    public void setOnContinueClickListener(View.OnClickListener listener) {
        tvLink.setOnClickListener(listener);
    }
}

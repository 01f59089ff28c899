package com.fenvonia.moduleregulation.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvonia.moduleregulation.ResourceIds;

/**
 * Fields are package-private rather than private because ContinueAssessmentDialog_ViewBinding, in
 * the same package, assigns them directly.
 */
public class ContinueAssessmentDialog extends Dialog {

    /**
     * Each ID must match the one the binding class looks up for the same field.
     */
    @BindView(ResourceIds.ViewIds.iv_license_recorded)
    ImageView ivLicenseRecorded;
    @BindView(ResourceIds.ViewIds.tv_license_recorded)
    TextView tvLicenseRecorded;
    @BindView(ResourceIds.ViewIds.v_divider)
    View vDivider;
    @BindView(ResourceIds.ViewIds.v_divider_2)
    View vDivider2;
    @BindView(ResourceIds.ViewIds.tv_cancel)
    TextView tvCancel;
    @BindView(ResourceIds.ViewIds.tv_link)
    TextView tvLink;

    protected ContinueAssessmentDialog() {
        super(null);
    }
}

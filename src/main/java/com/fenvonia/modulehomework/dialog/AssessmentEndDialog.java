/*
 * Shows the single-button notice, with its text replaced by the handed-in message.
 */
package com.fenvonia.modulehomework.dialog;

import android.content.Context;
import android.view.View;

/**
 * 提示: 您已交卷，考核结果将于考核结束后公布
 */
public class AssessmentEndDialog extends ExitPromptDialog {

    public AssessmentEndDialog(Context context) {
        super(context);
        // tvLicenseRecorded is bound in the parent constructor, so it can only be set after super.
        tvLicenseRecorded.setText("您已交卷，考核结果将于考核结束后公布");
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        // A later call replaces the earlier listener.
        setButtonListener(listener);
    }
}

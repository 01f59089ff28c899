/*
 * Shows the single-button notice, with its text replaced by the ended-without-taking-part message.
 */
package com.fenvonia.modulehomework.dialog;

import android.content.Context;
import android.view.View;

/**
 * 提示: 考核已结束，您未参加本次考核
 */
public class AssessmentFinishDialog extends ExitPromptDialog {

    public AssessmentFinishDialog(Context context) {
        super(context);
        // This must follow super, which binds the text view.
        tvLicenseRecorded.setText("考核已结束，您未参加本次考核");
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        // The button keeps only the last listener given.
        setButtonListener(listener);
    }
}

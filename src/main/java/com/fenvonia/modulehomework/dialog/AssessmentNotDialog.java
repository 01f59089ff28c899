/*
 * Shows the single-button notice, with its text replaced by the not-yet-started message.
 */
package com.fenvonia.modulehomework.dialog;

import android.content.Context;
import android.view.View;

/**
 * 提示: 考核尚未开始，请在开始时间后参加
 */
public class AssessmentNotDialog extends ExitPromptDialog {

    public AssessmentNotDialog(Context context) {
        super(context);
        // This must follow super, which binds the text view.
        tvLicenseRecorded.setText("考核尚未开始，请在开始时间后参加");
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        // The button keeps only the last listener given.
        setButtonListener(listener);
    }
}

/*
 * Shows the single-button notice, with its text replaced by the time-is-up, auto-handed-in
 * message.
 */
package com.fenvonia.modulehomework.dialog;

import android.content.Context;

/**
 * 提示: 考核时间已到，系统已为您自动交卷
 */
public class BeyondTimeDialog extends ExitPromptDialog {

    public BeyondTimeDialog(Context context) {
        super(context);
        // There is no setter here, so the caller sets the button through setButtonListener.
        tvLicenseRecorded.setText("考核时间已到，系统已为您自动交卷");
    }
}

/*
 * A styled dialog with confirm and cancel views; the caller supplies what happens when either one
 * is clicked.
 */
package com.fenvonia.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenvonia.modulemain.R;

/**
 * Asks the member to turn notifications on: confirm opens the settings, cancel only closes.
 */
public class NotificationEnabledDialog extends Dialog {

    public NotificationEnabledDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_notification_enabled);
    }

    /**
     * The view is looked up on every call, so this works only after the constructor's
     * setContentView. Nothing here dismisses the dialog, so the listener has to do that itself if
     * needed.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    /**
     * setOnClickListener replaces any listener set on the cancel view earlier.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }
}

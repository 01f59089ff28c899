/*
 * Shows toasts through the application context, so callers need no activity and a toast outlives
 * the screen that asked for it.
 */
package com.fenvonia.extra.util;

import android.widget.Toast;

import com.fenvonia.extra.LCApplication;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(LCApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(LCApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows a short snackbar with a coloured background.
 */
package com.fenvonia.extra.util;

import android.support.annotation.ColorRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class SnackBarUtil {

    public static void show(View view, String msg, @ColorRes int color) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        // The colour is a resource id, resolved against the view's context.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
        snackbar.show();
    }
}

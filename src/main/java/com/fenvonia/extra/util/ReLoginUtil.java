/*
 * Shows a short toast, then restarts the app at the sign-in screen from the application context.
 */
package com.fenvonia.extra.util;

import android.content.Intent;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.modulelogin.activity.LoginActivity;

/**
 * The sign-in has expired (resultCd "91"): back to the sign-in screen.
 */
public class ReLoginUtil {

    public static void reLogin() {
        ToastUtil.showShortToast("登录已过期，请重新登录");
        Intent intent = new Intent(LCApplication.getInstance(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task first, so back from sign-in cannot
        // return to a screen that needs the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LCApplication.getInstance().startActivity(intent);
    }
}

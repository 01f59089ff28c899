/*
 * Screen measurements taken from the application's display metrics.
 */
package com.fenvonia.extra.util;

import com.fenvonia.extra.LCApplication;

public class SizeUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.
        return (int) (dp * LCApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return LCApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}

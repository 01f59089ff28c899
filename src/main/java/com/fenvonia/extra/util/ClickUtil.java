/*
 * Throttles clicks across the whole app through one static timestamp that every caller shares.
 */
package com.fenvonia.extra.util;

public class ClickUtil {

    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    /** True when this click comes far enough after the last one to be taken. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only an accepted click moves the timestamp. For example, taps at t, t+300 and t+600 ms
        // accept the first and the third.
        boolean taken = now - lastClickTime >= MIN_DELAY_TIME;
        if (taken) {
            lastClickTime = now;
        }
        return taken;
    }
}

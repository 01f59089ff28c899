/*
 * Two independent click guards, each with its own static timestamp. Both are synchronized, so
 * concurrent callers update them one at a time.
 */
package com.fenvonia.extra.util;

public class NoDoubleClickUtils {

    private static final int SPACE_TIME = 500;
    private static final int INTERVAL_TIME = 1000;
    private static long lastClickTime;
    private static long lastIntervalTime;

    /** True when this click follows the last one too closely to be taken. */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime <= SPACE_TIME;
        // Every call moves the timestamp, whether the click counts as double or not. Taps at t,
        // t+400 and t+800 ms therefore report every tap after the first as double.
        lastClickTime = now;
        return isDouble;
    }

    /** As isDoubleClick, over a longer interval, for links that open a screen. */
    public static synchronized boolean isIntervalClick() {
        long now = System.currentTimeMillis();
        // The boundary counts as double: a call exactly 1000 ms after the last one returns true.
        boolean isDouble = now - lastIntervalTime <= INTERVAL_TIME;
        lastIntervalTime = now;
        return isDouble;
    }
}

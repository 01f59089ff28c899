/*
 * Long-presses a view by sending a single ACTION_DOWN at its centre with no ACTION_UP and then
 * idling the main looper for one second, which is longer than the platform's long-press timeout.
 */
package com.fenvonia.moduleregulation;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Touches as a finger makes them, for the member screens' tests: a long press. */
class MemberTouch {

    static void longPress(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

/*
 * Holds the latest tag set in a static field. Only the main-thread handler writes that field, and
 * it replaces the whole set at once.
 */
package com.fenvonia.extra.jpush;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Set;

/**
 * Keeps the push service's tags: MyReceiver hands each new tag set to the handler (what 1002).
 */
public class JPushHelper {

    public static final int MSG_SET_TAGS = 1002;

    public static Set<String> tags;

    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SET_TAGS) {
                // Messages with any other what are ignored, and the set is stored as sent.
                tags = (Set<String>) msg.obj;
            }
        }
    };
}

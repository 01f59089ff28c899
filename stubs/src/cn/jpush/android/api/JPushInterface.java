/*
 * Stand-in for the push service's client, which can't be had here: the broadcast actions and extras
 * that MyReceiver reads, and the tag calls, which only log what the service would be told. The
 * README shows how to deliver a message to the app as the service would.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * Unlike JPush, no result for this sequence is ever reported back to a receiver.
     */
    public static void addTags(Context context, int sequence, Set<String> tags) {
        Log.i("JPushInterface", "addTags " + sequence + " " + tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Log.i("JPushInterface", "deleteTags " + sequence + " " + tags);
    }
}

/*
 * Checks whether the app may post notifications, and opens the system screen where the user
 * changes that.
 */
package com.fenvonia.extra.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationSettingUtil {

    public static boolean isNotificationEnabled(Context context) {
        // This reports the app-wide switch, not single notification channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system's notification settings of this app. */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent;
        // The per-app notification settings action exists from Android 8.0 (O) on. Older systems
        // get the app's details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // The screen is started from the given activity, so it joins that activity's task and back
        // returns here.
        activity.startActivity(intent);
    }
}

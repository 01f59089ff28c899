/*
 * Looks through the running processes via the system's activity service, reached from the
 * application context.
 */
package com.fenvonia.extra.util;

import android.app.ActivityManager;
import android.content.Context;

import com.fenvonia.extra.LCApplication;

import java.util.List;

public class PackageUtil {

    /** Whether a process of the package runs. */
    public static boolean isAppAlive(String packageName) {
        ActivityManager manager = (ActivityManager) LCApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, hence the check. Recent Android versions list only the caller's
        // own processes here.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The process name must match exactly: a secondary process named package:suffix
                // does not count.
                if (process.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

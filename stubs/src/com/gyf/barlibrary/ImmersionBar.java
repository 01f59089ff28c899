/*
 * Stand-in for the status-bar helper library that no registry here serves, with only the calls the app makes:
 * with(activity).fitsSystemWindows(true).init() keeps the screen's content below the status bar.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.ViewGroup;

public class ImmersionBar {

    private final Activity activity;
    private boolean fits;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    /**
     * Only flags the first content child; the library's init also colours the status bar.
     */
    public void init() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}

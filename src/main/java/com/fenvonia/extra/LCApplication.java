package com.fenvonia.extra;

import android.app.Application;

/**
 * The application; hands its context to the code that has none.
 */
public class LCApplication extends Application {

    private static LCApplication instance;

    public static LCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

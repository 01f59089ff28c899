/*
 * Shared base for screens: subclasses add their Rx subscriptions to one composite, and onDestroy
 * cancels them so no reply reaches a screen that is gone.
 */
package com.fenvonia.extra;

import android.support.v7.app.AppCompatActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: holds the screen's Rx subscriptions and ends them with it. The toolbar's
 * up arrow, which the screens show, closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Once a CompositeSubscription is unsubscribed, anything added to it later is unsubscribed
        // at once, so requests started after this point never run on.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}

package com.fenvonia.moduleregulation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the unit screens' tests: start a screen as the app does, read and tap its views. */
class UnitScreens {

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(LCApplication.getInstance(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(screen, intent);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    static void waitForText(Activity activity, int id, String text) {
        TestSupport.waitUntil(() -> text.equals(text(activity, id)));
    }

    /** Scrolls the list to its end, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

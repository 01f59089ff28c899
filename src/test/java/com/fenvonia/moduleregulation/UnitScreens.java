/*
 * Helpers for the Robolectric tests of the unit screens. start builds an activity through its full
 * setup and then runs the main looper's queued tasks, so the views are filled by the time it
 * returns. text and waitForText read TextViews, and fields wraps a route so that its JSON answer
 * gets extra properties. handlerFailures replaces RxJava's global error handler, and restore
 * resets that handler along with the routes changed through TestSupport.answer, so a test that
 * uses either should call restore afterwards.
 */
package com.fenvonia.moduleregulation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the unit screens' tests: start a screen as the app does, read and tap its views. */
class UnitScreens {

    /**
     * extras are name/value pairs, so ("id", "u1") puts the extra "id" = "u1". An odd count fails
     * with ArrayIndexOutOfBoundsException when it reaches the last name.
     */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(LCApplication.getInstance(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(screen, intent);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the tasks the activity posted while it was created, such as answer handlers already
        // queued, before the caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView on this screen. Any other view type fails the cast.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    static void waitForText(Activity activity, int id, String text) {
        TestSupport.waitUntil(() -> text.equals(text(activity, id)));
    }

    /** What the screens' answer handlers throw (RxJava hands it to their onError), until restore. */
    static List<Throwable> handlerFailures() {
        List<Throwable> failures = new ArrayList<>();
        // RxJava 1 refuses a second error handler while one is registered, so the plugins are
        // reset before this one is added.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                failures.add(e);
            }
        });
        return failures;
    }

    /** Puts back the routes that TestSupport.answer changed, and RxJava's error handler. */
    static void restore() {
        TestSupport.restore();
        RxJavaPlugins.getInstance().reset();
    }

    /** The route's answer with these fields (name, value, ...) in place of its own. */
    static UnaryOperator<StubServer.Route> fields(String... fields) {
        // Each later name/value pair is written over the original answer's field of the same name,
        // and all other fields are kept. For example, fields("learningSeconds", "1080") changes
        // only learningSeconds. The original route must answer with a JsonObject.
        return route -> request -> {
            JsonObject answer = (JsonObject) route.handle(request);
            for (int i = 0; i < fields.length; i += 2) {
                answer.addProperty(fields[i], fields[i + 1]);
            }
            return answer;
        };
    }

    /** Starts the statistics screen while the positions fail to load, then while they are refused: its loading dialog closes. */
    static void closesItsDialogWithoutPositions(Class<? extends Activity> screen, String... extras) {
        // Runs twice with a new screen each time: first the route throws, then it answers with
        // result code "01".
        for (boolean fails : new boolean[]{true, false}) {
            TestSupport.answer("listPosition.json", route -> request -> {
                if (fails) {
                    throw new IllegalStateException("stand-in server error");
                }
                return StubServer.result("01", "无岗位");
            });
            start(screen, extras);
            // Read straight after start, so the loading dialog has to be the most recent dialog
            // shown by then.
            Dialog loading = ShadowDialog.getLatestDialog();
            TestSupport.waitUntil(() -> !loading.isShowing());
        }
    }
}

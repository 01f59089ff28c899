/*
 * Helpers the Robolectric tests share. server() starts one StubServer per JVM and repoints ARouter
 * at the current test's application on every call; signIn drives LoginActivity. waitUntil and
 * pageUntil pump the main looper while answers arrive from other threads, and answer and restore
 * swap the server's routes and put them back. Because server and changed are static, they outlive
 * each test, so a test that calls answer must call restore to keep its route out of the next test.
 */
package com.fenvonia;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.activity.LoginActivity;
import com.fenvonia.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in server, started once per JVM on a free port with server.url
 * pointing at it, and a sign-in made through LoginActivity.
 */
public class TestSupport {

    private static StubServer server;

    public static synchronized StubServer server() {
        // Runs on every call, not just the first, because each test brings a new application.
        routeFromThisTestsApplication();
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, and url() then reports the port
                // actually used.
                server = new StubServer(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", server.url());
        }
        return server;
    }

    /**
     * ARouter is set up once per JVM and starts activities from the application it was set up with;
     * each test has an application of its own, which it points ARouter at here.
     */
    private static void routeFromThisTestsApplication() {
        try {
            // Sets a private static field of ARouter's internal class by reflection; if the class
            // or field is missing, the exception is rethrown as IllegalStateException.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, LCApplication.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the action while the device has no network. */
    public static void offline(Runnable action) {
        ConnectivityManager manager = (ConnectivityManager) LCApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With the active network info set to null, getActiveNetworkInfo returns null while the
        // action runs.
        shadowOf(manager).setActiveNetworkInfo(null);
        action.run();
        shadowOf(manager).setActiveNetworkInfo(network);
    }

    /** Scrolls the list to its end, which asks for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        // 100000 pixels goes past the end of any page, and idling then runs the scroll callbacks
        // and any posted work.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the list's end while the device has no network, which only shows a toast. */
    public static void scrollToEndOffline(RecyclerView list) {
        offline(() -> scrollToEnd(list));
        assertEquals("哎呀！网络出了点问题", ShadowToast.getTextOfLatestToast());
    }

    public static void pageUntil(RecyclerView list, int count) {
        // Waits for an exact count, so a list that overshoots it never matches and the wait times
        // out.
        pageUntil(list, () -> list.getAdapter().getItemCount() == count);
    }

    /** Scrolls up and to the end again until the condition holds. */
    public static void pageUntil(RecyclerView list, BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            if (!condition.getAsBoolean()) {
                // Scrolling up first makes the next scroll to the end a fresh downward one, so the
                // list's dy > 0 test fires again.
                list.scrollBy(0, -100000);
                scrollToEnd(list);
            }
            // Checked again after scrolling, so a page that arrived during the scroll ends the
            // wait at once.
            return condition.getAsBoolean();
        });
    }

    /**
     * Holds the original route of each changed path; putIfAbsent keeps that original when answer
     * is called twice for one path.
     */
    private static final Map<String, StubServer.Route> changed = new HashMap<>();

    /** Has the stand-in server answer the path as change makes of its route, until restore. */
    public static void answer(String path, UnaryOperator<StubServer.Route> change) {
        changed.putIfAbsent(path, server().route(path));
        // The change wraps the current route, so two calls stack and the second change wraps the
        // result of the first.
        server().route(path, change.apply(server().route(path)));
    }

    /** Puts back the routes that answer changed. */
    public static void restore() {
        changed.forEach(server()::route);
        changed.clear();
    }

    /** The route answering a server error the first time it is asked. */
    public static UnaryOperator<StubServer.Route> failingOnce() {
        // One flag per call of failingOnce, shared by every request the returned route handles.
        AtomicBoolean failed = new AtomicBoolean();
        return route -> request -> {
            // The first request throws, and every later request goes on to the wrapped route.
            if (!failed.getAndSet(true)) {
                throw new IllegalStateException("stand-in server error");
            }
            return route.handle(request);
        };
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException | AssertionError notYet) {
            return false;
        }
    }

    /**
     * Runs the main looper until the condition holds (network answers come from Rx's io thread); a
     * condition that throws, on a view not there yet, does not hold yet.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten seconds in all; once they pass, the assert below fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Clicks as a person would: ButterKnife's click listeners ignore clicks until the main looper
     * has run their re-enabling post, which a test must not leave pending.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on a list row: touch down and up, which the lists' ItemClickListener turns into a tap. */
    public static void tapRow(RecyclerView list, int position) {
        // The row must be laid out: for a position off screen, findViewByPosition returns null and
        // the next line throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at the row's centre, so the touch reads as a quick tap rather
        // than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the member in as a person would on LoginActivity; the prefs and the session cookie follow.
     * Returns the intent of the screen that sign-in opens.
     */
    public static Intent signIn(String loginId, String password) {
        server();
        // Written before the activity is built, so the value is already stored when LoginActivity
        // starts.
        PreferencesUtils.putString(LCApplication.getInstance(), "PRIVACYAGREED", "1");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((android.widget.EditText) activity.findViewById(com.fenvonia.modulelogin.R.id.et_login_username)).setText(loginId);
        ((android.widget.EditText) activity.findViewById(com.fenvonia.modulelogin.R.id.et_login_password)).setText(password);
        click(activity.findViewById(com.fenvonia.modulelogin.R.id.tv_login));
        // Waits until the activity finishes itself; a failed sign-in that leaves it open ends in
        // "timed out".
        waitUntil(activity::isFinishing);
        controller.destroy();
        // Returns only the intent; the caller builds the activity from it, as AppStart does.
        return shadowOf(activity).getNextStartedActivity();
    }
}

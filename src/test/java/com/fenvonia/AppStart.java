/*
 * Boots the app in Robolectric as a single test. It starts the stub server, opens LoginActivity
 * and saves a picture of it. If credentials are given as system properties, it then signs in and
 * saves a picture of whichever activity sign-in started.
 */
package com.fenvonia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenvonia.modulelogin.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the stand-in server, then the app's launcher activity in Robolectric, the
 * app's host here. Saves target/screen-login.png; with -Dstart.user=LOGINID (password
 * -Dstart.password, default 123456) it signs in and saves the screen it reaches too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Calling server() first starts the server and sets server.url before any activity is
        // built.
        System.out.println("stand-in server at " + TestSupport.server().url());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two seconds of main-looper time let posted and delayed work run before the screen is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(login, "target/screen-login.png");
        String user = System.getProperty("start.user");
        if (user != null) {
            Intent intent = TestSupport.signIn(user, System.getProperty("start.password", "123456"));
            // Builds the next screen from the class name in the sign-in intent, so that screen
            // gets the same extras sign-in gave it.
            Activity next = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save(next, "target/screen-home.png");
        }
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window is never attached to a real screen, so it is measured and laid out at 1080 by
        // 1920 by hand before it can draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}

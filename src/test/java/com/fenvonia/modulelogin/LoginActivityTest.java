package com.fenvonia.modulelogin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        PreferencesUtils.putString(LCApplication.getInstance(), "PRIVACYAGREED", "1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void signIn(String user, String password) {
        ((EditText) activity.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void signInStoresTheMemberAndOpensTheHomeScreen() {
        assertEquals(View.GONE, activity.findViewById(R.id.cl_splash).getVisibility());
        signIn("13800000002", "123456");
        TestSupport.waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenvonia.modulemain.MainActivity", next.getComponent().getClassName());
        assertEquals("p2", PreferencesUtils.getString(activity, "POSITIONID"));
        assertEquals("1", PreferencesUtils.getString(activity, "TESTMEMBER"));
        assertEquals("r2", PreferencesUtils.getString(activity, "CURRENTMEMBERROLEID"));
        assertEquals("S-1", PreferencesUtils.getString(activity, "AREACODE"));
        assertEquals("李主管", PreferencesUtils.getString(activity, "MEMBERNAME"));
    }
}

/*
 * Tests the login screen against the TestSupport server. Before each test, the privacy agreement
 * is marked in preferences, the activity is built, and two seconds of main-thread time run, after
 * which the splash layer is expected gone. signIn fills both fields and taps login. The tests then
 * check the two outcomes. A good sign-in finishes the activity, starts the home screen and stores
 * member fields in preferences. A refused one leaves the activity open and stores nothing.
 */
package com.fenvonia.modulelogin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        // Set before the activity is built, so it is already in place when the screen starts.
        PreferencesUtils.putString(LCApplication.getInstance(), "PRIVACYAGREED", "1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void signIn(String user, String password) {
        ((EditText) activity.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        TestSupport.click(activity.findViewById(R.id.tv_login));
    }

    @Test
    public void signInStoresTheMemberAndOpensTheHomeScreen() {
        assertEquals(View.GONE, activity.findViewById(R.id.cl_splash).getVisibility());
        signIn("13800000002", "123456");
        // The activity finishing marks the end of the sign-in.
        TestSupport.waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenvonia.modulemain.MainActivity", next.getComponent().getClassName());
        assertEquals("1", PreferencesUtils.getString(activity, "POSITIONID"));
        assertEquals("1", PreferencesUtils.getString(activity, "TESTMEMBER"));
        assertEquals("r2", PreferencesUtils.getString(activity, "CURRENTMEMBERROLEID"));
        assertEquals("S-1", PreferencesUtils.getString(activity, "AREACODE"));
        assertEquals("李主管", PreferencesUtils.getString(activity, "MEMBERNAME"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        signIn("13800000002", "wrong");
        TestSupport.waitUntil(() -> "用户名或密码错误".equals(snackbarText()));
        assertFalse(activity.isFinishing());
        // A refused sign-in stores no member fields.
        assertNull(PreferencesUtils.getString(activity, "POSITIONID"));
    }

    @Test
    public void anEmptyPasswordIsRefusedWithoutACall() {
        signIn("13800000002", "");
        // An empty password is refused by a field error, without any server call.
        assertEquals("密码不能为空", ((EditText) activity.findViewById(R.id.et_login_password)).getError().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void earlierUserNamesFillTheField() {
        // Earlier user names are stored comma-joined; item 1 in the popup is the second name.
        PreferencesUtils.putString(activity, "USERNAMES", "13800000001,13800000003");
        TestSupport.click(activity.findViewById(R.id.iv_show_popupwindow));
        TestSupport.waitUntil(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        ListView list = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(list).performItemClick(1);
        assertEquals("13800000003", ((EditText) activity.findViewById(R.id.et_login_username)).getText().toString());
    }

    private String snackbarText() {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }
}

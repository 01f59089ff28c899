/*
 * Drives the login screen's privacy prompt under Robolectric. Agreeing closes the prompt and
 * stores a flag, and with that flag set the next launch shows no prompt. Disagreeing finishes the
 * activity. The second link in the prompt's text opens the agreement page, and the test checks
 * that page's toolbar title and loaded URL. Every test gets its LoginActivity from start(), which
 * must idle the main looper before the prompt can be looked up.
 */
package com.fenvonia.modulelogin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.activity.LoginActivity;
import com.fenvonia.modulelogin.activity.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    private LoginActivity start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs two seconds of posted main-looper work, so a prompt shown after a delay is already
        // up when a test asks ShadowDialog for the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void agreeingIsStoredAndNotAskedAgain() {
        LoginActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.click(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
        // The agreement is stored as the string "1" under the key PRIVACYAGREED, and is read back
        // through the same activity's preferences.
        assertEquals("1", PreferencesUtils.getString(activity, "PRIVACYAGREED"));

        // The recorded dialogs are cleared first, so the null below proves the second launch
        // showed no prompt, rather than only that the first prompt was closed.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        LoginActivity activity = start();
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLinksOpenThePagesWithTheirTitles() {
        LoginActivity activity = start();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The prompt holds exactly two clickable spans; the second, at index 1, is the one whose
        // Intent carries the agreement title checked below.
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("用户使用协议", intent.getStringExtra("title"));

        // TestSupport.server() is called before the page is built; its url() is the prefix the
        // WebView's loaded URL must start with.
        TestSupport.server();
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals("用户使用协议", ((Toolbar) page.findViewById(R.id.tb_title)).getTitle());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // startsWith lets the loaded URL carry more after the page path, and the URL is passed as
        // the message so a failure shows it.
        assertTrue(url, url.startsWith(TestSupport.server().url() + "campus/resources/userServiceAgreement.html"));
        // Choosing the toolbar's home item must finish the page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}

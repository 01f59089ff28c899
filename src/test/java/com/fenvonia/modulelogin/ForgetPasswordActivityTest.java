/*
 * Drives the reset-password screen against the TestSupport server: the captcha image loads, an SMS
 * code is requested, and the new password is submitted. The expected captcha and SMS codes are
 * read from AccountRoutes' static fields. After each test, restorePassword writes the member's
 * original password back, so other tests that sign in with this phone still work.
 */
package com.fenvonia.modulelogin;

import android.widget.EditText;
import android.widget.ImageView;

import com.fenvonia.TestSupport;
import com.fenvonia.modulelogin.activity.ForgetPasswordActivity;
import com.fenvonia.stubserver.AccountRoutes;
import com.fenvonia.librarycommon.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static final String PHONE = "13800000003";

    @After
    public void restorePassword() {
        // addProperty replaces the password property on the member row found by phone.
        TestSupport.server().data.find("members", "phone", PHONE).addProperty("password", "123456");
    }

    private static void type(ForgetPasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetByPhoneChangesThePassword() {
        TestSupport.server();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ImageView captcha = activity.findViewById(R.id.iv_picture_codes);
        // The picture code is typed only after the captcha image has loaded.
        TestSupport.waitUntil(() -> captcha.getDrawable() != null);

        type(activity, R.id.et_photo, PHONE);
        type(activity, R.id.et_picture_codes, AccountRoutes.captcha);
        TestSupport.click(activity.findViewById(R.id.tv_get_codes));
        // The get-codes button turning disabled is the sign that the SMS request went through.
        TestSupport.waitUntil(() -> !activity.findViewById(R.id.tv_get_codes).isEnabled());

        // The server kept the SMS code it issued, keyed by phone, in AccountRoutes.smsCodes.
        type(activity, R.id.et_codes, AccountRoutes.smsCodes.get(PHONE));
        type(activity, R.id.et_password, "654321");
        type(activity, R.id.et_confirm_password, "654321");
        TestSupport.click(activity.findViewById(R.id.tv_submit));
        // A dialog appearing is taken as the submit having finished.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        // A successful sign-in with the new password shows the change reached the server.
        TestSupport.signIn(PHONE, "654321");
        assertEquals("王经理", PreferencesUtils.getString(activity, "MEMBERNAME"));
    }

    @Test
    public void aWrongPictureCodeSendsNoSmsCode() {
        TestSupport.server();
        AccountRoutes.smsCodes.clear();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TestSupport.waitUntil(() -> ((ImageView) activity.findViewById(R.id.iv_picture_codes)).getDrawable() != null);
        type(activity, R.id.et_photo, PHONE);
        // Picks a code guaranteed to differ from the real captcha.
        type(activity, R.id.et_picture_codes, AccountRoutes.captcha.equals("0000") ? "1111" : "0000");
        TestSupport.click(activity.findViewById(R.id.tv_get_codes));
        TestSupport.waitUntil(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.tv_get_codes).isEnabled());
        // The button stays usable, and the cleared code map is still empty, so no SMS code was
        // issued.
        assertTrue(AccountRoutes.smsCodes.isEmpty());
    }
}

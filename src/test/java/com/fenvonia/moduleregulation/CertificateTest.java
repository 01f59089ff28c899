/*
 * Checks CertificateActivity for a unit manager. The screen lists the member's certificates by
 * semester and opens one in PhotoViewDialog. A long press there saves the picture into the
 * DCIM/Camera folder of external storage and shows a success toast. A second test calls
 * SaveImageUtil.saveImage twice in a row with a picture URL on TestSupport's server, and expects
 * every shown dialog to be closed once the success toast appears.
 */
package com.fenvonia.moduleregulation;

import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.moduleregulation.activity.CertificateActivity;
import com.fenvonia.moduleregulation.dialog.PhotoViewDialog;
import com.fenvonia.moduleregulation.widget.SaveImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    @Test
    public void showsTheMembersCertificatesAndSavesOneToTheGallery() {
        TestSupport.signIn("13900000101", "123456");
        // The gallery's folder does not exist yet: the save makes it.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertFalse(camera.exists());
        CertificateActivity activity = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_certificate);
        // Polls the RecyclerView's child views, not its adapter, so both rows are laid out before
        // their labels are read.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("2019年第一学期食品安全培训合格证",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_semester_certificate)).getText().toString());
        assertEquals("2018年第二学期食品安全培训合格证",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_semester_certificate)).getText().toString());

        TestSupport.click(list.getChildAt(0).findViewById(R.id.cv_certificate));
        PhotoViewDialog dialog = (PhotoViewDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        MemberTouch.longPress(dialog.findViewById(R.id.pv));
        // The toast text is what signals that the save has finished, so the test polls for it.
        TestSupport.waitUntil(() -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file lands in the newly made folder.
        assertEquals(1, camera.list().length);
    }

    @Test
    public void aSecondSaveWhileOneRunsIsLeft() {
        TestSupport.signIn("13900000101", "123456");
        CertificateActivity activity = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        String picture = TestSupport.server().url() + "certImage/c1.png";
        SaveImageUtil.saveImage(activity, picture);
        // The second call comes before the first has finished, with nothing idled between the two
        // calls.
        SaveImageUtil.saveImage(activity, picture);
        TestSupport.waitUntil(() -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Every dialog that either call showed must be closed once the success toast is up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}

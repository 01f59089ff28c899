/*
 * Drives DownloadCertificateActivity under Robolectric as a signed-in canteen user. The
 * certificate list loads, and a tap asks for write storage with request code 101. Granting it
 * starts the download and then a view intent for the zip, whose entries are read back from
 * Constants.DOWNLOAD_DIR. The second test holds the server's answer on a latch so the screen can
 * be destroyed mid-download. It then checks that the dialog closes at once and that the failure
 * toast appears once the answer is released. The @After hook restores UnitScreens between tests.
 */
package com.fenvonia.moduleregulation;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.constant.Constants;
import com.fenvonia.moduleregulation.activity.DownloadCertificateActivity;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** By name, as the first download in the JVM fixes Constants.DOWNLOAD_DIR, where the test that opens the file looks. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DownloadCertificateTest {

    @Test
    public void aTapAsksForStorageThenDownloadsTheCanteensCertificatesAndOpensThem() throws Exception {
        TestSupport.signIn("13900000101", "123456");
        Intent start = new Intent().putExtra("DININGROOMID", "u1");
        DownloadCertificateActivity activity = Robolectric.buildActivity(DownloadCertificateActivity.class, start)
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_certificate);
        // The list fills asynchronously, so the test polls until both rows are laid out before it
        // taps one.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);

        TestSupport.tapRow(list, 0);
        // Until the permission is granted, the tap only requests it, and the request code recorded
        // here must be the one handed back to onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen

        Application app = LCApplication.getInstance();
        // Granting on the application shadow before delivering the result means any permission
        // check the activity makes afterwards also passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The download runs off the main thread, so the test polls until a started activity is
        // queued rather than reading it straight away.
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith(".zip"));

        List<String> names = new ArrayList<>();
        // The file name belongs to the tapped certificate, and entries are compared in archive
        // order, so the zip must list the three members in exactly this order.
        try (ZipFile zip = new ZipFile(new File(Constants.DOWNLOAD_DIR, "2019年第一学期食品安全培训合格证.zip"))) {
            zip.stream().forEach(e -> names.add(e.getName()));
        }
        assertEquals(Arrays.asList("赵红梅.png", "胡华.png", "邓涛.png"), names);
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void leavingTheScreenEndsItsDownloadAndDialog() {
        TestSupport.signIn("13900000101", "123456");
        shadowOf(LCApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CountDownLatch leave = new CountDownLatch(1);
        TestSupport.answer("downloadLearningCert.html", route -> request -> {
            // Holds the server's response for up to ten seconds so the download is still running
            // when the activity is destroyed; after the timeout the request proceeds anyway.
            leave.await(10, TimeUnit.SECONDS);
            return route.handle(request);
        });
        ActivityController<DownloadCertificateActivity> controller = Robolectric.buildActivity(DownloadCertificateActivity.class,
                new Intent().putExtra("DININGROOMID", "u1")).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_certificate);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        TestSupport.tapRow(list, 0);
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(downloading.isShowing());

        // Destroying the activity must dismiss the progress dialog immediately, even though the
        // request is still blocked.
        controller.destroy();
        assertFalse(downloading.isShowing());
        // Releasing the latch lets the held request finish after the screen is gone, and the test
        // then expects the failure toast rather than an opened file.
        leave.countDown();
        TestSupport.waitUntil(() -> "下载失败，请重新下载！".equals(ShadowToast.getTextOfLatestToast()));
    }
}

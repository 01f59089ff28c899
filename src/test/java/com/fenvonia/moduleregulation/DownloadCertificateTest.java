package com.fenvonia.moduleregulation;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.constant.Constants;
import com.fenvonia.moduleregulation.activity.DownloadCertificateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadCertificateTest {

    @Test
    public void aTapAsksForStorageThenDownloadsTheCanteensCertificatesAndOpensThem() throws Exception {
        TestSupport.signIn("13900000101", "123456");
        Intent start = new Intent().putExtra("DININGROOMID", "u1");
        DownloadCertificateActivity activity = Robolectric.buildActivity(DownloadCertificateActivity.class, start)
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_certificate);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);

        TestSupport.tapRow(list, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen

        Application app = LCApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith(".zip"));

        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(Constants.DOWNLOAD_DIR, "2019年第一学期食品安全培训合格证.zip"))) {
            zip.stream().forEach(e -> names.add(e.getName()));
        }
        assertEquals(Arrays.asList("赵红梅.png", "胡华.png", "邓涛.png"), names);
    }
}

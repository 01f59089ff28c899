/*
 * Exercises PersonnelStatisticsActivity for canteen u1. The member list pages from 21 to 26 items
 * and a search narrows it. A tapped row opens WorkersInspectActivity with the member's name, role
 * and position, and the menu opens the certificate download for the same canteen. The second test
 * swaps the member-list answer through TestSupport. It checks that scrolling asks for the next
 * page again after an offline attempt, a failed answer and a refused result code. The @After hook
 * restores UnitScreens.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.moduleregulation.activity.DownloadCertificateActivity;
import com.fenvonia.moduleregulation.activity.PersonnelStatisticsActivity;
import com.fenvonia.moduleregulation.activity.WorkersInspectActivity;
import com.fenvonia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonnelStatisticsTest {

    @Test
    public void pagesAndSearchesTheCanteensMembersAndOpensOne() {
        TestSupport.signIn("13900000101", "123456");
        Intent start = new Intent().putExtra("DININGROOMID", "u1");
        PersonnelStatisticsActivity activity = Robolectric.buildActivity(PersonnelStatisticsActivity.class, start)
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_unit);
        // 21 items are a page of 20 members plus the footer row, and the second page adds the
        // remaining five for 26.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // Scrolling far past the end reaches the footer, which is what asks for the next page.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 26);

        ((EditText) activity.findViewById(R.id.et_search)).setText("赵红梅");
        TestSupport.click(activity.findViewById(R.id.tv_search_btn));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Scrolling back to the top and waiting for a laid-out child makes sure row 0 has a view
        // to read and tap.
        list.scrollToPosition(0);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        assertEquals("赵红梅", ((TextView) list.getChildAt(0).findViewById(R.id.tv_compellation)).getText().toString());
        TestSupport.tapRow(list, 0);
        Intent worker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkersInspectActivity.class.getName(), worker.getComponent().getClassName());
        assertEquals("赵红梅", worker.getStringExtra("TVPERSONNELNAME"));
        assertEquals("r101", worker.getStringExtra("MEMBERROLEID"));
        assertEquals("1", worker.getStringExtra("POSITIONID"));

        shadowOf(activity).clickMenuItem(R.id.download_certificate);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadCertificateActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("u1", download.getStringExtra("DININGROOMID"));
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void scrollingAsksAgainAfterNoNetworkAnErrorOrARefusal() {
        TestSupport.signIn("13900000101", "123456");
        RecyclerView list = UnitScreens.start(PersonnelStatisticsActivity.class, "DININGROOMID", "u1").findViewById(R.id.rv_unit);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // The first scroll to the end happens with no network, so no page arrives. The next answer
        // fails once, and pageUntil keeps scrolling until the list holds 26 items.
        TestSupport.scrollToEndOffline(list);
        TestSupport.answer("listMember_S.json", TestSupport.failingOnce());
        TestSupport.pageUntil(list, 26);

        // A refused page leaves scrolling free to ask again.
        AtomicInteger asked = new AtomicInteger();
        TestSupport.answer("listMember_S.json", route -> request -> {
            asked.incrementAndGet();
            // Result code 01 is a refusal, and counting the requests shows that scrolling asks a
            // second time instead of stopping after it.
            return StubServer.result("01", "系统繁忙");
        });
        TestSupport.pageUntil(list, () -> asked.get() == 2);
    }
}

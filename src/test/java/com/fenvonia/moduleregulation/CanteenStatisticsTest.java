/*
 * Checks a canteen's screens for a signed-in supervisor. DiningRoomActivity shows totals for the
 * selected position, and its unfinished card sends an Intent to the list.
 * UnfinishedPersonnelStatisticsActivity shows a paged, searchable list of members and opens the
 * worker screen. The list adapter holds one footer row after the members, so the counts below are
 * the members plus one. Paging is tested offline and with a failing answer through TestSupport
 * helpers, and restore() runs UnitScreens.restore after every test.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.moduleregulation.activity.DiningRoomActivity;
import com.fenvonia.moduleregulation.activity.UnfinishedPersonnelStatisticsActivity;
import com.fenvonia.moduleregulation.activity.WorkersInspectActivity;

import com.fenvonia.moduleregulation.adapter.UnfinishedPersonnelStatisticsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.TestSupport.tapRow;
import static com.fenvonia.moduleregulation.UnitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A canteen's totals and its members with unfinished lessons, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CanteenStatisticsTest {

    @Before
    public void signInSupervisor() {
        TestSupport.signIn("13800000002", "123456");
    }

    @Test
    public void canteenCountsTheUnfinishedOfThePositionTapped() {
        Intent intent = new Intent(LCApplication.getInstance(), DiningRoomActivity.class).putExtra("SCHOOLNAME", "成都市第一中学")
                .putExtra("DININGROOMNAME", "成都市第一中学第一食堂").putExtra("DININGROOMID", "u1");
        DiningRoomActivity activity = Robolectric.buildActivity(DiningRoomActivity.class, intent).setup().get();
        // Both figures load asynchronously and separately, so each one is polled; the headcount is
        // read only after the unfinished count shows.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_personnel_statistics).equals("人员列表：25"));
        TestSupport.waitUntil(() -> text(activity, R.id.tv_unfinished_number).equals("未完成学习人数：1"));
        assertEquals("总人数：3", text(activity, R.id.tv_total_headcount));

        // Tapping the second position, index 1, reloads the totals for that position: 21 of its 22
        // members have not finished.
        tapRow(activity.findViewById(R.id.rv_position), 1);
        TestSupport.waitUntil(() -> text(activity, R.id.tv_unfinished_number).equals("未完成学习人数：21"));
        assertEquals("总人数：22", text(activity, R.id.tv_total_headcount));
        TestSupport.click(activity.findViewById(R.id.cv_unfinished));
        Intent unfinished = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnfinishedPersonnelStatisticsActivity.class.getName(), unfinished.getComponent().getClassName());
        assertEquals("2", unfinished.getStringExtra("POSITIONID"));
        // The card passes the tapped position's id, 2, together with the canteen id the screen was
        // started with.
        assertEquals("u1", unfinished.getStringExtra("DININGROOMID"));
    }

    @Test
    public void unfinishedListIsSearchedAndOpensTheWorker() {
        Intent intent = new Intent(LCApplication.getInstance(), UnfinishedPersonnelStatisticsActivity.class)
                .putExtra("POSITIONID", "2").putExtra("DININGROOMID", "u1");
        UnfinishedPersonnelStatisticsActivity activity = Robolectric.buildActivity(UnfinishedPersonnelStatisticsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_unit);
        // The first page (20) of the canteen's 21 unfinished operators, and the footer row.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);

        ((EditText) activity.findViewById(R.id.et_search)).setText("梁敏");
        TestSupport.click(activity.findViewById(R.id.tv_search_btn));
        // After the search, the adapter holds the single match plus the footer, 2 items in all;
        // tapping row 0 opens that worker.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 0);
        Intent worker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkersInspectActivity.class.getName(), worker.getComponent().getClassName());
        assertEquals("梁敏", worker.getStringExtra("TVPERSONNELNAME"));
        assertEquals("成都市第一中学第一食堂", worker.getStringExtra("TVPERSONNELDININGROOMNAME"));
        // The worker screen receives the name, the dining room name and the member role id from
        // the tapped row.
        assertEquals("r103", worker.getStringExtra("MEMBERROLEID"));
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void withoutPositionsTheCanteensLoadingDialogCloses() {
        UnitScreens.closesItsDialogWithoutPositions(DiningRoomActivity.class, "DININGROOMID", "u1");
    }

    @Test
    public void unfinishedPagesMissedForNoNetworkOrAnErrorAreAskedForAgain() {
        RecyclerView list = UnitScreens.start(UnfinishedPersonnelStatisticsActivity.class, "POSITIONID", "2", "DININGROOMID", "u1")
                .findViewById(R.id.rv_unit);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // The first attempt to load more runs with no network, and the server's next answer for
        // that list fails once. The list must still reach 22 items, the 21 members plus the
        // footer.
        TestSupport.scrollToEndOffline(list);
        TestSupport.answer("listMsaUnfinishedMember.json", TestSupport.failingOnce());
        TestSupport.pageUntil(list, 22);
    }

    @Test
    public void aTappedRowLeavesTheListsFilterAndTheFooterOpensNothing() {
        // Without a position the list holds the unfinished of every position.
        UnfinishedPersonnelStatisticsActivity activity = UnitScreens.start(UnfinishedPersonnelStatisticsActivity.class, "DININGROOMID", "u1");
        // With no POSITIONID extra, the tapped row's own position, 2, is what the worker Intent
        // carries.
        RecyclerView list = activity.findViewById(R.id.rv_unit);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        tapRow(list, 0);
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("POSITIONID"));
        ((EditText) activity.findViewById(R.id.et_search)).setText("李主管");
        TestSupport.click(activity.findViewById(R.id.tv_search_btn));
        // A search for one name leaves one member and the footer.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The footer shows while a page loads.
        ((UnfinishedPersonnelStatisticsAdapter) list.getAdapter()).setLoading(true);
        // setLoading(true) is called on the adapter directly, and the poll waits until the footer
        // at child 1 is visible before tapping it.
        TestSupport.waitUntil(() -> list.getChildAt(1).getVisibility() == View.VISIBLE);
        tapRow(list, 1);
        // Tapping the footer must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

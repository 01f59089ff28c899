/*
 * Starts MainActivity from a signed-in Intent and checks what the home screen does with it. The
 * checks cover the three pager pages and their bottom tabs, the page chosen by the from extra, a
 * double back press to leave, badges and the filter drawer driven by EventBus posts, a weekly
 * notification reminder, the update prompt, and the mine-page entries for each role. setUp signs
 * in one member before every test. start() keeps the controller it builds in a field, so tearDown,
 * or a test that starts a second activity, can destroy it. Tests that change preferences or server
 * data do so before start(), and the update test puts its server change back in a finally block.
 */
package com.fenvonia.modulemain;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.event.CloseDrawerEvent;
import com.fenvonia.extra.event.CourseFilterEvent;
import com.fenvonia.extra.event.HomeworkFilterEvent;
import com.fenvonia.extra.event.NewTeachingEvent;
import com.fenvonia.extra.event.UnreadNoticeEvent;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulecourse.fragment.CourseWrapFragment;
import com.fenvonia.modulehomework.fragment.HomeworkWrapFragment;
import com.fenvonia.modulemain.dialog.NotificationEnabledDialog;
import com.fenvonia.modulemain.fragment.CourseFilterFragment;
import com.fenvonia.modulemain.fragment.HomeworkFilterFragment;
import com.fenvonia.modulemain.fragment.MineWrapFragment;
import com.fenvonia.moduleregulation.activity.LearningManagementActivity;
import com.fenvonia.moduleregulation.activity.PersonnelStatisticsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Intent that TestSupport.signIn returns for the default member; a test that needs extras
     * copies it with new Intent(home), so the field itself stays unchanged.
     */
    private Intent home;
    /**
     * The controller of the last activity start() built; it stays null until a test calls start(),
     * which is why tearDown checks for null.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        home = TestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Destroys only the latest activity; a test that starts more than one destroys the
            // earlier ones itself before starting again.
            controller.destroy();
        }
    }

    private MainActivity start(Intent intent) {
        // Both permissions are granted before the activity is built, so a permission check made
        // during setup finds them granted instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs whatever the activity posted to the main looper while it was setting up, so the
        // views a test reads already reflect that work.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Lets the drawer's slide run: it moves as frames are drawn. */
    private static void settle(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Sixty frames of 16 ms each move the looper clock on by 960 ms. Each frame draws the
        // whole window into a new bitmap of the window's size, which needs the window to have a
        // non-zero size after setup, because createBitmap rejects zero.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private static boolean selected(MainActivity activity, int id) {
        // A bottom tab counts as current when its label view is selected.
        return activity.findViewById(id).isSelected();
    }

    @Test
    public void signInReachesTheHomeScreenWithItsThreePages() {
        // The sign-in Intent itself must target MainActivity before it is used to start the
        // activity.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity activity = start(home);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof CourseWrapFragment);
        assertTrue(pages.getItem(1) instanceof HomeworkWrapFragment);
        assertTrue(pages.getItem(2) instanceof MineWrapFragment);
        // Without a from extra, index 0, the course page, is shown and its tab is selected.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.tv_course));
    }

    @Test
    public void theBottomButtonsSwitchPagesAndTheFromExtraPicksTheFirst() {
        // from=homework makes index 1 the first page shown.
        MainActivity activity = start(new Intent(home).putExtra("from", "homework"));
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.tv_homework));

        TestSupport.click(activity.findViewById(R.id.rl_mine));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.tv_mine));
        assertFalse(selected(activity, R.id.tv_homework));
        // Switching to the mine page also shows the signed-in member's name there.
        assertEquals("张学员", ((TextView) activity.findViewById(R.id.tv_mine_name)).getText().toString());

        TestSupport.click(activity.findViewById(R.id.rl_course));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(selected(activity, R.id.tv_course));
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeaves() {
        MainActivity activity = start(home);
        // A single press must start nothing.
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Waiting 2.1 s lets the first press expire, so the next press only opens a new two-second
        // window and the third press, inside that window, sends the home Intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theBadgesShowAndHide() {
        MainActivity activity = start(home);
        View course = activity.findViewById(R.id.tv_course_num);
        View mine = activity.findViewById(R.id.tv_mine_num);
        // No looper idle sits between a post and its assert, so the badge views must change while
        // the post is delivered. A false event must hide a badge with GONE, not INVISIBLE.
        EventBus.getInstance().post(new NewTeachingEvent(true));
        EventBus.getInstance().post(new UnreadNoticeEvent(true));
        assertEquals(View.VISIBLE, course.getVisibility());
        assertEquals(View.VISIBLE, mine.getVisibility());
        EventBus.getInstance().post(new NewTeachingEvent(false));
        EventBus.getInstance().post(new UnreadNoticeEvent(false));
        assertEquals(View.GONE, course.getVisibility());
        assertEquals(View.GONE, mine.getVisibility());
    }

    @Test
    public void theDrawerOpensWithEachFilterAndCloses() {
        MainActivity activity = start(home);
        DrawerLayout drawer = activity.findViewById(R.id.dl_activity_main);
        // CourseFilterEvent opens the end-side drawer with the course filter in the right-hand
        // container; settle() is needed because the drawer only reaches its open state over drawn
        // frames.
        EventBus.getInstance().post(new CourseFilterEvent());
        settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        CourseFilterFragment courseFilter = (CourseFilterFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_activity_main_right);
        assertTrue(courseFilter.isVisible());

        EventBus.getInstance().post(new HomeworkFilterEvent());
        settle(activity);
        // The second filter event swaps the drawer's content: the course filter stops being
        // visible, and any HomeworkFilterFragment in the manager must be visible.
        assertFalse(courseFilter.isVisible());
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeworkFilterFragment) {
                assertTrue(f.isVisible());
            }
        }
        // CloseDrawerEvent shuts the drawer, which again only takes effect after frames are drawn.
        EventBus.getInstance().post(new CloseDrawerEvent());
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void theNotificationReminderShowsOnceAWeek() {
        Context app = RuntimeEnvironment.getApplication();
        // The reminder is checked with notifications switched off for the app.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, which is eight days back and past the one-week
        // gap the reminder waits for.
        long eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000;
        PreferencesUtils.putPermanentLong(app, "notificationEnabledTime", eightDaysAgo);
        start(home);
        Dialog reminder = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NotificationEnabledDialog) {
                reminder = dialog;
            }
        }
        // If no NotificationEnabledDialog was shown, reminder stays null and this click fails the
        // test. Cancelling must move the stored time forward from eight days ago, which restarts
        // the week.
        TestSupport.click(reminder.findViewById(R.id.tv_cancel));
        assertTrue(PreferencesUtils.getPermanentLong(app, "notificationEnabledTime") > eightDaysAgo);

        // The first activity is destroyed and the dialogs are cleared before the relaunch, so the
        // loop below sees only dialogs of the new activity.
        controller.destroy();
        ShadowDialog.reset();
        start(home);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof NotificationEnabledDialog);
        }
    }

    @Test
    public void theUpdateCheckTellsOnlyOfANewerVersion() {
        start(home);
        // The update check answers asynchronously, so the test polls until an AlertDialog is the
        // latest dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        controller.destroy();
        ShadowDialog.reset();
        // The second row of the appVersions table is changed in place, lowering its versionCode
        // from 2 to 1 so it no longer counts as a newer version.
        JsonObject newest = TestSupport.server().data.table("appVersions").get(1).getAsJsonObject();
        newest.addProperty("versionCode", 1);
        try {
            start(home);
            // When no dialog should come there is nothing to wait on, so the test lets 1.5 s of
            // real time pass before it checks.
            long end = System.currentTimeMillis() + 1500;
            TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
            assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        } finally {
            // Putting 2 back in finally leaves the shared server data as other tests expect it,
            // even when the assertion fails.
            newest.addProperty("versionCode", 2);
        }
    }

    /**
     * Collects the label of each child of the entries layout, in order; every child must be a
     * TextView, or the cast fails.
     */
    private static List<String> mineEntries(MainActivity activity) {
        LinearLayout entries = activity.findViewById(R.id.ll_mine_entries);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            titles.add(((TextView) entries.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theMinePageOpensTheScreensOfTheMembersRole() {
        // A plain member sees three entries.
        assertEquals(List.of("学习进度", "我的证书", "年度学习"), mineEntries(start(home)));
        controller.destroy();

        MainActivity manager = start(TestSupport.signIn("13900000101", "123456"));
        // A unit manager sees three more entries. The sixth, index 5, opens
        // PersonnelStatisticsActivity for the manager's own dining room, u1.
        assertEquals(List.of("学习进度", "我的证书", "年度学习", "本单位", "单位统计", "人员统计"), mineEntries(manager));
        LinearLayout entries = manager.findViewById(R.id.ll_mine_entries);
        entries.getChildAt(5).performClick();
        Intent canteen = shadowOf(manager).getNextStartedActivity();
        assertEquals(PersonnelStatisticsActivity.class.getName(), canteen.getComponent().getClassName());
        assertEquals("u1", canteen.getStringExtra("DININGROOMID"));
        controller.destroy();

        MainActivity supervisor = start(TestSupport.signIn("13800000002", "123456"));
        // A supervisor sees four different extra entries instead; index 3 opens
        // LearningManagementActivity.
        assertEquals(List.of("学习进度", "我的证书", "年度学习", "学习管理", "生产企业", "餐饮企业", "监管单位"), mineEntries(supervisor));
        ((LinearLayout) supervisor.findViewById(R.id.ll_mine_entries)).getChildAt(3).performClick();
        assertEquals(LearningManagementActivity.class.getName(), shadowOf(supervisor).getNextStartedActivity().getComponent().getClassName());
    }
}

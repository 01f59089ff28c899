/*
 * Opens PersonnelViewActivity as a supervisor, either for one canteen or for the whole area. It
 * checks the member count, paging, the filter drawer's choices and the certificate tip dialog.
 * Every test must call open, because the @After hook destroys the controller open stores before
 * UnitScreens is restored. Answers swapped through TestSupport.answer produce an offline scroll, a
 * failed page, an empty search and a tip with only one space.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.moduleregulation.activity.PersonnelViewActivity;
import com.fenvonia.moduleregulation.dialog.CertificateTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.fenvonia.moduleregulation.UnitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The member search with its filter drawer, and the canteen's certificate tip, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelViewTest {

    @Before
    public void signInSupervisor() {
        TestSupport.signIn("13800000002", "123456");
    }

    /** Destroyed after each test, so that it leaves the app's bus. */
    private ActivityController<PersonnelViewActivity> controller;

    @After
    public void destroy() {
        controller.destroy();
        UnitScreens.restore();
    }

    /**
     * Puts the screen type and one id extra on the intent. For the whole area the value is null,
     * so the extra is present but holds nothing.
     */
    private PersonnelViewActivity open(String type, String extra, String value) {
        Intent intent = new Intent(LCApplication.getInstance(), PersonnelViewActivity.class).putExtra("type", type).putExtra(extra, value);
        controller = Robolectric.buildActivity(PersonnelViewActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void canteensListPagesAndTheDrawersPositionNarrowsIt() {
        PersonnelViewActivity activity = open("canteen", "diningRoomId", "u1");
        RecyclerView list = activity.findViewById(R.id.rv_personnel_view);
        // The count label is set once the first page answers, so it marks when paging can start.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_personnel_number).equals("人数：25"));
        // One page of 20 and the footer; scrolling down fetches the second page.
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 26);

        // Opening the drawer, choosing the administrator position and confirming refetches the
        // list, and 3 members plus the footer give 4 items.
        TestSupport.click(activity.findViewById(R.id.tv_course_filter));
        TestSupport.click(activity.findViewById(R.id.tv_administrator));
        TestSupport.click(activity.findViewById(R.id.tv_complete));
        TestSupport.waitUntil(() -> text(activity, R.id.tv_personnel_number).equals("人数：3"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void wholeAreaListTakesTheDrawersAreaAndAchieved() {
        PersonnelViewActivity activity = open("all", "areaCode", null);
        TestSupport.waitUntil(() -> text(activity, R.id.tv_personnel_number).equals("人数：80"));

        // The drawer's option views are clicked in order before confirming, which narrows the
        // whole-area count from 80 to 4.
        TestSupport.click(activity.findViewById(R.id.tv_course_filter));
        TestSupport.click(activity.findViewById(R.id.tv_two));
        TestSupport.click(activity.findViewById(R.id.tv_yes));
        TestSupport.click(activity.findViewById(R.id.tv_complete));
        TestSupport.waitUntil(() -> text(activity, R.id.tv_personnel_number).equals("人数：4"));
    }

    @Test
    public void canteensCertificateMenuShowsTheTipWithItsAddress() {
        PersonnelViewActivity activity = open("canteen", "diningRoomId", "u1");
        // Clicking inside the poll retries until the tip dialog appears, in case the first clicks
        // come before the screen can show it.
        TestSupport.waitUntil(() -> {
            shadowOf(activity).clickMenuItem(R.id.download_certificate);
            return ShadowDialog.getLatestDialog() instanceof CertificateTipDialog;
        });
        String tip = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        // The tip embeds the running server's own address, so the expected text is built from
        // TestSupport.server().url().
        assertEquals("请在电脑浏览器中打开 " + TestSupport.server().url() + "campus/learningCert.html 下载本食堂人员的培训合格证", tip);
    }

    @Test
    public void pagesMissedForNoNetworkOrAnErrorAreAskedForAgainAndAnEmptySearchEmptiesTheList() {
        PersonnelViewActivity activity = open("canteen", "diningRoomId", "u1");
        RecyclerView list = activity.findViewById(R.id.rv_personnel_view);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // This mirrors the statistics screen: an offline scroll and one failed answer must not
        // stop the list from reaching 26 items.
        TestSupport.scrollToEndOffline(list);
        TestSupport.answer("listMemberMeetExam.json", TestSupport.failingOnce());
        TestSupport.pageUntil(list, 26);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_personnel_view_no_data).getVisibility());

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("无此人");
        // The search is fired by the keyboard's search action rather than a button. A name with no
        // match gives a count of 0 and leaves a single item.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> text(activity, R.id.tv_personnel_number).equals("人数：0"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aTipWithOneSpaceOnlyInforms() {
        // The tip parameter is replaced with text whose only space comes before the address.
        TestSupport.answer("getSysParam.json", UnitScreens.fields("paramValue", "请打开 " + TestSupport.server().url()));
        PersonnelViewActivity activity = open("canteen", "diningRoomId", "u1");
        TestSupport.waitUntil(() -> {
            shadowOf(activity).clickMenuItem(R.id.download_certificate);
            return ShadowDialog.getLatestDialog() instanceof CertificateTipDialog;
        });
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
        // Pressing the button closes the tip without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

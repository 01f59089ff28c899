/*
 * Exercises the homework tab and the homework detail screen under Robolectric against the
 * TestSupport server, whose in-memory tables both feed the screens and record the answers they
 * submit. Every test signs in and clears member m1's exam results first. Most tests then build the
 * tab through homeworkTab, drive it with scrolls, taps and menu clicks, and wait on adapter counts
 * or server rows with TestSupport.waitUntil. The main looper is idled wherever a click only posts
 * work. A test that changes how the server answers restores it in a finally block. A test that
 * writes answers removes that homework's rows first, so every run starts unanswered.
 */
package com.fenvonia.modulehomework;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulehomework.activity.HomeworkDetailActivity;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;
import com.fenvonia.modulehomework.fragment.HomeworkWrapFragment;
import com.fenvonia.modulehomework.util.ImageSaver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The homework tab: the list with its paging and card, answering a homework, a past homework's analysis. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * Activity built by the last showHomeworkTab call, kept so a test can read the intents it
     * started and reach its fragment manager.
     */
    private BaseActivity host;

    @Before
    public void setUp() {
        TestSupport.signIn("13800000001", "123456");
        // Without m1's exam_results rows, the assessment card always opens in the same state
        // whatever earlier tests submitted.
        removeRows("exam_results", "m1", null);
    }

    /** Drops the member's rows (of one homework, or all) from a table of the stand-in server. */
    static void removeRows(String table, String memberId, String homeworkId) {
        // Rows are removed through the iterator, which is what allows dropping them while walking
        // the table.
        java.util.Iterator<JsonElement> rows = TestSupport.server().data.table(table).iterator();
        while (rows.hasNext()) {
            JsonObject row = rows.next().getAsJsonObject();
            // A null homeworkId matches every row of the member; for example
            // removeRows("homework_results", "m1", "h22") drops only m1's rows for h22.
            if (row.get("memberId").getAsString().equals(memberId)
                    && (homeworkId == null || homeworkId.equals(row.get("homeworkId").getAsString()))) {
                rows.remove();
            }
        }
    }

    /** The homework tab as the home screen shows it, once its list and assessment card have loaded. */
    static BaseActivity homeworkTab() {
        // commitNow adds the fragment at once, so its views exist before the wait below starts
        // polling them.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeworkWrapFragment()).commitNow();
        // The list and the assessment card load separately, so the wait needs both the refresh
        // spinner stopped and the card visible, or assertions could run ahead of one of them.
        TestSupport.waitUntil(() -> !((SwipeRefreshLayout) host.findViewById(R.id.srl_fragment_homework)).isRefreshing()
                && host.findViewById(R.id.rl_assessment).getVisibility() == View.VISIBLE);
        return host;
    }

    private View showHomeworkTab() {
        host = homeworkTab();
        return host.getWindow().getDecorView();
    }

    /**
     * Reads the text of the TextView with that id anywhere under view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesTwentyAtATimeAndShowsTheAssessmentCard() {
        View tab = showHomeworkTab();
        RecyclerView list = tab.findViewById(R.id.rv_fragment_homework);
        // The first page holds twenty rows, and the newest homework (number 22) sits at the top.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("作业", ((android.support.v7.widget.Toolbar) tab.findViewById(R.id.tb_fragment_homework)).getTitle());
        assertEquals("食品安全岗位考核", text(tab, R.id.tv_assessment_name));
        assertEquals("点击\n开始", text(tab, R.id.tv_assessment_state));
        assertEquals("每日作业 22", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_homework_name));

        // A scroll far past the end reaches the bottom and asks for the next page, which adds two
        // rows (20 + 2 = 22). The wait also needs view type 0 at index 21, so a count of 22 ending
        // in a row of another type does not satisfy it.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 22 && list.getAdapter().getItemViewType(21) == 0);
        // Scrolling to the end again after the last page is expected to leave the count at 22.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 22);

        // Switches the list to past homework (two rows). It then scrolls back to the top and idles
        // so the holder at position 0 is bound before its text is read.
        tab.findViewById(R.id.tv_homework_old).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.scrollBy(0, -100000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("往期作业 24", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_homework_name));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_fragment_homework_no_data).getVisibility());
    }

    @Test
    public void answeringAHomeworkSendsEachSubmittedAnswerAndMarksItDone() throws InterruptedException {
        // Clears m1's answers to h22, so the completed status checked at the end comes from this
        // run.
        removeRows("homework_results", "m1", "h22");
        View tab = showHomeworkTab();
        RecyclerView list = tab.findViewById(R.id.rv_fragment_homework);
        // The started activity is only recorded, not launched, so the detail screen is built below
        // from the captured intent.
        TestSupport.tapRow(list, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("h22", intent.getStringExtra("homeworkId"));
        HomeworkDetailActivity detail = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        ViewPager pager = detail.findViewById(R.id.vp_question_detail);
        // The pager gets its adapter and the first question's name only after the questions load;
        // the counter then shows question 1 of 2.
        TestSupport.waitUntil(() -> pager.getAdapter() != null
                && !text(detail.getWindow().getDecorView(), R.id.tv_single_name).isEmpty());
        assertEquals("1/2", text(detail.getWindow().getDecorView(), R.id.tv_single_count));

        chooseOption(detail, pager, 0);
        shadowOf(detail).clickMenuItem(R.id.next_question);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        TestSupport.waitUntil(() -> pageList(pager, 1, R.id.rv_single_option).getChildCount() == 2);
        Thread.sleep(500);
        // The question's picture opens the preview.
        TestSupport.tapRow(pageList(pager, 1, R.id.rv_single_img), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoViewDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Picks the second option on question 2. Submitting sends only the current question, so q2
        // becomes "B" while q1 is still absent.
        chooseOption(detail, pager, 1);
        shadowOf(detail).clickMenuItem(R.id.submit_answer);
        TestSupport.waitUntil(() -> "B".equals(answer("h22", "q2")));
        assertEquals(null, answer("h22", "q1"));

        // Back on question 1, a submit records "A" and the pager advances to index 1.
        pager.setCurrentItem(0);
        shadowOf(detail).clickMenuItem(R.id.submit_answer);
        TestSupport.waitUntil(() -> "A".equals(answer("h22", "q1")) && pager.getCurrentItem() == 1);

        // Switching to past homework and back reloads the current list, whose first row (h22) must
        // now show the completed status text.
        tab.findViewById(R.id.tv_homework_old).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tab.findViewById(R.id.tv_homework_new).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("已完成", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_status));
    }

    /**
     * Pager children are not kept in page order, so the page is found by its counter text. Page 1
     * matches a counter starting with "2/". If no child has it, an AssertionError ends the test.
     */
    private static RecyclerView pageList(ViewPager pager, int page, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView options = pager.getChildAt(i).findViewById(id);
            TextView count = pager.getChildAt(i).findViewById(R.id.tv_single_count);
            if (count.getText().toString().startsWith((page + 1) + "/")) {
                return options;
            }
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Idling lets the option's click handling run before the selected state is checked.
     */
    private static void chooseOption(HomeworkDetailActivity detail, ViewPager pager, int option) {
        RecyclerView options = pageList(pager, pager.getCurrentItem(), R.id.rv_single_option);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_single_option).isSelected());
    }

    /**
     * Returns the optionNo that m1 sent for this homework and item, or null when no such row
     * exists.
     */
    private static String answer(String homeworkId, String itemId) {
        for (JsonElement e : TestSupport.server().data.filter("homework_results", "memberId", "m1")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("homeworkId").getAsString().equals(homeworkId) && row.get("itemId").getAsString().equals(itemId)) {
                return row.get("optionNo").getAsString();
            }
        }
        return null;
    }

    @Test
    public void aPastHomeworkShowsTheRightAnswerAndAnalysisAndTakesNoAnswer() {
        // Opens h23 directly with status "1" and a finish time; the screen then shows the analysis
        // view checked below.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeworkDetailActivity.class);
        intent.putExtra("classId", "c1");
        intent.putExtra("homeworkClassId", "hc23");
        intent.putExtra("homeworkId", "h23");
        intent.putExtra("homeworkResultId", "m1-h23");
        intent.putExtra("status", "1");
        intent.putExtra("finishTime", "1577836800000");
        HomeworkDetailActivity detail = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        TestSupport.waitUntil(() -> detail.findViewById(R.id.tv_single_name) != null && !text(page, R.id.tv_single_name).isEmpty());
        // The analysis area shows the right answer A, the member's earlier answer B, and the
        // analysis text.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_single_analysis_area).getVisibility());
        assertEquals("A", text(page, R.id.tv_single_right_answer));
        assertEquals("B", text(page, R.id.tv_single_your_answer));
        assertEquals("冷藏温度应保持在0-8℃。", text(page, R.id.tv_single_analysis));
        ViewPager pager = detail.findViewById(R.id.vp_question_detail);
        RecyclerView options = pageList(pager, 0, R.id.rv_single_option);
        // In this view a click on an option leaves it unselected, so no new answer is taken.
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_single_option).isSelected());
    }

    /**
     * A small upward scroll first makes the next scroll actually move and reach the bottom again;
     * a list already at its end would not move at all. Idling runs whatever the scroll posted.
     */
    private static void scrollToBottomAgain(RecyclerView list) {
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNextPageThatDidNotLoadLoadsAtTheNextScroll() throws Exception {
        View tab = showHomeworkTab();
        RecyclerView list = tab.findViewById(R.id.rv_fragment_homework);
        TestSupport.scrollToEndOffline(list);

        // The homework list call fails once, so the first scroll below shows the no-data area and
        // keeps 20 rows. The second scroll must then load the missing page. The finally block puts
        // the server's normal answers back even if an assertion fails.
        TestSupport.answer("listHomework.json", TestSupport.failingOnce());
        try {
            scrollToBottomAgain(list);
            TestSupport.waitUntil(() -> tab.findViewById(R.id.ll_fragment_homework_no_data).getVisibility() == View.VISIBLE);
            assertEquals(20, list.getAdapter().getItemCount());
            scrollToBottomAgain(list);
            TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 22 && list.getAdapter().getItemViewType(21) == 0);
        } finally {
            TestSupport.restore();
        }
    }

    @Test
    public void aRebuiltViewKeepsTheLoadedPagesAndTheCardAndTakesUpALoadItCut() {
        View tab = showHomeworkTab();
        RecyclerView list = tab.findViewById(R.id.rv_fragment_homework);
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 22 && list.getAdapter().getItemViewType(21) == 0);
        FragmentManager fragments = host.getSupportFragmentManager();
        Fragment wrap = fragments.findFragmentById(android.R.id.content);
        // Detaching and reattaching destroys and rebuilds the fragment's view. The rebuilt list
        // must keep its 22 rows rather than fall back to the first page of 20.
        fragments.beginTransaction().detach(wrap).commitNow();
        fragments.beginTransaction().attach(wrap).commitNow();
        RecyclerView rebuilt = host.findViewById(R.id.rv_fragment_homework);
        TestSupport.waitUntil(() -> host.findViewById(R.id.rl_assessment).getVisibility() == View.VISIBLE);
        assertEquals(22, rebuilt.getAdapter().getItemCount());

        // The view goes while the past homework loads: the answer finds no view, the next view loads it.
        host.findViewById(R.id.tv_homework_old).performClick();
        // The view is detached right after the past-homework click. The pause lets the response
        // arrive while there is no view, and idling delivers it. The reattached view must still
        // show the two past rows.
        fragments.beginTransaction().detach(wrap).commitNow();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // The test method declares no checked exceptions, so an interrupt is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        fragments.beginTransaction().attach(wrap).commitNow();
        RecyclerView past = host.findViewById(R.id.rv_fragment_homework);
        TestSupport.waitUntil(() -> past.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aRecreatedScreenKeepsOneList() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeworkWrapFragment()).commitNow();
        // recreate destroys the activity and builds it again, and the fragment manager restores
        // HomeworkWrapFragment. The restored fragment must end up with exactly one child fragment,
        // not a second one added beside the restored child.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment wrap = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(1, wrap.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void aSavedPictureGoesToTheCameraFolder() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // ImageSaver fetches the picture from the test server. The success toast marks the end of
        // the save, and exactly one file must then sit in the camera folder.
        ImageSaver.saveImage(activity, TestSupport.server().url() + "itemImage/q2.png");
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").list().length);
    }
}

/*
 * The tests reach the exam through the homework tab card from HomeworkTest, and build each started
 * activity by hand from the intent Robolectric captured. They check what the screens sent by
 * reading the fake server's exam_results and item_pool tables directly. signIn with a member ID
 * deletes that member's stored results first, so start and continueExam always begin a fresh
 * attempt for m1. Tests that edit shared server rows restore them in finally blocks, because the
 * data outlives each test.
 */
package com.fenvonia.modulehomework;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.modulehomework.activity.AssessmentAnswerActivity;
import com.fenvonia.modulehomework.activity.AssessmentDetailsActivity;
import com.fenvonia.modulehomework.activity.AssessmentResultActivity;
import com.fenvonia.modulehomework.dialog.AssessmentEndDialog;
import com.fenvonia.modulehomework.dialog.AssessmentNotDialog;
import com.fenvonia.modulehomework.dialog.BeyondTimeDialog;
import com.fenvonia.modulehomework.dialog.ContinueAssessmentDialog;
import com.fenvonia.modulehomework.dialog.ExitPromptDialog;
import com.fenvonia.modulehomework.event.StopTimerEvent;
import com.fenvonia.modulehomework.fragment.MultipleChoiceFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static com.fenvonia.modulehomework.HomeworkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assessment flow: start, answering each item type, the sheet and submitting, the count-down, continuing, the result. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    private static void signIn(String loginId, String memberId) {
        TestSupport.signIn(loginId, "123456");
        // A null member ID keeps the member's stored results, which the not-started and result
        // tests rely on. The arguments to removeRows are passed as they stand.
        if (memberId != null) {
            HomeworkTest.removeRows("exam_results", memberId, null);
        }
    }

    private static BaseActivity tapCard() {
        BaseActivity tab = HomeworkTest.homeworkTab();
        // What the click does depends on the card's state: it opens the details screen, a dialog,
        // or the result. Callers read which from the tab.
        TestSupport.click(tab.findViewById(R.id.tv_assessment_state));
        return tab;
    }

    private static JsonObject attempt() {
        // Returns m1's first exam_results row, or null if m1 has none. Only m1 is looked up.
        for (JsonElement e : TestSupport.server().data.filter("exam_results", "memberId", "m1")) {
            return e.getAsJsonObject();
        }
        return null;
    }

    private static String recorded(int serialNo) {
        // serialNo indexes the attempt's items array. An item never sent has no optionNo and
        // yields null, which the failed-send check relies on.
        JsonElement option = attempt().getAsJsonArray("items").get(serialNo).getAsJsonObject().get("optionNo");
        return option == null ? null : option.getAsString();
    }

    private static View view(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Starts m1's exam as the details screen does, then opens it again from the card: the continue dialog. */
    private static AssessmentAnswerActivity continueExam() {
        AssessmentDetailsActivity details = start();
        // Closing the details screen once the attempt has begun makes the card find an exam under
        // way and show the continue dialog instead of the details.
        details.finish();
        BaseActivity tab = tapCard();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ContinueAssessmentDialog);
        TestSupport.click(dialog.findViewById(R.id.tv_link));
        // The answer screen starts asynchronously after the tap. peekNextStartedActivity polls
        // without consuming the intent, and getNextStartedActivity then takes it.
        TestSupport.waitUntil(() -> shadowOf(tab).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(Arrays.asList("0", "1", "4", "0"), intent.getStringArrayListExtra("itemTypeList"));
        // The end time passed on is the attempt's stored resultEndTime, so continuing keeps the
        // original deadline.
        assertEquals(attempt().get("resultEndTime").getAsString(), intent.getStringExtra("ENDTIMES"));
        AssessmentAnswerActivity exam = Robolectric.buildActivity(AssessmentAnswerActivity.class, intent).setup().get();
        // The exam is ready once the first single-choice item's name is shown.
        TestSupport.waitUntil(() -> !text(view(exam), R.id.tv_single_name).isEmpty());
        return exam;
    }

    /** The card of an open exam not yet begun opens the details; after the count, start opens the items. */
    private static AssessmentDetailsActivity start() {
        signIn("13800000001", "m1");
        BaseActivity tab = tapCard();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(AssessmentDetailsActivity.class.getName(), intent.getComponent().getClassName());
        AssessmentDetailsActivity details = Robolectric.buildActivity(AssessmentDetailsActivity.class, intent).setup().get();
        TextView start = details.findViewById(R.id.tv_assessment_start_time);
        // The wait needs both the attempt row and the button's countdown from 3, with the button
        // disabled meanwhile. idleFor then advances the fake clock three seconds, after which the
        // button is enabled and reads plainly.
        TestSupport.waitUntil(() -> attempt() != null && start.getText().toString().startsWith("考核开始3"));
        assertFalse(start.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isEnabled());
        assertEquals("考核开始", start.getText().toString());
        return details;
    }

    @Test
    public void startBeginsTheAttemptAndOpensItsItemsAfterTheCount() {
        AssessmentDetailsActivity details = start();
        assertEquals("食品安全岗位考核", text(view(details), R.id.tv_homework_name));
        assertEquals("职位：厨师", text(view(details), R.id.tv_position));
        TestSupport.click(details.findViewById(R.id.tv_assessment_start_time));
        TestSupport.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(AssessmentAnswerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("0", "1", "4", "0"), intent.getStringArrayListExtra("itemTypeList"));
        assertEquals("e1", intent.getStringExtra("ASSESSMENTID"));
        // ENDTIMES is the attempt's startTime plus 30 × 60000 ms, so the difference is 1,800,000
        // ms.
        long end = Long.parseLong(intent.getStringExtra("ENDTIMES"));
        long start = attempt().get("startTime").getAsLong();
        assertEquals(30 * 60000, end - start);
        // Back from the items, start again.
        TestSupport.click(details.findViewById(R.id.tv_assessment_start_time));
        TestSupport.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList("0", "1", "4", "0"), shadowOf(details).getNextStartedActivity().getStringArrayListExtra("itemTypeList"));
    }

    private static JsonObject option(String itemId, int option) {
        // Returns the live object inside the server table, so removing a property changes the
        // server's data until the caller puts it back.
        return TestSupport.server().data.find("item_pool", "itemId", itemId).getAsJsonArray("poolAnswerList").get(option).getAsJsonObject();
    }

    private static String optionText(AssessmentAnswerActivity exam, int list, int option, int text) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the call then throws.
        return text(((RecyclerView) exam.findViewById(list)).findViewHolderForAdapterPosition(option).itemView, text);
    }

    @Test
    public void anOptionWithoutTextShowsNone() {
        // The removed content is kept and put back in the finally block, even when an assertion
        // fails.
        JsonElement single = option("q1", 1).remove("optionContent");
        try {
            AssessmentAnswerActivity exam = continueExam();
            assertEquals("", optionText(exam, R.id.rv_single_option, 1, R.id.tv_single_option_content));
            TestSupport.waitUntil(() -> "常温久放".equals(optionText(exam, R.id.rv_multiple_option, 3, R.id.tv_multiple_option_content)));
            JsonElement multiple = option("q4", 3).remove("optionContent");
            try {
                // The fourth option's text is removed only after the multiple-choice page has
                // shown it. onResume is then called by hand on that page, and the wait shows the
                // page now displays the edited, empty text.
                for (android.support.v4.app.Fragment page : exam.getSupportFragmentManager().getFragments()) {
                    if (page instanceof MultipleChoiceFragment) {
                        page.onResume();
                    }
                }
                TestSupport.waitUntil(() -> "".equals(optionText(exam, R.id.rv_multiple_option, 3, R.id.tv_multiple_option_content)));
            } finally {
                option("q4", 3).add("optionContent", multiple);
            }
        } finally {
            option("q1", 1).add("optionContent", single);
        }
    }

    @Test
    public void continuingReopensTheItemsAndBackOnlyAsks() {
        AssessmentAnswerActivity exam = continueExam();
        // The pager holds five pages: the four items and, last, the answer sheet.
        assertEquals(5, ((ViewPager) exam.findViewById(R.id.vp_question_detail)).getAdapter().getCount());
        // Back returns false and only opens ExitPromptDialog. Cancelling that dialog closes it and
        // leaves the exam running.
        assertFalse(exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ExitPromptDialog);
        TestSupport.click(prompt.findViewById(R.id.tv_cancel));
        assertFalse(prompt.isShowing());
        assertFalse(exam.isFinishing());
    }

    @Test
    public void eachItemTypeSavesItsAnswer() throws Exception {
        AssessmentAnswerActivity exam = continueExam();
        ViewPager pager = exam.findViewById(R.id.vp_question_detail);
        Thread.sleep(500);
        RecyclerView single = pager.getChildAt(0).findViewById(R.id.rv_single_option);
        // Tapping option A records "A" on the server and moves the pager to item 1.
        single.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitUntil(() -> "A".equals(recorded(0)) && pager.getCurrentItem() == 1);

        RecyclerView multiple = exam.findViewById(R.id.rv_multiple_option);
        TestSupport.waitUntil(() -> multiple.getChildCount() == 4);
        // Options are tapped out of order, 2, 0 and 1, yet the answer is stored as "ABC".
        for (int option : new int[]{2, 0, 1}) {
            multiple.findViewHolderForAdapterPosition(option).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(multiple.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_multiple_option).isSelected());
        // The first send fails; leaving the item again sends it again.
        TestSupport.answer("answerExamItem.json", TestSupport.failingOnce());
        try {
            pager.setCurrentItem(2, false);
            TestSupport.waitUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(recorded(1));
            pager.setCurrentItem(1, false);
            pager.setCurrentItem(2, false);
            TestSupport.waitUntil(() -> "ABC".equals(recorded(1)));
        } finally {
            TestSupport.restore();
        }

        TextView judgeTrue = exam.findViewById(R.id.tv_judge_true);
        TestSupport.waitUntil(() -> !text(view(exam), R.id.tv_judge_name).isEmpty());
        Thread.sleep(500);
        TestSupport.click(judgeTrue);
        // Choosing true records "T" and moves the pager to item 3, which stays unanswered.
        TestSupport.waitUntil(() -> "T".equals(recorded(2)) && pager.getCurrentItem() == 3);
        assertTrue(judgeTrue.isSelected());
        assertNull(recorded(3));
    }

    private static int color(RecyclerView cells, int position) {
        View cell = cells.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_question_number);
        // Reads the default colour from the number cell's GradientDrawable background.
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void theSheetJumpsToAnItemAndSubmitsByHand() throws InterruptedException {
        AssessmentAnswerActivity exam = continueExam();
        ViewPager pager = exam.findViewById(R.id.vp_question_detail);
        RecyclerView single = pager.getChildAt(0).findViewById(R.id.rv_single_option);
        single.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitUntil(() -> "B".equals(recorded(0)));
        // The sheet menu item jumps the pager to its last page, 4, the sheet itself.
        shadowOf(exam).clickMenuItem(R.id.sheet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        RecyclerView numbers = exam.findViewById(R.id.rv_question_number);
        TestSupport.waitUntil(() -> numbers.getAdapter().getItemCount() == 4);
        // Cell 0's item has a recorded answer and cell 1's does not, so the two colours differ.
        assertEquals(0xFF1E9FFF, color(numbers, 0));
        assertEquals(0xFFF5F5F5, color(numbers, 1));
        // Answered elsewhere meanwhile: the sheet shows it when it is shown again, and loads nothing while it is not.
        attempt().getAsJsonArray("items").get(1).getAsJsonObject().addProperty("optionNo", "AB");
        pager.setCurrentItem(3, false);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // While the pager rests on item 3, cell 1 keeps its old colour. Only returning to page 4
        // reloads the sheet and shows the new answer.
        assertEquals(0xFFF5F5F5, color(numbers, 1));
        pager.setCurrentItem(4, false);
        TestSupport.waitUntil(() -> color(numbers, 1) == 0xFF1E9FFF);
        // Tapping cell 2 jumps the pager to item 2.
        TestSupport.tapRow(numbers, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting asks for confirmation, and tv_link confirms. The server then stamps
        // submitTime, finishes the exam screen, and stores a judged answerResult for each item,
        // "2" for item 0's "B".
        TestSupport.click(exam.findViewById(R.id.bt_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.findViewById(R.id.tv_link));
        TestSupport.waitUntil(() -> attempt().has("submitTime"));
        assertTrue(exam.isFinishing());
        assertEquals("2", attempt().getAsJsonArray("items").get(0).getAsJsonObject().get("answerResult").getAsString());

        // After submission the card reads "已交卷", and tapping it shows AssessmentEndDialog.
        BaseActivity tab = tapCard();
        assertEquals("已交卷", text(view(tab), R.id.tv_assessment_state));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AssessmentEndDialog);
    }

    @Test
    public void theCountDownSubmitsAtTheEndOfTime() {
        AssessmentAnswerActivity exam = continueExam();
        // After ten minutes of fake time the title shows 19 minutes and some seconds left of the
        // 30, and nothing has been submitted yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(((android.support.v7.widget.Toolbar) exam.findViewById(R.id.tb_question_detail)).getTitle().toString().startsWith("考核答题(19:"));
        assertFalse(attempt().has("submitTime"));
        // Twenty-one more minutes take the total past 30. The screen submits by itself and shows
        // BeyondTimeDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        TestSupport.waitUntil(() -> attempt().has("submitTime"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BeyondTimeDialog);
        TestSupport.click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anExamNotStartedOnlyTellsSo() {
        // This member's exam has not started, so the card only shows a dialog and starts no
        // screen.
        signIn("13800000002", null);
        BaseActivity tab = tapCard();
        assertEquals("未开始", text(view(tab), R.id.tv_assessment_state));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_fragment_homework_no_data).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AssessmentNotDialog);
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void theResultShowsTheScoreAndReviewsAnItem() {
        signIn("13800000003", null);
        BaseActivity tab = tapCard();
        assertEquals("查看\n结果", text(view(tab), R.id.tv_assessment_state));
        Intent intent = shadowOf(tab).getNextStartedActivity();
        AssessmentResultActivity result = Robolectric.buildActivity(AssessmentResultActivity.class, intent).setup().get();
        RecyclerView cells = result.findViewById(R.id.rl_assessment_result);
        // The wait ends once both the three result cells and the score have loaded.
        TestSupport.waitUntil(() -> cells.getAdapter().getItemCount() == 3 && !text(view(result), R.id.tv_score).isEmpty());
        // Two of m3's three items are right: 2/3 ≈ 0.667, shown as 67.
        assertEquals("67", text(view(result), R.id.tv_score));
        assertEquals("12:05", text(view(result), R.id.tv_when));
        assertEquals(0xFF009979, color(cells, 0));
        assertEquals(0xFFEF4949, color(cells, 1));
        Intent[] review = new Intent[1];
        // The tap is repeated inside waitUntil until the started review intent lists all three
        // item types.
        TestSupport.waitUntil(() -> {
            TestSupport.tapRow(cells, 1);
            review[0] = shadowOf(result).getNextStartedActivity();
            return review[0].getStringArrayListExtra("itemTypeList").size() == 3;
        });
        // POSITION "1" opens the pager on item 1.
        assertEquals("1", review[0].getStringExtra("POSITION"));
        assertEquals("4", review[0].getStringExtra("STATUS"));
        AssessmentAnswerActivity exam = Robolectric.buildActivity(AssessmentAnswerActivity.class, review[0]).setup().get();
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.vp_question_detail)).getCurrentItem());
        TestSupport.waitUntil(() -> !text(view(exam), R.id.tv_multiple_right_answer).isEmpty());
        assertEquals("ABC", text(view(exam), R.id.tv_multiple_right_answer));
        assertEquals("AB", text(view(exam), R.id.tv_multiple_your_answer));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_multiple_your_answer).getVisibility());
        assertEquals("常温久放易变质。", text(view(exam), R.id.tv_multiple_analysis));
        // A review runs no timer.
        EventBus.getInstance().post(new StopTimerEvent());
    }

    @Test
    public void theScoreRoundsToTheNearestPoint() {
        signIn("13800000003", null);
        // Four copies of item 1, a wrong answer, are appended, so m3 has 7 items with 2 right: 2/7
        // ≈ 0.2857, shown as 29.
        JsonArray items = TestSupport.server().data.find("exam_results", "memberId", "m3").getAsJsonArray("items");
        for (int i = 0; i < 4; i++) {
            items.add(items.get(1).deepCopy());
        }
        try {
            Intent intent = shadowOf(tapCard()).getNextStartedActivity();
            AssessmentResultActivity result = Robolectric.buildActivity(AssessmentResultActivity.class, intent).setup().get();
            // 2 of 7 right: 0.29.
            TestSupport.waitUntil(() -> !text(view(result), R.id.tv_score).isEmpty());
            assertEquals("29", text(view(result), R.id.tv_score));
        } finally {
            for (int i = 0; i < 4; i++) {
                // Removing index 3 four times deletes exactly the appended copies at 3 to 6, since
                // each removal shifts the next copy down to index 3.
                items.remove(3);
            }
        }
    }
}

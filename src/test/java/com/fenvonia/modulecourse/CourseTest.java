/*
 * Robolectric tests drive the course screens against the fake server reached through TestSupport:
 * the paged course lists under each tab, a lesson's questions and answering them through the
 * option dialog, and the finish dialog. Each test signs a member in and starts its screens through
 * start, which records each controller so tearDown can destroy it. It then polls with
 * TestSupport.waitUntil until the server's answers reach the views. The server data outlives each
 * test, so tearDown also deletes the rows twentyMoreCourses added.
 */
package com.fenvonia.modulecourse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulecourse.activity.CourseListActivity;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.fenvonia.modulecourse.adapter.TeachingRefItemAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean.LearningItemListBean;
import com.fenvonia.modulecourse.dialog.FinishDialog;
import com.fenvonia.modulecourse.dialog.PalistDialog;
import com.fenvonia.modulecourse.fragment.ClassCourseFragment;
import com.fenvonia.modulecourse.fragment.CollectedCourseFragment;
import com.fenvonia.modulecourse.fragment.CourseTabFragment;
import com.fenvonia.modulecourse.fragment.CourseWrapFragment;
import com.fenvonia.modulecourse.fragment.PlantformCourseFragment;
import com.fenvonia.modulecourse.view.ClockView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * Holds every controller started through start, in start order; a screen built without start
     * is not destroyed by tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the test's screens, so none stays on the event bus for the next test. */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        TestSupport.restore();
        // Rows are picked by the "more" ID prefix, which only twentyMoreCourses gives. The loop
        // walks from the end because JsonArray.remove shifts later rows down, so the indices still
        // to be visited stay valid.
        JsonArray gathers = TestSupport.server().data.table("platformGathers");
        for (int i = gathers.size() - 1; i >= 0; i--) {
            if (gathers.get(i).getAsJsonObject().get("teachingGatherId").getAsString().startsWith("more")) {
                gathers.remove(i);
            }
        }
    }

    /** Twenty more courses of the type for m1's position "2", collected by m1 (the test's own data). */
    private static void twentyMoreCourses(String type) {
        for (int i = 1; i <= 20; i++) {
            // Every added row comes from the same template: an empty image ID, position "2",
            // learningType "1", and collected by m1. Only the ID, name and type differ between
            // rows.
            JsonObject row = new Gson().fromJson("{teachingGatherImgId: '', positionId: '2', learningType: '1', collectedBy: ['m1']}", JsonObject.class);
            // IDs take the form "more" + type + "-" + i, for example "more4-7", and carry the
            // prefix tearDown removes by.
            row.addProperty("teachingGatherId", "more" + type + "-" + i);
            row.addProperty("teachingGatherName", "课程 " + i);
            row.addProperty("type", type);
            TestSupport.server().data.table("platformGathers").add(row);
        }
    }

    /**
     * Member m1 pages a course list: a scroll without network, a scroll whose page the server
     * fails, scrolls until that page comes, and then the list's view is rebuilt from the fragment.
     */
    private void pageThrough(Fragment page, String path, int listId, int noDataId, int firstRows, int allRows) throws Exception {
        // firstRows is the adapter count after the first load, and allRows is the count once
        // paging has reached the end. Both are adapter counts, not course counts.
        TestSupport.signIn("13800000001", "123456");
        BaseActivity host = start(Robolectric.buildActivity(BaseActivity.class));
        // commitNow attaches the fragment synchronously, so its view exists when findViewById runs
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final RecyclerView list = host.findViewById(listId);
        // The scrolls below assume the first page has already arrived; otherwise they could race
        // the initial load.
        TestSupport.waitUntil(() -> rows(list) == firstRows);

        TestSupport.scrollToEndOffline(list);

        // The failure is installed only after the first page has loaded, so it hits a later page
        // and never the initial load.
        TestSupport.answer(path, TestSupport.failingOnce());
        TestSupport.pageUntil(list, allRows);
        assertEquals(View.GONE, host.findViewById(noDataId).getVisibility());

        // Detaching and then attaching the fragment discards its view and builds a new one. The
        // checks that follow show the rebuilt adapter still holds every row and the refresh
        // layout, the list's parent, is not left refreshing.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        RecyclerView rebuilt = host.findViewById(listId);
        assertEquals(allRows, rows(rebuilt));
        assertFalse(((SwipeRefreshLayout) rebuilt.getParent()).isRefreshing());
    }

    @Test
    public void requiredCoursesPageOnAfterNoNetworkAndAFailedPage() throws Exception {
        // This test adds no data: the shared data alone gives 21 rows on the first load and 26 at
        // the end.
        pageThrough(new CourseTabFragment(), "listGatherRef.json", R.id.rv_fragment_class_course, R.id.ll_fragment_class_course_no_data, 21, 26);
    }

    @Test
    public void electiveCoursesPageOnAfterNoNetworkAndAFailedPage() throws Exception {
        // The twenty added type "2" rows push the elective list past one page: 21 rows first, then
        // 23.
        twentyMoreCourses("2");
        pageThrough(new ClassCourseFragment(), "listPlatformGatherV2.json", R.id.rv_fragment_class_course, R.id.ll_fragment_class_course_no_data, 21, 23);
    }

    @Test
    public void platformCoursesPageOnAfterNoNetworkAndAFailedPage() throws Exception {
        twentyMoreCourses("4");
        // The added rows have type "4", which this list shows: 21 rows first, then 22.
        pageThrough(new PlantformCourseFragment(), "listPlatformGather.json", R.id.rv_fragment_plantfrom_course, R.id.ll_fragment_plantfrom_course_no_data, 21, 22);
    }

    @Test
    public void collectedCoursesPageOnAfterNoNetworkAndAFailedPage() throws Exception {
        twentyMoreCourses("4");
        // The same type "4" rows are collected by m1, so they also fill the collected list: 21
        // rows, then 22.
        pageThrough(new CollectedCourseFragment(), "listCollectedGather.json", R.id.rv_fragment_collected_course, R.id.ll_fragment_collected_course_no_data, 21, 22);
    }

    private <T extends Activity> T start(ActivityController<T> screen) {
        // The controller is recorded before setup, so tearDown destroys it even if setup or a
        // later step throws.
        screens.add(screen);
        return screen.setup().get();
    }

    private static void idle() {
        // Runs the main looper's tasks that are already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The course page as the home screen shows it, in a plain screen. */
    private BaseActivity showCoursePage() {
        BaseActivity host = start(Robolectric.buildActivity(BaseActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseWrapFragment()).commitNow();
        return host;
    }

    private static int rows(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        // A list whose adapter is not set yet counts as empty, so waitUntil can poll it before the
        // first load installs one.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // The given time serves as both down time and event time, so the caller spaces a gesture's
        // events through the times it passes.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PlantformCourseListActivity openCourse(Class<? extends PlantformCourseListActivity> screen, String teachingGatherId) {
        // Builds the same extras a tap in the course list sends, with class "c1".
        Intent intent = new Intent().putExtra("teachingGatherId", teachingGatherId).putExtra("classId", "c1");
        final PlantformCourseListActivity activity = start(Robolectric.buildActivity(screen, intent));
        // Returns only once the lesson's items have loaded into the adapter.
        TestSupport.waitUntil(() -> rows(activity.findViewById(R.id.rv_teaching_ref_item)) > 0);
        return activity;
    }

    /** Chooses the options of the question at the position, submits, and waits for the reload. */
    private void answer(PlantformCourseListActivity activity, final int position, int... options) {
        final RecyclerView items = activity.findViewById(R.id.rv_teaching_ref_item);
        // The row must be laid out, because findViewByPosition returns null for an off-screen row
        // and the chained call then throws. The tap opens the PalistDialog that is read next as
        // the latest dialog.
        items.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_show_palist).performClick();
        PalistDialog dialog = (PalistDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog's option list bind before the first tap. After each tap it idles
        // again, so the next tap sees the updated selection.
        idle();
        for (int option : options) {
            TestSupport.tapRow((RecyclerView) dialog.findViewById(R.id.rv_palist), option);
            idle();
        }
        dialog.findViewById(R.id.btn_submit).performClick();
        // Submission counts as done once the row's button reads "查看", the label the reloaded row
        // shows for an answered question.
        TestSupport.waitUntil(() -> "查看".equals(text(items.getLayoutManager().findViewByPosition(position), R.id.tv_show_palist)));
    }

    private static int mark(PlantformCourseListActivity activity, int position) {
        RecyclerView items = activity.findViewById(R.id.rv_teaching_ref_item);
        ImageView mark = items.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_right_or_wrong);
        // The mark is identified by the resource it was created from, so callers can compare it
        // with R.drawable.right or R.drawable.wrong.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void classCoursesComeTwentyAPageAndScrollingLoadsTheNext() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        BaseActivity host = showCoursePage();
        final RecyclerView list = host.findViewById(R.id.rv_fragment_class_course);
        // The first load gives 21 rows, and the first row is the first course in the shared data.
        TestSupport.waitUntil(() -> rows(list) == 21);
        assertEquals("课程", ((Toolbar) host.findViewById(R.id.tb_fragment_course)).getTitle());
        assertEquals("食品安全法规 第1期", text(list.getChildAt(0), R.id.tv_teaching_gather_name));
        // A scroll far past the end reaches the last row, which asks for page 2 and brings the
        // count to 26.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> rows(list) == 26);
        assertEquals(View.GONE, host.findViewById(R.id.ll_fragment_class_course_no_data).getVisibility());

        // a pull to refresh starts again from the first page, and the next scroll asks for page 2
        list.scrollToPosition(0);
        // Idling applies the scroll to the top before the pull, so the refresh layout accepts the
        // drag.
        idle();
        ViewGroup refresh = host.findViewById(R.id.srl_fragment_class_course);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 50 and drags to y 600 over 30 ms, then lifts. This is a
        // 550-pixel pull from the top of the list.
        touch(refresh, now, MotionEvent.ACTION_DOWN, 100, 50);
        touch(refresh, now + 10, MotionEvent.ACTION_MOVE, 100, 300);
        touch(refresh, now + 20, MotionEvent.ACTION_MOVE, 100, 600);
        touch(refresh, now + 30, MotionEvent.ACTION_UP, 100, 600);
        // Robolectric draws nothing, so the spinner's animation is ended by hand
        View spinner = refresh.getChildAt(refresh.getChildAt(0) == list ? 1 : 0);
        // onAnimationEnd is looked up by name on the spinner's class and called directly. The wait
        // that follows shows that the list then reloads from page 1.
        Method end = spinner.getClass().getMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        TestSupport.waitUntil(() -> rows(list) == 21);
        // Reaching 26 again shows that paging restarted from page 2 after the refresh.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> rows(list) == 26);
    }

    @Test
    public void theElectiveTabListsTheCoursesOfTheMembersPosition() {
        TestSupport.signIn("13800000001", "123456");
        BaseActivity host = showCoursePage();
        ((TabLayout) host.findViewById(R.id.tl_course)).getTabAt(1).select();
        idle();
        ViewGroup content = host.findViewById(R.id.id_course_content);
        // The elective page reuses the rv_fragment_class_course ID, so the search starts from the
        // second tab child. Searching from the host would find the first tab's list instead.
        final RecyclerView list = content.getChildAt(1).findViewById(R.id.rv_fragment_class_course);
        // Three rows are listed for m1's position.
        TestSupport.waitUntil(() -> rows(list) == 3);
        assertEquals("过敏原管理", text(list.getChildAt(0), R.id.tv_teaching_gather_name));
        assertEquals("营养配餐入门", text(list.getChildAt(1), R.id.tv_teaching_gather_name));
    }

    @Test
    public void aRecreatedScreenKeepsOneOfEachCoursePage() {
        TestSupport.signIn("13800000001", "123456");
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class);
        // Going through start registers the controller, so tearDown destroys the recreated screen
        // too.
        start(screen).getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseWrapFragment()).commitNow();
        ((TabLayout) screen.get().findViewById(R.id.tl_course)).getTabAt(1).select();
        idle();
        // recreate destroys the activity and rebuilds it along with its saved fragments. The wrap
        // container must then hold one child and the tab content exactly two pages, not a second
        // copy of each.
        screen.recreate();
        idle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.id_course_wrap_content)).getChildCount());
        ViewGroup content = screen.get().findViewById(R.id.id_course_content);
        assertEquals(2, content.getChildCount());
        // After recreation the first page is visible and the second hidden, even though tab 1 was
        // selected before.
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
    }

    @Test
    public void aQuestionWithoutPicturesShowsNoneInARecycledRow() {
        BaseActivity host = start(Robolectric.buildActivity(BaseActivity.class));
        // The adapter arguments are passed as they stand.
        TeachingRefItemAdapter adapter = new TeachingRefItemAdapter(host, "r1", "t1", "r1");
        // The first item has one picture and the second has an empty picture list.
        adapter.setItems(Arrays.asList(new Gson().fromJson("{itemType: '0', piList: [{pictureUrl: 'p.png'}]}", LearningItemListBean.class),
                new Gson().fromJson("{itemType: '0', piList: []}", LearningItemListBean.class)));
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        // One holder bound to both positions in turn acts as a recycled row. The second bind must
        // clear the first item's picture, so the count drops from 1 to 0.
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(1, rows(row.itemView.findViewById(R.id.rv_pilist)));
        adapter.bindViewHolder(row, 1);
        assertEquals(0, rows(row.itemView.findViewById(R.id.rv_pilist)));
    }

    @Test
    public void tappingACourseOpensItsLessonsAndQuestions() {
        TestSupport.signIn("13800000001", "123456");
        BaseActivity host = showCoursePage();
        final RecyclerView list = host.findViewById(R.id.rv_fragment_class_course);
        TestSupport.waitUntil(() -> rows(list) == 21);
        TestSupport.tapRow(list, 0);
        // getNextStartedActivity only returns the intent and does not start the screen. openCourse
        // builds the lesson screen separately, with the same extras the intent carries.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PlantformCourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("teachingGatherId"));
        assertEquals("c1", next.getStringExtra("classId"));

        PlantformCourseListActivity lessons = openCourse(PlantformCourseListActivity.class, "g1");
        assertEquals("第1课时：食品安全法概述", text(lessons.getWindow().getDecorView(), R.id.tv_plan_name));
        RecyclerView items = lessons.findViewById(R.id.rv_teaching_ref_item);
        // Lesson 1 of g1 has two questions, and the first is still unanswered.
        assertEquals(2, rows(items));
        assertEquals("互动题目:(单选题)", text(items.getChildAt(0), R.id.tv_item_type));
        assertEquals("未回答", text(items.getChildAt(0), R.id.tv_has_user_answer));
        RecyclerView fore = lessons.findViewById(R.id.rv_fore_course_list);
        assertEquals("第2课时：餐饮服务许可", text(fore.getChildAt(0), R.id.tv_fore_plan_name));
        // The second row of the next-lessons list shows a lesson that has no release time yet.
        assertEquals("发布时间：敬请期待", text(fore.getChildAt(1), R.id.tv_fore_update_time));
    }

    @Test
    public void answersAreJudgedAndKeptByTheServer() {
        // A second member answers here, so the answers stored for this test are apart from those
        // that m1's tests see.
        TestSupport.signIn("13800000002", "123456");
        PlantformCourseListActivity activity = openCourse(CourseListActivity.class, "g1");
        // Option 0 for question 0 is judged wrong. Options 2 then 0 for question 1 are judged
        // right.
        answer(activity, 0, 0);
        assertEquals(R.drawable.wrong, mark(activity, 0));
        answer(activity, 1, 2, 0);
        assertEquals(R.drawable.right, mark(activity, 1));

        // A fresh screen loads its marks from the server, which shows the answers were kept there.
        PlantformCourseListActivity reopened = openCourse(CourseListActivity.class, "g1");
        assertEquals(R.drawable.wrong, mark(reopened, 0));
        assertEquals(R.drawable.right, mark(reopened, 1));
        RecyclerView items = reopened.findViewById(R.id.rv_teaching_ref_item);
        // For an answered question the same button opens the analysis. It shows the correct answer
        // "B" and hides the submit buttons.
        items.getChildAt(0).findViewById(R.id.tv_show_palist).performClick();
        Dialog analysis = ShadowDialog.getLatestDialog();
        assertEquals("正确答案:B", text(analysis.findViewById(android.R.id.content), R.id.tv_item_answer));
        assertEquals(View.GONE, analysis.findViewById(R.id.ll_btn).getVisibility());
    }

    @Test
    public void answeringALessonsLastQuestionShowsTheFinishedDialog() {
        TestSupport.signIn("13800000001", "123456");
        final PlantformCourseListActivity activity = openCourse(PlantformCourseListActivity.class, "g1");
        // Tapping the first next-lesson row switches this same screen to lesson 2, which has one
        // question.
        TestSupport.tapRow((RecyclerView) activity.findViewById(R.id.rv_fore_course_list), 0);
        TestSupport.waitUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_plan_name).startsWith("第2课时")
                && rows(activity.findViewById(R.id.rv_teaching_ref_item)) == 1);
        // Answering the lesson's only question completes it, so the finish dialog shows 100%.
        answer(activity, 0, 0);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof FinishDialog);
        Dialog finished = ShadowDialog.getLatestDialog();
        assertTrue(finished.isShowing());
        assertEquals("100%", text(finished.findViewById(android.R.id.content), R.id.tv_right_percent));
        assertEquals("太棒了!学得不错，你已经完成了本课时的学习。", text(finished.findViewById(android.R.id.content), R.id.tv_congratulation));
        // the shown clock is drawn again for a new time
        ClockView clock = finished.findViewById(R.id.clockview);
        // The invalidation flag is cleared first, so the later check sees only the redraw caused
        // by showClock.
        shadowOf(clock).clearWasInvalidated();
        ((FinishDialog) finished).showClock(0xFF90E174, 75, 3600, "01:15");
        assertTrue(shadowOf(clock).wasInvalidated());
        // Tapping iv_finish dismisses the dialog.
        finished.findViewById(R.id.iv_finish).performClick();
        assertFalse(finished.isShowing());
    }
}

/*
 * Tests WorkersInspectActivity and CompulsoryCourseActivity for the worker with role r103 at
 * position 2, with a supervisor signed in before each test. The first test reads the worker's
 * hours and lessons and checks that tapping the required-course title starts the course screen
 * with the same role and position. Another test overrides learningSeconds through
 * UnitScreens.fields, and the @After restore puts that route back for later tests. The last test
 * checks the unlearned-required list and the electives list.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.moduleregulation.activity.CompulsoryCourseActivity;
import com.fenvonia.moduleregulation.activity.WorkersInspectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.moduleregulation.UnitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One worker's progress and their required and elective courses, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WorkerProgressTest {

    @Before
    public void signInSupervisor() {
        TestSupport.signIn("13800000002", "123456");
    }

    @Test
    public void workerShowsHoursAndLessonsAndOpensTheCourses() {
        Intent intent = new Intent(LCApplication.getInstance(), WorkersInspectActivity.class).putExtra("TVPERSONNELNAME", "梁敏")
                .putExtra("TVPERSONNELDININGROOMNAME", "成都市第一中学第一食堂").putExtra("MEMBERROLEID", "r103").putExtra("POSITIONID", "2");
        // Built directly with no looper idle afterwards, unlike UnitScreens.start. The waits below
        // let the answers arrive.
        WorkersInspectActivity activity = Robolectric.buildActivity(WorkersInspectActivity.class, intent).setup().get();
        // "/8" is used as the sign that the statistics answer has been shown, after which the
        // other labels are asserted.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_total_class_number).equals("/8"));
        assertEquals("学习课时：3个", text(activity, R.id.tv_learning_class));
        assertEquals("学习时长：2小时4分钟0秒", text(activity, R.id.tv_learning_time));
        // The same view that tenthsOfAnHourAreExact checks: the learned time in hours, with one
        // decimal place.
        assertEquals("2.0", text(activity, R.id.tv_learning_class_number));
        // This label is not covered by the earlier wait, so the test waits for it separately.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_hours_learned).equals("已学习课时：2"));
        assertEquals("总课时：6", text(activity, R.id.tv_total_class_time));
        assertEquals("已发课时：8", text(activity, R.id.tv_issued_class));

        TestSupport.click(activity.findViewById(R.id.rl_compulsory_title));
        // Holds the intent from the click. If nothing was started it is null, and the next line
        // fails.
        Intent courses = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompulsoryCourseActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("r103", courses.getStringExtra("MEMBERROLEID"));
        assertEquals("2", courses.getStringExtra("POSITIONID"));
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void tenthsOfAnHourAreExact() {
        // Only learningSeconds is replaced. The other fields of the normal answer stay, so the
        // total still reaches "/8".
        TestSupport.answer("statsMsaMemberTeachingById.json", UnitScreens.fields("learningSeconds", "1080"));
        WorkersInspectActivity activity = UnitScreens.start(WorkersInspectActivity.class, "MEMBERROLEID", "r103", "POSITIONID", "2");
        TestSupport.waitUntil(() -> text(activity, R.id.tv_total_class_number).equals("/8"));
        // 1080 seconds are 0.3 hours.
        assertEquals("0.3", text(activity, R.id.tv_learning_class_number));
    }

    @Test
    public void coursesListTheUnlearnedRequiredLessonsAndTheElectives() {
        Intent intent = new Intent(LCApplication.getInstance(), CompulsoryCourseActivity.class)
                .putExtra("MEMBERROLEID", "r103").putExtra("POSITIONID", "2");
        CompulsoryCourseActivity activity = Robolectric.buildActivity(CompulsoryCourseActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> text(activity, R.id.tv_unfinished_class).equals("未完成课时统计：4课时"));
        // Once the summary reads 4 lessons, the unfinished list is expected to already hold two
        // rows. The electives list fills separately and is waited for on its own.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_unfinished_class)).getAdapter().getItemCount());
        TestSupport.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.rl_take_recommended)).getAdapter().getItemCount() == 1);
    }
}

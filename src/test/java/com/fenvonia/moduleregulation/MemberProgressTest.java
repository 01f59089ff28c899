/*
 * Opens the member detail screens for a unit member and an administration member and checks the
 * counts, accuracy and learning time they show once the server answers. For the unit member it
 * follows the platform course row into the course list, taking the expected gather id from the
 * tapped row's own view holder. It then follows the unfinished-count row, replaying the started
 * intent into the unfinished-course screen. UnitScreens.start builds each screen from alternating
 * extra names and values.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.fenvonia.moduleregulation.activity.MineAdminIndividualDetailActivity;
import com.fenvonia.moduleregulation.activity.MineUnfinishedCourseActivity;
import com.fenvonia.moduleregulation.activity.MineUnitIndividualDetailActivity;
import com.fenvonia.moduleregulation.adapter.PlantformCourseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.moduleregulation.UnitScreens.start;
import static com.fenvonia.moduleregulation.UnitScreens.text;
import static com.fenvonia.moduleregulation.UnitScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberProgressTest {

    @Test
    public void aUnitMembersYearLeadsToTheUnlearnedCourses() {
        TestSupport.signIn("13900000101", "123456");
        MineUnitIndividualDetailActivity activity = start(MineUnitIndividualDetailActivity.class,
                "id", "u1", "memberRoleId", "r101", "name", "赵红梅", "imageId", "");
        // Waiting on the unfinished count shows the detail answer has arrived, so the total set
        // beside it can be read without polling.
        waitForText(activity, R.id.tv_unfinished_count, "未学习课时：2");
        assertEquals("全部课时：7", text(activity, R.id.tv_total_count));
        waitForText(activity, R.id.tv_percentage, "平均正确率:83%");
        assertEquals("有效学习时长:2小时24分钟", text(activity, R.id.tv_learning_times));

        RecyclerView platform = activity.findViewById(R.id.rv_fragment_plantfrom_course);
        TestSupport.waitUntil(() -> platform.getAdapter().getItemCount() == 1);
        TestSupport.tapRow(platform, 0);
        Intent[] course = new Intent[1];
        // The one-element array lets the polling lambda keep the intent it found, since a captured
        // local must be effectively final.
        TestSupport.waitUntil(() -> (course[0] = shadowOf(LCApplication.getInstance()).getNextStartedActivity()) != null);
        assertEquals(PlantformCourseListActivity.class.getName(), course[0].getComponent().getClassName());
        assertEquals(((PlantformCourseAdapter.CourseViewHolder) platform.findViewHolderForAdapterPosition(0)).teachingGatherId,
                course[0].getStringExtra("teachingGatherId"));
        assertEquals("4", course[0].getStringExtra("sendType"));

        TestSupport.click(activity.findViewById(R.id.ll_unfinished_count));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent the detail screen started is used to build the next screen, so the
        // unfinished-course screen receives exactly the extras that were sent.
        MineUnfinishedCourseActivity courses = start(MineUnfinishedCourseActivity.class, intent);
        RecyclerView list = courses.findViewById(R.id.rv_unfinished_course);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("课程:营养与健康", text(courses, R.id.tv_teaching_gather_name));
    }

    @Test
    public void anAdministrationsMemberCountsItsOwnRecord() {
        TestSupport.signIn("13900000171", "123456");
        MineAdminIndividualDetailActivity activity = start(MineAdminIndividualDetailActivity.class,
                "id", "a12", "memberRoleId", "r171", "name", "蔡芳", "imageId", "");
        // The administration member signs in with its own number and ids, and both counts read 2.
        waitForText(activity, R.id.tv_total_count, "全部课时：2");
        assertEquals("未学习课时：2", text(activity, R.id.tv_unfinished_count));
    }
}

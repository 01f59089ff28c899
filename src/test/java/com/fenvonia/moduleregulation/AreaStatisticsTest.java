/*
 * Checks the supervisor's area screens. LearningManagementActivity shows totals for the signed-in
 * supervisor's area, and the course filter dialog switches them to required courses only.
 * AreaActivity shows one area's totals and school count, taken from its AREACODE extra. Where a
 * screen opens another, the test reads the sent Intent back instead of following it. Two tests
 * change the server's answers through TestSupport.answer or UnitScreens helpers, and restore()
 * runs UnitScreens.restore after every test.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.moduleregulation.activity.AreaActivity;
import com.fenvonia.moduleregulation.activity.LearningManagementActivity;
import com.fenvonia.moduleregulation.activity.SchoolCanteenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.fenvonia.moduleregulation.UnitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The supervisor's area statistics (pref AREACODE) and one area's, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AreaStatisticsTest {

    @Before
    public void signInSupervisor() {
        TestSupport.signIn("13800000002", "123456");
    }

    @Test
    public void learningManagementTotalsFollowTheCourseFilter() {
        LearningManagementActivity activity = Robolectric.buildActivity(LearningManagementActivity.class).setup().get();
        // The first position (管理人员) of the supervisor's area S-1: 10 members, 51 lessons learned.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_average_learning_class).equals("人均完成课时：5.1"));
        // The average of 5.1 is 51 lessons over 10 members, so once that average shows, the
        // headcount must read 10.
        assertEquals("总人数：10", text(activity, R.id.tv_total_headcount));
        assertEquals("人均正确率：83%", text(activity, R.id.tv_average_accuracy));

        // The title row opens the filter dialog. Choosing required courses reloads the figures and
        // renames the title, so the test polls for the new average before it checks the title.
        TestSupport.click(activity.findViewById(R.id.rl_title));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_required_data));
        TestSupport.waitUntil(() -> text(activity, R.id.tv_average_learning_class).equals("人均完成课时：2.9"));
        assertEquals("本学期必修课学习统计", text(activity, R.id.tv_title_name));

        TestSupport.click(activity.findViewById(R.id.cv_area_second));
        Intent area = shadowOf(activity).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), area.getComponent().getClassName());
        // The second area card opens AreaActivity for S-2, passed under the same AREACODE key that
        // the second test starts AreaActivity with.
        assertEquals("S-2", area.getStringExtra("AREACODE"));
    }

    @Test
    public void areaShowsItsTotalsAndSchoolCount() {
        Intent intent = new Intent(LCApplication.getInstance(), AreaActivity.class).putExtra("AREACODE", "S-2");
        AreaActivity activity = Robolectric.buildActivity(AreaActivity.class, intent).setup().get();
        // The school count and the headcount arrive asynchronously and separately, so each one is
        // polled on its own.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_school_number).equals("成都第二片区学校列表：2所"));
        TestSupport.waitUntil(() -> text(activity, R.id.tv_total_headcount).equals("总人数：6"));

        TestSupport.click(activity.findViewById(R.id.rl_school_list));
        Intent schools = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolCanteenActivity.class.getName(), schools.getComponent().getClassName());
        // The school list receives the code under the key areaCode, which is a different key from
        // AREACODE.
        assertEquals("S-2", schools.getStringExtra("areaCode"));
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void withoutPositionsTheLoadingDialogCloses() {
        // Both screens are checked: a position answer without positions must still dismiss the
        // loading dialog, both with an AREACODE extra and without one.
        UnitScreens.closesItsDialogWithoutPositions(AreaActivity.class, "AREACODE", "S-2");
        UnitScreens.closesItsDialogWithoutPositions(LearningManagementActivity.class);
    }

    @Test
    public void totalsWithoutMembersShowZeros() {
        // The list is taken before the activity starts, so it collects anything the main handler
        // throws while the screen loads.
        List<Throwable> failures = UnitScreens.handlerFailures();
        TestSupport.answer("statsMsaTeachingByAreaCode.json", UnitScreens.fields("totalMember", "0"));
        AreaActivity activity = UnitScreens.start(AreaActivity.class, "AREACODE", "S-2");
        TestSupport.waitUntil(() -> text(activity, R.id.tv_total_headcount).equals("总人数：0"));
        // Comparing against the list's string form puts any caught throwable into the failure
        // message.
        assertEquals("[]", failures.toString());
    }
}

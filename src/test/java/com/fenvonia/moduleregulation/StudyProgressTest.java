/*
 * Opens StudyProgressActivity for a signed-in member and checks the learned hours, lesson totals,
 * the certificate tip and the compulsory course link. The first test reads the default answers.
 * The second swaps in answers with zero requirements and a tip with one space. It collects handler
 * exceptions through UnitScreens.handlerFailures to show that the zero case throws nothing. The
 * local text helper reads a TextView's content, and the @After hook restores UnitScreens.
 */
package com.fenvonia.moduleregulation;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.moduleregulation.activity.CompulsoryCourseActivity;
import com.fenvonia.moduleregulation.activity.StudyProgressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyProgressTest {

    private static String text(StudyProgressActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMembersHoursAndLessonsAndTheirCertificateAddress() {
        TestSupport.signIn("13900000101", "123456");
        Intent start = new Intent().putExtra("PERSONALNAME", "赵红梅").putExtra("USERIMG", "");
        StudyProgressActivity activity = Robolectric.buildActivity(StudyProgressActivity.class, start).setup().get();
        // The wait covers both totals labels, so the assertions that follow read text that is
        // already filled in.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_total_class_number).length() > 0
                && text(activity, R.id.tv_total_class_time).length() > 0);
        assertEquals("赵红梅", text(activity, R.id.tv_name));
        assertEquals("3.2", text(activity, R.id.tv_learning_class_number));
        assertEquals("/10", text(activity, R.id.tv_total_class_number));
        assertEquals("总课时：5", text(activity, R.id.tv_total_class_time));
        assertEquals("已学习课时：5", text(activity, R.id.tv_hours_learned));

        // Clicking inside the poll retries until the tip dialog exists.
        TestSupport.waitUntil(() -> {
            TestSupport.click(activity.findViewById(R.id.rl_training_certificate));
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected address is built from the running server's URL, so it matches whatever port
        // the server was given.
        String address = TestSupport.server().url() + "campus/memberCert.html";
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains(address));
        TestSupport.click(dialog.findViewById(R.id.tv_know));
        // Pressing the button opens the address from the tip as the data of the started intent.
        assertEquals(address, shadowOf(activity).getNextStartedActivity().getDataString());

        TestSupport.click(activity.findViewById(R.id.rl_compulsory_title));
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompulsoryCourseActivity.class.getName(), course.getComponent().getClassName());
        // The position and role ids come from the signed-in member, since the starting intent
        // carries only the name and image.
        assertEquals("1", course.getStringExtra("POSITIONID"));
        assertEquals("r101", course.getStringExtra("MEMBERROLEID"));
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void aPositionWithoutRequirementsAndATipWithOneSpace() {
        TestSupport.signIn("13900000101", "123456");
        // Taken before the activity starts, so exceptions thrown by any response handler during
        // loading are collected.
        List<Throwable> failures = UnitScreens.handlerFailures();
        // With the required times and teaching set to 0, the zero totals must still be shown as /0
        // and a zero total without any handler exception.
        TestSupport.answer("statsMsaMemberTeachingById.json", UnitScreens.fields("learningSeconds", "1080", "requiredTimes", "0"));
        TestSupport.answer("statsMsaMemberPositionTeaching.json", UnitScreens.fields("requiredTeaching", "0"));
        TestSupport.answer("getSysParam.json", UnitScreens.fields("paramValue", "请打开 " + TestSupport.server().url()));
        Intent start = new Intent().putExtra("PERSONALNAME", "赵红梅").putExtra("USERIMG", "");
        StudyProgressActivity activity = Robolectric.buildActivity(StudyProgressActivity.class, start).setup().get();
        TestSupport.waitUntil(() -> text(activity, R.id.tv_total_class_number).equals("/0")
                && text(activity, R.id.tv_total_class_time).equals("总课时：0"));
        // 1080 seconds are 0.3 hours.
        assertEquals("0.3", text(activity, R.id.tv_learning_class_number));
        // An empty list prints as [], so any collected exception would appear in the failure
        // message.
        assertEquals("[]", failures.toString());

        // A tip with one space has no address: its button only closes it.
        TestSupport.waitUntil(() -> {
            TestSupport.click(activity.findViewById(R.id.rl_training_certificate));
            return ShadowDialog.getLatestDialog() != null;
        });
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Checks the supervisor's school screens. SchoolCanteenActivity lists and searches an area's
 * schools and opens SchoolInformationActivity with the school's name and admin id.
 * SchoolInformationActivity shows the canteen count, headcount and average accuracy.
 * SchoolDiningRoomActivity lists a school's canteens and opens DiningRoomActivity with the
 * canteen's id and names. Each test builds its activity from an intent carrying the ids the
 * previous screen passes, and the last test hands its check to
 * UnitScreens.closesItsDialogWithoutPositions before the @After hook restores UnitScreens.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.moduleregulation.activity.DiningRoomActivity;
import com.fenvonia.moduleregulation.activity.SchoolCanteenActivity;
import com.fenvonia.moduleregulation.activity.SchoolDiningRoomActivity;
import com.fenvonia.moduleregulation.activity.SchoolInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.TestSupport.tapRow;
import static com.fenvonia.moduleregulation.UnitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An area's schools, a school's totals and its canteens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SchoolStatisticsTest {

    @Before
    public void signInSupervisor() {
        TestSupport.signIn("13800000002", "123456");
    }

    @Test
    public void searchesTheAreasSchoolsAndOpensOne() {
        Intent intent = new Intent(LCApplication.getInstance(), SchoolCanteenActivity.class).putExtra("areaCode", "S-1");
        SchoolCanteenActivity activity = Robolectric.buildActivity(SchoolCanteenActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_unit);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.et_search)).setText(" 第七 ");
        TestSupport.click(activity.findViewById(R.id.tv_search_btn));
        // Three schools narrow to one, which is then tapped.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        Intent school = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolInformationActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("成都市第七中学", school.getStringExtra("SCHOOLNAME"));
        assertEquals("a3", school.getStringExtra("ADMINID"));
    }

    @Test
    public void schoolShowsItsTotalsAndCanteenCount() {
        Intent intent = new Intent(LCApplication.getInstance(), SchoolInformationActivity.class)
                .putExtra("SCHOOLNAME", "成都市第一中学").putExtra("ADMINID", "a1");
        SchoolInformationActivity activity = Robolectric.buildActivity(SchoolInformationActivity.class, intent).setup().get();
        // The totals label is awaited separately from the canteen count, and only after it is set
        // is the accuracy read without polling.
        TestSupport.waitUntil(() -> text(activity, R.id.tv_dining_room_number).equals("成都市第一中学食堂个数：2"));
        TestSupport.waitUntil(() -> text(activity, R.id.tv_total_headcount).equals("总人数：4"));
        assertEquals("人均正确率：84%", text(activity, R.id.tv_average_accuracy));
    }

    @Test
    public void listsTheSchoolsCanteensAndOpensOne() {
        Intent intent = new Intent(LCApplication.getInstance(), SchoolDiningRoomActivity.class).putExtra("ADMINID", "a1");
        SchoolDiningRoomActivity activity = Robolectric.buildActivity(SchoolDiningRoomActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_unit);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the second canteen, and its extras carry the canteen's id and name plus the
        // school's name.
        tapRow(list, 1);
        Intent canteen = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiningRoomActivity.class.getName(), canteen.getComponent().getClassName());
        assertEquals("u3", canteen.getStringExtra("DININGROOMID"));
        assertEquals("成都市第一中学第二食堂", canteen.getStringExtra("DININGROOMNAME"));
        assertEquals("成都市第一中学", canteen.getStringExtra("SCHOOLNAME"));
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void withoutPositionsTheSchoolsLoadingDialogCloses() {
        UnitScreens.closesItsDialogWithoutPositions(SchoolInformationActivity.class, "ADMINID", "a1");
    }
}

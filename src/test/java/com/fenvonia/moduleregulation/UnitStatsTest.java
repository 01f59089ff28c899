/*
 * Checks the login and learning line charts of UnitStatsActivity for unit u1. Before each test the
 * default time zone is switched to GMT+8, and afterwards the zone captured at construction is put
 * back. One test reads the seven daily points of both charts. The other picks today in the date
 * picker and expects 24 hourly points.
 */
package com.fenvonia.moduleregulation;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.fenvonia.TestSupport;
import com.fenvonia.moduleregulation.activity.UnitStatsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UnitStatsTest {

    private final TimeZone zone = TimeZone.getDefault();

    /** The screen counts days in GMT+8, as the phones it is made for do. */
    @Before
    public void inChina() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void back() {
        TimeZone.setDefault(zone);
    }

    /**
     * Reads only the first data set's Y values. getData() must be non-null, which is why every
     * wait checks it first.
     */
    private static List<Float> counts(LineChart chart) {
        List<Float> counts = new ArrayList<>();
        for (Entry entry : chart.getData().getDataSets().get(0).getValues()) {
            counts.add(entry.getY());
        }
        return counts;
    }

    @Test
    public void theLastSevenDaysAreChartedFromTheUnitsActivity() {
        TestSupport.signIn("13900000101", "123456");
        UnitStatsActivity activity = UnitScreens.start(UnitStatsActivity.class, "id", "u1");
        LineChart login = activity.findViewById(R.id.linechart_stats_login);
        LineChart learning = activity.findViewById(R.id.linechart_stats_learning);
        // The two charts fill independently, so the test waits for both before asserting either.
        TestSupport.waitUntil(() -> login.getData() != null && learning.getData() != null);
        assertEquals(Arrays.asList(9f, 9f, 9f, 9f, 14f, 9f, 9f), counts(login));
        assertEquals(Arrays.asList(6f, 9f, 4f, 11f, 6f, 9f, 4f), counts(learning));
    }

    @Test
    public void oneDayIsChartedByTheHour() {
        TestSupport.signIn("13900000101", "123456");
        UnitStatsActivity activity = UnitScreens.start(UnitStatsActivity.class, "id", "u1");
        TestSupport.click(activity.findViewById(R.id.ll_start_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Calendar.getInstance uses the GMT+8 default set in @Before, so "today" is the same day
        // the screen counts in. Calendar.MONTH is zero-based, as updateDate expects.
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        TestSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.click(activity.findViewById(R.id.tv_stats));
        LineChart login = activity.findViewById(R.id.linechart_stats_login);
        // The seven-day data may already be on the chart from the first load, so the test waits
        // for 24 entries, one per hour, and not just for non-null data.
        TestSupport.waitUntil(() -> login.getData() != null && counts(login).size() == 24);
        // Index 10 is hour 10, which the formatter below labels "10时".
        assertEquals(Float.valueOf(3f), counts(login).get(10));
        assertEquals("10时", login.getXAxis().getValueFormatter().getFormattedValue(10f, null));
    }
}

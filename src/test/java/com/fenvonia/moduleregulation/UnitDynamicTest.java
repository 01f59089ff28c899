/*
 * Opens UnitDynamicActivity for unit u1 as a supervisor and reads its two fragments' lists in
 * turn. The member changes come first, newest first. After switching tabs come the unit changes,
 * which page from 21 to 23 items when scrolled to the end. The fragments are looked up by index,
 * so the member fragment must be first and the unit fragment second in the manager.
 */
package com.fenvonia.moduleregulation;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.moduleregulation.activity.UnitDynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UnitDynamicTest {

    @Test
    public void memberAndUnitChangesAreListedNewestFirstAndPaged() {
        TestSupport.signIn("13800000002", "123456");
        UnitDynamicActivity activity = UnitScreens.start(UnitDynamicActivity.class, "id", "u1");
        RecyclerView members = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_unit_dynamic);
        TestSupport.waitUntil(() -> members.getAdapter().getItemCount() == 7);
        // Position 0 holds the newest change, so its text must be the latest member event.
        assertEquals("程强加入本单位", ((TextView) members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());

        TestSupport.click(activity.findViewById(R.id.tv_unit_dynamic_unit));
        RecyclerView units = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_unit_dynamic);
        TestSupport.waitUntil(() -> units.getAdapter().getItemCount() == 21);
        TestSupport.scrollToEnd(units);
        TestSupport.waitUntil(() -> units.getAdapter().getItemCount() == 23);
    }
}

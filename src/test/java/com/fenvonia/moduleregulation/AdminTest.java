/*
 * Walks a supervisor from the list of supervised administrations to one administration's totals.
 * From there it goes to that administration's members with unfinished learning, and then to the
 * detail of one member. Each screen is started with UnitScreens.start from the Intent the screen
 * before it sent. Each screen waits with TestSupport.waitUntil or waitForText, because its data
 * arrives from TestSupport's server after setup.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvonia.TestSupport;
import com.fenvonia.moduleregulation.activity.AdminActivity;
import com.fenvonia.moduleregulation.activity.AdminDetailActivity;
import com.fenvonia.moduleregulation.activity.AdminMembersActivity;
import com.fenvonia.moduleregulation.activity.MineAdminIndividualDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.moduleregulation.UnitScreens.start;
import static com.fenvonia.moduleregulation.UnitScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    @Test
    public void aSupervisedAdministrationsTotalsLeadToItsUnfinishedMembers() {
        TestSupport.signIn("13800000002", "123456");
        AdminActivity admins = start(AdminActivity.class);
        RecyclerView list = admins.findViewById(R.id.rv_admin);
        // The list fills asynchronously, so the test polls until both administrations are in the
        // adapter.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        TestSupport.tapRow(list, 0);
        Intent intent = shadowOf(admins).getNextStartedActivity();
        assertEquals("a12", intent.getStringExtra("adminId"));
        // The tapped row passes both its own id and a class administration id, and the detail
        // screen is started from this same Intent.
        assertEquals("460", intent.getStringExtra("classAdminId"));

        AdminDetailActivity detail = start(AdminDetailActivity.class, intent);
        waitForText(detail, R.id.tv_total_member, "人员统计:7人");
        waitForText(detail, R.id.tv_count_unfinished, "未完成学习人数:5人");
        // Tapping the unfinished row opens the member list with whatever extras the detail screen
        // adds.
        TestSupport.click(detail.findViewById(R.id.rl_unfinished));
        intent = shadowOf(detail).getNextStartedActivity();

        AdminMembersActivity members = start(AdminMembersActivity.class, intent);
        // The member list shows the administration's name without waiting, so it is already set
        // when setup ends.
        assertEquals("成都市食品生产监管中心", UnitScreens.text(members, R.id.tv_admin));
        RecyclerView rows = members.findViewById(R.id.rv_member_list);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 6);
        TestSupport.tapRow(rows, 0);
        intent = shadowOf(members).getNextStartedActivity();
        assertEquals(MineAdminIndividualDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The member row passes its role id and its name, and the member detail screen is started
        // from that Intent.
        assertEquals("r171", intent.getStringExtra("memberRoleId"));
        assertEquals("蔡芳", intent.getStringExtra("name"));

        // Her detail counts the lessons of a12's record, as the list does.
        MineAdminIndividualDetailActivity detailOfMember = start(MineAdminIndividualDetailActivity.class, intent);
        waitForText(detailOfMember, R.id.tv_unfinished_count, "未学习课时：2");
    }
}

/*
 * Covers the unit screens a supervisor or a unit manager reaches. The list of catering enterprises
 * is paged and searchable. A unit's detail shows its yearly totals and a follow toggle. The
 * unfinished and total member lists offer search and position tabs, special-licence units have
 * their own member list, and a manager sees their own unit. Screens are started with
 * UnitScreens.start, either from an Intent a previous screen sent or from extra key-value pairs,
 * and data is awaited with waitUntil or waitForText. The follow test also reads the server's units
 * table to confirm the stored change, and restore() runs UnitScreens.restore after each test.
 */
package com.fenvonia.moduleregulation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.moduleregulation.activity.DepartmentDetailActivity;
import com.fenvonia.moduleregulation.activity.DepartmentListActivity;
import com.fenvonia.moduleregulation.activity.DepartmentManageActivity;
import com.fenvonia.moduleregulation.activity.DepartmentMembersActivity;
import com.fenvonia.moduleregulation.activity.SpecialDepartmentMembersActivity;
import com.fenvonia.moduleregulation.activity.TotalMemberListActivity;
import com.fenvonia.moduleregulation.activity.UnfinishedMemberListActivity;
import com.fenvonia.moduleregulation.activity.UnitDynamicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.moduleregulation.UnitScreens.start;
import static com.fenvonia.moduleregulation.UnitScreens.text;
import static com.fenvonia.moduleregulation.UnitScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DepartmentTest {

    @Test
    public void cateringEnterprisesArePagedSearchedAndOpened() {
        TestSupport.signIn("13800000002", "123456");
        DepartmentListActivity activity = start(DepartmentListActivity.class,
                new Intent(LCApplication.getInstance(), DepartmentListActivity.class).putExtra("type", 1));
        RecyclerView list = activity.findViewById(R.id.rv_unit);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // The first page holds 20 units, and scrolling to the end fetches the rest, 23 in all.
        TestSupport.scrollToEnd(list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 23);

        ((EditText) activity.findViewById(R.id.et_search)).setText("树德中学第一");
        TestSupport.click(activity.findViewById(R.id.tv_search_btn));
        // Searching replaces the list with the one matching unit, and tapping that unit opens its
        // detail with id u2.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.tapRow(list, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepartmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u2", detail.getStringExtra("id"));
    }

    @After
    public void restore() {
        UnitScreens.restore();
    }

    @Test
    public void enterprisePagesMissedForNoNetworkOrAnErrorAreAskedForAgain() {
        TestSupport.signIn("13800000002", "123456");
        RecyclerView list = start(DepartmentListActivity.class, new Intent().putExtra("type", 1)).findViewById(R.id.rv_unit);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // The first attempt to load more runs with no network, and the next listUnit answer fails
        // once. The list must still reach 23, the same total that online paging gives.
        TestSupport.scrollToEndOffline(list);
        TestSupport.answer("listUnit.json", TestSupport.failingOnce());
        TestSupport.pageUntil(list, 23);
    }

    @Test
    public void detailShowsTheYearsTotalsAndRecordsAFollow() {
        TestSupport.signIn("13800000002", "123456");
        DepartmentDetailActivity activity = start(DepartmentDetailActivity.class, "id", "u3");
        waitForText(activity, R.id.tv_total_member, "人员统计:2人");
        // The label must first show the not-followed text before the toggle is tried.
        waitForText(activity, R.id.tv_attention, "关注");
        waitForText(activity, R.id.tv_unit_name, "成都市第一中学第二食堂");

        // Each tap flips the follow state on the server: the attention field for u3 in the units
        // table goes to 1, then back to 0, and the label flips with it.
        TestSupport.click(activity.findViewById(R.id.tv_attention));
        waitForText(activity, R.id.tv_attention, "取消关注");
        assertEquals("1", TestSupport.server().data.find("units", "unitId", "u3").get("attention").getAsString());
        TestSupport.click(activity.findViewById(R.id.tv_attention));
        waitForText(activity, R.id.tv_attention, "关注");
        assertEquals("0", TestSupport.server().data.find("units", "unitId", "u3").get("attention").getAsString());

        TestSupport.click(activity.findViewById(R.id.rl_unit_dynamic));
        assertEquals(UnitDynamicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unfinishedCountAndMembersAgree() {
        TestSupport.signIn("13800000002", "123456");
        DepartmentDetailActivity detail = start(DepartmentDetailActivity.class, "id", "u1");
        // The detail shows 22 unfinished, and the member list below must report the same 22.
        waitForText(detail, R.id.tv_count_unfinished, "未完成学习人数:22人");
        assertEquals("学员人数:3人", text(detail, R.id.tv_cert_member));
        assertEquals("人均学习时长:1小时50分钟", text(detail, R.id.tv_learning_times));
        TestSupport.click(detail.findViewById(R.id.rl_unfinished));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DepartmentMembersActivity.class.getName(), intent.getComponent().getClassName());

        DepartmentMembersActivity members = start(DepartmentMembersActivity.class, intent);
        waitForText(members, R.id.tv_member_count, "共22人");
        ((EditText) members.findViewById(R.id.et_search)).setText("梁敏");
        TestSupport.click(members.findViewById(R.id.tv_search_btn));
        // Search results go into a separate RecyclerView whose adapter stays null until the first
        // search, which is why the poll checks for null first.
        RecyclerView hits = members.findViewById(R.id.rv_search);
        TestSupport.waitUntil(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() == 2);
        // While search results show, the normal member layout is hidden with GONE.
        assertEquals(View.GONE, members.findViewById(R.id.ll_member).getVisibility());
    }

    @Test
    public void aUnitsMembersTabListsThoseOfItsPosition() {
        TestSupport.signIn("13800000002", "123456");
        // from=total with id u2 lists all five members of the unit. Tapping the second tab,
        // labelled with a position, narrows the count to that position's three members.
        DepartmentMembersActivity members = start(DepartmentMembersActivity.class, "from", "total", "id", "u2");
        waitForText(members, R.id.tv_member_count, "共5人");
        TestSupport.waitUntil(() -> "操作工".equals(text(members, R.id.tv_2)));
        TestSupport.click(members.findViewById(R.id.tv_2));
        waitForText(members, R.id.tv_member_count, "共3人");
    }

    @Test
    public void theSpecialLicencesListApartWithTheCount() {
        TestSupport.signIn("13800000002", "123456");
        DepartmentDetailActivity detail = start(DepartmentDetailActivity.class, "id", "u24", "statsYear", "2019");
        // For statsYear 2019, unit u24 shows its licence number and two unfinished members.
        waitForText(detail, R.id.tv_license_number, "JD23101140001");
        waitForText(detail, R.id.tv_count_unfinished, "未完成学习人数:2人");
        TestSupport.click(detail.findViewById(R.id.rl_unfinished));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // This unit's unfinished row opens SpecialDepartmentMembersActivity, not
        // DepartmentMembersActivity.
        assertEquals(SpecialDepartmentMembersActivity.class.getName(), intent.getComponent().getClassName());

        SpecialDepartmentMembersActivity members = start(SpecialDepartmentMembersActivity.class, intent);
        // The count label is already set when setup ends, while the list adapter is polled until
        // it holds 3 items for these 2 members.
        assertEquals("共2人", text(members, R.id.tv_member_list_count));
        RecyclerView list = members.findViewById(R.id.rv_member_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theOwnUnitOpensItsMemberLists() {
        // This sign-in is a unit manager whose own unit, u1, has 25 members.
        TestSupport.signIn("13900000101", "123456");
        DepartmentManageActivity manage = start(DepartmentManageActivity.class);
        waitForText(manage, R.id.tv_total_member, "单位总人数:25人");
        waitForText(manage, R.id.tv_unit_name, "成都市第一中学第一食堂");
        TestSupport.click(manage.findViewById(R.id.rl_total));
        Intent total = shadowOf(manage).getNextStartedActivity();
        assertEquals(TotalMemberListActivity.class.getName(), total.getComponent().getClassName());
        assertEquals("u1", total.getStringExtra("id"));
        // Both rows start activities, and the Intent sent by the unfinished row is then used to
        // open its list.
        TestSupport.click(manage.findViewById(R.id.rl_unfinished));
        Intent unfinished = shadowOf(manage).getNextStartedActivity();
        assertEquals(UnfinishedMemberListActivity.class.getName(), unfinished.getComponent().getClassName());

        UnfinishedMemberListActivity list = start(UnfinishedMemberListActivity.class, unfinished);
        RecyclerView rows = list.findViewById(R.id.rv_member_list);
        // The list shows 21 items on the first page, then 23 once the end is reached and the next
        // page arrives.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 21);
        TestSupport.scrollToEnd(rows);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 23);
    }
}

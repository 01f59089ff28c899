/*
 * Reuses the paged member list of TotalMemberListActivity and only replaces its count text with
 * the count extra.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fenvonia.moduleregulation.R;

/**
 * The member lists of the units that DepartmentDetailActivity names apart by licence number: the
 * list of TotalMemberListActivity under the count that the detail screen showed (extra count).
 */
public class SpecialDepartmentMembersActivity extends TotalMemberListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because the parent sets the layout that holds tv_member_list_count.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_member_list_count)).setText("共" + getIntent().getStringExtra("count") + "人");
    }
}

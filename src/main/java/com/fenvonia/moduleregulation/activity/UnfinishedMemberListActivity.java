package com.fenvonia.moduleregulation.activity;

/**
 * The signed-in unit's members with unlearned lessons in statsYear (DepartmentManageActivity sends
 * from "unfinished", id and statsYear): the unfinished list of TotalMemberListActivity.
 */
public class UnfinishedMemberListActivity extends TotalMemberListActivity {
}

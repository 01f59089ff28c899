package com.fenvonia.moduleregulation.bean;

/**
 * Response of listAdminUnfinishedMember: the same shape as listUnfinishedMember's, for an
 * administration's members.
 */
public class ListAdminUnfinishedMemberBean extends ListUnfinishedMemberBean {
}

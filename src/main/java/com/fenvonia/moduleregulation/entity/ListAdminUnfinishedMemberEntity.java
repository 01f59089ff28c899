package com.fenvonia.moduleregulation.entity;

/**
 * Asks for an administration's members with unlearned lessons.
 */
public class ListAdminUnfinishedMemberEntity {

}

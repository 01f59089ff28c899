package com.fenvonia.moduleregulation.entity;

/**
 * Asks for an administration's members.
 */
public class ListAdminMemberEntity {

}

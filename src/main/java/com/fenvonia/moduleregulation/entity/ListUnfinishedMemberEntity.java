package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a unit's members with unlearned lessons.
 */
public class ListUnfinishedMemberEntity {

}

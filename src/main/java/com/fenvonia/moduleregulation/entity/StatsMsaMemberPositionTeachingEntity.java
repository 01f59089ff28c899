/*
 * Groups a member id, a position id and a year key as three strings; the accessors only store and
 * return them, with no checks, and any field left unset stays null.
 */
package com.fenvonia.moduleregulation.entity;

public class StatsMsaMemberPositionTeachingEntity {
    private String memberRoleId, positionId, classAdminId;

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }
}

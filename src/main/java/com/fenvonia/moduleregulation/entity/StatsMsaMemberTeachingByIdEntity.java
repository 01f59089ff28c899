/*
 * Pairs a position (category) id with a member id as two strings; the accessors store and return
 * them unchanged, and either stays null until it is set.
 */
package com.fenvonia.moduleregulation.entity;

public class StatsMsaMemberTeachingByIdEntity {
    /**
     * positionId   分类
     * memberRoleId   成员id
     */
    private String positionId, memberRoleId;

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
}

/*
 * Carries the year key, send type, member id and position id as strings through plain getters and
 * setters. Nothing here restricts sendType to the two documented codes, and any field left unset
 * stays null.
 */
package com.fenvonia.moduleregulation.entity;

public class ListMsaGatherAndTeachingRefEntity {
    /**
     * classAdminId   年度主键
     * sendType   发送类型：0-给个人或本人，1-给选中列表部门
     * memberRoleId   成员id
     */
    private String classAdminId,sendType,memberRoleId, positionId;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}

/*
 * Carries position, send type, year key and an id as four strings behind plain getters and
 * setters. No field is checked or given a default, so a field never set reads back as null.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 统计单位报名人数 实体
 */

public class StatsMsaTeachingByIdEntity {

    /**
     * positionId   分类
     * sendType   发送类型：0-给个人或本人，1-给选中列表部门
     * classAdminId   年度主键
     * id   成员id
     */
    private String positionId, sendType, classAdminId, id;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

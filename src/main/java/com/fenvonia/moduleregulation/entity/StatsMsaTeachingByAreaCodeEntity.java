/*
 * Holds area code, position, send type, year key and admin id as five strings with plain accessors
 * and no validation. The send type is documented as "0" or "1", but the setter stores whatever
 * string it is given.
 */
package com.fenvonia.moduleregulation.entity;

public class StatsMsaTeachingByAreaCodeEntity {

    /**
     * areaCode   区编码
     * positionId   分类
     * sendType   发送类型：0-给个人或本人，1-给选中列表部门
     * classAdminId   年度主键
     * adminId   成员id
     */
    private String areaCode, positionId,sendType,classAdminId,adminId;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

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

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }
}

/*
 * Carries three string identifiers, the year record key, the year and the member id, through plain
 * getters and setters with no checks, so an unset field stays null.
 */
package com.fenvonia.moduleregulation.entity;

public class ListGatherAndTeachingRefAdminEntity {
    /**
     * classAdminId   年度主键
     * statsYear   年份
     * memberRoleId   成员id
     */
    private String classAdminId,statsYear,memberRoleId;

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public String getStatsYear() {
        return statsYear;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }
}

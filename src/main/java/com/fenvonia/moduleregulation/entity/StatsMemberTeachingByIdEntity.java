/*
 * Request body for one member's yearly figures, naming the member by id and role id together with
 * the year, all as text.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a member's yearly totals; id is the member's id.
 */
public class StatsMemberTeachingByIdEntity {

    private String id;
    private String memberRoleId;
    private String statsYear;

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }
}

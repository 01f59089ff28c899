/*
 * Request body naming a member by id and role, a year and the administration's yearly record, each
 * as text set through a setter.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a member's yearly totals under an administration's yearly record.
 */
public class StatsAdminMemberTeachingByIdEntity {

    private String id;
    private String memberRoleId;
    private String statsYear;
    /**
     * Ties the request to one administration record, in addition to the member's own id and the
     * year.
     */
    private String classAdminId;

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }
}

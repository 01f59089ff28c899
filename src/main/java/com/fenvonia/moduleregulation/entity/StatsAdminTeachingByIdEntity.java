/*
 * Request body with the administration's record id, an id and a year, each as text written by its
 * setter.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for an administration's yearly totals.
 */
public class StatsAdminTeachingByIdEntity {

    private String classAdminId;
    private String id;
    private String statsYear;

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }
}

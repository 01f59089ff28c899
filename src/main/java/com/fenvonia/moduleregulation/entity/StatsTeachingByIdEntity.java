/*
 * Request body with a unit id and a year, both text and write-only.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a unit's yearly totals.
 */
public class StatsTeachingByIdEntity {

    private String id;
    private String statsYear;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }
}

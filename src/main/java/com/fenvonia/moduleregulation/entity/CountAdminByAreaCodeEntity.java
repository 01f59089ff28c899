/*
 * Request body for counting an area's administrations; both fields are written through setters,
 * and the class has no getters.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Counts the administrations (schools, type "20") of an area.
 */
public class CountAdminByAreaCodeEntity {

    private String type;
    private String areaCode;

    public void setType(String type) {
        this.type = type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}

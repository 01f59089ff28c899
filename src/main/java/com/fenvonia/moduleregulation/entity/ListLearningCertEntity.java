/*
 * Request body with one text unit id, written only by its setter.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a unit's (canteen's) certificates.
 */
public class ListLearningCertEntity {

    private String unitId;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}

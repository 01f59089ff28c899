/*
 * Request body holding one administration id, written by its setter; the class has no getter.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Counts an administration's (school's) canteens.
 */
public class CountUnitByIdEntity {

    private String adminId;

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }
}

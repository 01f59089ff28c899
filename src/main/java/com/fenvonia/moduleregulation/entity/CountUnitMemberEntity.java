/*
 * Request body holding one canteen's unit id, written only by its setter.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Counts a canteen's members; id is the canteen's unit id.
 */
public class CountUnitMemberEntity {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

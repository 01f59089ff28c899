/*
 * Request body with a single unit id, write-only through its setter.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for one unit by its id.
 */
public class GetUnitByIdEntity {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

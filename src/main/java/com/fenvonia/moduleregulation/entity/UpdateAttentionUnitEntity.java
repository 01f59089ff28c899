/*
 * Request body with one text unit id; the same request both follows and unfollows.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Follows the unit, or unfollows it when it is followed already.
 */
public class UpdateAttentionUnitEntity {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

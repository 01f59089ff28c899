/*
 * Request body carrying a list of administration ids. The setter stores the caller's list itself,
 * not a copy.
 */
package com.fenvonia.moduleregulation.entity;

import java.util.List;

/**
 * Asks for the administrations with these ids.
 */
public class ListAdminEntity {

    private List<String> idList;

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}

/*
 * Request body for a name search within one area's administrations; its three text fields are
 * written by setters and have no getters.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Searches an area's administrations (schools, type "20") by name.
 */
public class ListAdminByAreaCodeEntity {

    private String searchText;
    private String type;
    private String areaCode;

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}

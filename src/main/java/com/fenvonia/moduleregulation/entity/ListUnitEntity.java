/*
 * Request body for a paged name search of enterprises; all four fields are text and written only
 * by setters.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Searches the enterprises of one unitType ("7" production, "4" catering) by name, one page at a time.
 */
public class ListUnitEntity {

    private String curPageNo;
    private String pageSize;
    private String searchText;
    /**
     * A text code such as "7" or "4"; this class does not check the value.
     */
    private String unitType;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}

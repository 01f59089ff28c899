/*
 * Request body for a paged member search within one unit; all five fields are text and written by
 * setters.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Searches a unit's members by name or phone, one page at a time; id is the unit's id. positionId,
 * when set, keeps the members of that position.
 */
public class ListMemberEntity {

    private String id;
    private String pageSize;
    /**
     * Page number as text; a caller converts an int with String.valueOf.
     */
    private String curPageNo;
    private String searchText;
    /**
     * Not initialized, so it stays null unless setPositionId is called.
     */
    private String positionId;

    public void setId(String id) {
        this.id = id;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}

/*
 * Carries the page number and page size, as strings, with a type and a position id, as the request
 * body of listPlatformGatherV2; nothing in this class reads them back.
 */
package com.fenvonia.modulecourse.entity;

/**
 * Request of listPlatformGatherV2: a page of the class courses by type (and position).
 */
public class ListPlatformGatherV2Entity {

    private String curPageNo;
    private String pageSize;
    private String type;
    private String positionId;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}

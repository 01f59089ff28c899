/*
 * Carries the page number and page size, as strings, with a class admin id and a position id, as
 * the request body of listGatherRef; the fields are only set in this class.
 */
package com.fenvonia.modulecourse.entity;

/**
 * Request of listGatherRef: a page of the member's class courses.
 */
public class ListGatherRefEntity {

    private String curPageNo;
    private String pageSize;
    private String classAdminId;
    private String positionId;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}

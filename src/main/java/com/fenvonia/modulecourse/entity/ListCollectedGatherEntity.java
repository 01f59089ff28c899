/*
 * Carries the page number, page size and a type, all as strings, as the request body of
 * listCollectedGather; the fields are only set here.
 */
package com.fenvonia.modulecourse.entity;

/**
 * Request of listCollectedGather: a page of the member's collected courses.
 */
public class ListCollectedGatherEntity {

    private String curPageNo;
    private String pageSize;
    private String type;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}

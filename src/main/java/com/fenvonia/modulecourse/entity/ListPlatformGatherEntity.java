/*
 * Carries the page number and page size, as strings, with a type and a learning type, as the
 * request body of listPlatformGather; nothing in this class reads them back.
 */
package com.fenvonia.modulecourse.entity;

/**
 * Request of listPlatformGather: a page of the platform's courses.
 */
public class ListPlatformGatherEntity {

    private String curPageNo;
    private String pageSize;
    private String type;
    private String learningType;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLearningType(String learningType) {
        this.learningType = learningType;
    }
}

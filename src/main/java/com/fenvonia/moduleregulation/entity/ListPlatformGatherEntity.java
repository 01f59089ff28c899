package com.fenvonia.moduleregulation.entity;

/**
 * Asks for one page of the platform's courses of a type.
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

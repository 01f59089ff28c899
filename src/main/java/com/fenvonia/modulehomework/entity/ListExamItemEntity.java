/*
 * Carries the exam id and the page to fetch of its items.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of listExamItem.json: a page of an exam's items.
 */
public class ListExamItemEntity {

    /**
     * Page number and page size are both sent as strings.
     */
    private String curPageNo;
    private String pageSize;
    private String examId;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}

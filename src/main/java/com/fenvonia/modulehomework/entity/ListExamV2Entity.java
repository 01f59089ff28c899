/*
 * Carries a category id with the page number and page size, all of them strings.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of listExamV2.json: a page of a category's exams.
 */
public class ListExamV2Entity {

    /**
     * Numbers given as text, for example "1" and "10".
     */
    private String curPageNo;
    private String pageSize;
    private String categoryId;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}

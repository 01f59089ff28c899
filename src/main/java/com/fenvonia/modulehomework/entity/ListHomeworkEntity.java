/*
 * Carries the page number and size and the latest-or-past choice as strings.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of listHomework.json: a page of homework, status "0" latest, "1" past.
 */
public class ListHomeworkEntity {

    private String curPageNo;
    private String pageSize;
    /**
     * These values choose which list to fetch and differ in meaning from HomeworkVoListBean's
     * status.
     */
    private String status;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

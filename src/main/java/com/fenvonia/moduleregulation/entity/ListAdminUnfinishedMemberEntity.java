/*
 * Five text fields, all written by setters: the administration id, the yearly record's two keys
 * and the paging pair.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for an administration's members with unlearned lessons of the yearly record (classAdminId,
 * statsYear), one page at a time.
 */
public class ListAdminUnfinishedMemberEntity {

    private String id;
    private String classAdminId;
    /**
     * A year as text; an int year goes in through String.valueOf.
     */
    private String statsYear;
    private String curPageNo;
    private String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Request body for one page of an administration's members.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for an administration's members, one page at a time; id is the administration's id.
 */
public class ListAdminMemberEntity {

    private String id;
    /**
     * Page number and page size are text, so a caller turns ints into them with String.valueOf.
     */
    private String curPageNo;
    private String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Holds the query for members who have not finished enrollment: the assessment id, page size and
 * page number, plus optional search text, position and year key. All six are strings with plain
 * accessors, so paging goes in as text such as "20" and "1", and unset fields stay null.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 未完成成员报名
 */

public class ListMsaUnfinishedMemberEntity {

    /**
     * id   培训考核主键
     * pageSize   每页条数
     * curPageNo   当前页码
     */
    private String id, pageSize, curPageNo, searchText, positionId, classAdminId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }
}

/*
 * Holds the scoring list filter: area, search text, position, admin, school unit, whether the
 * target is met, and paging. Every field is a string with a plain getter and setter, and unset
 * fields stay null, so a caller fills in only the filters it needs.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 记分管理列表筛选
 */

public class ListMemberMeetExamEntity {


    private String areaCode;
    private String searchText;
    private String positionId;
    private String adminId;
    /**
     * Stored as text rather than a boolean; which values count is decided by whoever reads this
     * object.
     */
    private String isAchieve;//是否达标
    /**
     * Paging values are strings too, for example "10" rows on page "1".
     */
    private String pageSize;
    private String curPageNo;
    private String unitId;//所属学校

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getIsAchieve() {
        return isAchieve;
    }

    public void setIsAchieve(String isAchieve) {
        this.isAchieve = isAchieve;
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

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}

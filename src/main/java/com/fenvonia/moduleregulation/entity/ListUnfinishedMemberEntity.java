/*
 * Request body with six text fields: the unit id, the year, two optional narrowing values and the
 * paging pair.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a unit's members with unlearned lessons in statsYear, one page at a time; positionId and
 * searchText (name or phone) narrow the list when set.
 */
public class ListUnfinishedMemberEntity {

    private String id;
    /**
     * Year as text; convert an int with String.valueOf.
     */
    private String statsYear;
    /**
     * Optional: without a setter call it stays null, and the same holds for searchText.
     */
    private String positionId;
    private String searchText;
    private String curPageNo;
    /**
     * Page size as text, for example "20" as in the unit change list.
     */
    private String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

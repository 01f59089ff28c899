/*
 * Request body that UnitDynamicUnitFragment fills for each page of change history: the unit id,
 * the kind, the page number and a page size of "20".
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a unit's change history, newest first, one page at a time; type is "unit" for changes of
 * the unit itself, "member" for changes of its members.
 */
public class ListUnitDynamicEntity {

    private String id;
    /**
     * Set from the fragment's type(), which UnitDynamicMemberFragment overrides.
     */
    private String type;
    private String curPageNo;
    private String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

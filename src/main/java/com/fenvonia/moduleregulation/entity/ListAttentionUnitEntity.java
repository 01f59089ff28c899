/*
 * Holds the parameters of a paged query over attention units: an id list, page size, page number
 * and a type taking one of the two constants below. Every value is a string, so page 2 is stored
 * as "2", and nothing here checks any of them.
 */
package com.fenvonia.moduleregulation.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ListAttentionUnitEntity {
    /**
     * Type value for units the user added; SYSTEM below marks system-recommended ones.
     */
    public static final String USER = "0";//用户自己添加
    public static final String SYSTEM = "1";//系统推荐

    /**
     * Retained only in source, this annotation declares no members and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{};

    private List<String> idList;
    private String pageSize;
    private String curPageNo;
    private String type;

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

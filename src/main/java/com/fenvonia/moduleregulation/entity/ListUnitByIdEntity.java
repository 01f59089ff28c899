/*
 * Carries the search keyword and admin id used when adding attention units for a member; both are
 * plain strings with no checks here, so the required non-null rule rests with the caller.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 修改教学功能给成员添加关注单位 实体
 */

public class ListUnitByIdEntity {

    /**
     * "searchText": "", // not null  搜索关键字
     * "adminId": "" // not null  管理员id
     */
    private String searchText,adminId;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}

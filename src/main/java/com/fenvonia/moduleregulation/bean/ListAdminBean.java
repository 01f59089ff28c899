/*
 * Holds listAdmin's answer as read-only fields with getters only; any absent field stays null.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listAdmin: resultCd and the administrations asked for in adminList.
 */
public class ListAdminBean {

    private String resultCd;
    /**
     * Null, not empty, when the response has no adminList.
     */
    private List<AdminListBean> adminList;

    public String getResultCd() {
        return resultCd;
    }

    public List<AdminListBean> getAdminList() {
        return adminList;
    }

    /**
     * One administration. type "1" or "11" picks the yearly record (460 or 513).
     */
    public static class AdminListBean {

        private String imageId;
        private String name;
        private String manager;
        private String adminId;
        /**
         * Kept as text, so the values in the note above are matched as strings, not numbers.
         */
        private String type;

        public String getImageId() {
            return imageId;
        }

        public String getName() {
            return name;
        }

        public String getManager() {
            return manager;
        }

        public String getAdminId() {
            return adminId;
        }

        public String getType() {
            return type;
        }
    }
}

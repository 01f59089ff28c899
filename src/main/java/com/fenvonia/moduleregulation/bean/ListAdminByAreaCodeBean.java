/*
 * Carries a result code and a list of school records, each record a ListSchoolBean of ten string
 * fields with plain getters and setters. Nothing is checked or converted on the way in or out, so
 * dates, flags and ids come back as whatever text was set, and any field never set reads null.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListAdminByAreaCodeBean {

    private String resultCd;
    /**
     * getListSchool returns this same list object, not a copy, so changes made through it show up
     * in the bean.
     */
    private List<ListSchoolBean> listSchool;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public List<ListSchoolBean> getListSchool() {
        return listSchool;
    }

    public void setListSchool(List<ListSchoolBean> listSchool) {
        this.listSchool = listSchool;
    }

    /**
     * Static, so records are created without an enclosing ListAdminByAreaCodeBean and can be held
     * on their own.
     */
    public static class ListSchoolBean {

        private String name;
        private String type;
        private String manager;
        /**
         * Kept as text; any date handling must parse it first, since string comparison orders by
         * characters.
         */
        private String updateTime;
        private String areaCode;
        private String adminId;
        /**
         * A string, so testing it means comparing text; this class accepts any value, null
         * included.
         */
        private String isValid;
        private String imageId;
        private String updateUserid;
        private String adminDesc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getAdminDesc() {
            return adminDesc;
        }

        public void setAdminDesc(String adminDesc) {
            this.adminDesc = adminDesc;
        }
    }
}

/*
 * Holds a result code, a count and a list of members, each a MemberListBean of seven string
 * fields. count is a separate field from the list, so nothing here keeps it equal to
 * memberList.size().
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListMemberMeetExamBean {

    private String count;
    private String resultCd;
    /**
     * Null until set; getMemberList hands back the same list, so callers must check for null, and
     * any change to the list alters the bean.
     */
    private List<MemberListBean> memberList;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public static class MemberListBean {

        /**
         * MemberListBean is static and plain, with no checks, so identifiers such as memberRoleId
         * and positionId are free text here.
         */
        private String memberRoleId;

        private String memberName;
        private String positionId;
        private String adminName;
        /**
         * A string flag, not a boolean; code testing it must compare text and handle null.
         */
        private String isAchieve;
        private String imageId;
        private String loginPhone;

        public String getMemberRoleId() {
            return memberRoleId;
        }

        public void setMemberRoleId(String memberRoleId) {
            this.memberRoleId = memberRoleId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getIsAchieve() {
            return isAchieve;
        }

        public void setIsAchieve(String isAchieve) {
            this.isAchieve = isAchieve;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }
    }
}

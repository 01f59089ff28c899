/*
 * Holds listMsaUnfinishedMember's answer read-only. It shares no type with ListMemberBean or
 * ListUnfinishedMemberBean, so code reading those cannot cast it to them.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listMsaUnfinishedMember: resultCd and one page of members with unlearned lessons.
 */
public class ListMsaUnfinishedMemberBean {

    private String resultCd;
    private List<MemberListBean> memberList;

    public String getResultCd() {
        return resultCd;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * One member and the number of lessons they have not learned (countUnfinished).
     */
    public static class MemberListBean {

        /**
         * Its own MemberListBean, a different class from ListMemberBean.MemberListBean though
         * named alike: it adds countUnfinished and has no imageId.
         */
        private String name;
        private String phone;
        /**
         * Kept as text, so it must be parsed before any arithmetic, and it may be null.
         */
        private String countUnfinished;
        private String unitName;
        private String memberRoleId;
        private String positionId;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountUnfinished() {
            return countUnfinished;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getMemberRoleId() {
            return memberRoleId;
        }

        public String getPositionId() {
            return positionId;
        }
    }
}

/*
 * Carries the listUnfinishedMember answer: a text result code and a list of member entries. Each
 * entry holds a count of unlearned lessons, an image id, a name, a phone and a role id.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listUnfinishedMember: resultCd and one page of a unit's members with unlearned lessons.
 */
public class ListUnfinishedMemberBean {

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
         * A count held as text: showing it needs no parsing, but arithmetic needs
         * Integer.parseInt, which throws on null or non-digits.
         */
        private String countUnfinished;
        private String imageId;
        private String name;
        private String phone;
        private String memberRoleId;

        public String getCountUnfinished() {
            return countUnfinished;
        }

        public String getImageId() {
            return imageId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getMemberRoleId() {
            return memberRoleId;
        }
    }
}

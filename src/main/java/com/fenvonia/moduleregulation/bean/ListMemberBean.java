/*
 * Holds a page of members as read-only fields. The member screens accept it only when resultCd is
 * "00" and memberList is not null, and on "91" they send the user to sign in again.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listMember_S and listAdminMember: resultCd and one page of members in memberList.
 */
public class ListMemberBean {

    private String resultCd;
    /**
     * Its rows go to TotalMemberAdapter as plain objects: TotalMemberListActivity appends them to
     * its rows, and DepartmentMembersActivity shows each answer whole.
     */
    private List<MemberListBean> memberList;

    public String getResultCd() {
        return resultCd;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * One member: name, phone, unit, role and position ids, and picture address.
     */
    public static class MemberListBean {

        private String name;
        private String phone;
        private String unitName;
        private String memberRoleId;
        private String positionId;
        private String imageId;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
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

        public String getImageId() {
            return imageId;
        }
    }
}

/*
 * All fields are Strings, including the result code and the test-member flag, so callers compare
 * text rather than numbers or booleans. Accessors store and return values unchanged with no
 * checks. The nested member details sit in a static class that can be built without an outer
 * instance.
 */
package com.fenvonia.modulelogin.bean;

/**
 * Plain holder for a mobile login result: a status code and message, the logged-in member's
 * details, position and a test-member flag, as the loginForMobileMSA_S.json reply carries them.
 */
public class LoginForMobileMSABean {

    private String positionId;
    /**
     * Holds the status as text; the bean attaches no meaning to any value.
     */
    private String resultCd;
    /**
     * Null until setLoginInfo is called, so getLoginInfo can return null.
     */
    private LoginInfoBean loginInfo;
    private String resultMsg;
    /**
     * Kept as a String like every other field; nothing here converts it to a boolean.
     */
    private String testMember;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public LoginInfoBean getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getTestMember() {
        return testMember;
    }

    public void setTestMember(String testMember) {
        this.testMember = testMember;
    }

    /**
     * The logged-in member's details, the reply's loginInfo.
     */
    public static class LoginInfoBean {

        private String memberId;
        private String memberName;
        private String loginId;
        /**
         * The role id and the role name are held as separate strings, and nothing here keeps them
         * consistent.
         */
        private String currentMemberRoleId;
        private String slogan;
        private String memberImageUrl;
        private String currentMemberRole;
        /**
         * areaCode, unitId and type have getters but no setters, so in the shown code they stay
         * null unless something fills the fields without a setter.
         */
        private String areaCode;
        private String unitId;
        private String type;

        public String getAreaCode() {
            return areaCode;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getType() {
            return type;
        }

        public String getCurrentMemberRoleId() {
            return currentMemberRoleId;
        }

        public void setCurrentMemberRoleId(String currentMemberRoleId) {
            this.currentMemberRoleId = currentMemberRoleId;
        }

        public String getCurrentMemberRole() {
            return currentMemberRole;
        }

        public void setCurrentMemberRole(String currentMemberRole) {
            this.currentMemberRole = currentMemberRole;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getMemberImageUrl() {
            return memberImageUrl;
        }

        public void setMemberImageUrl(String memberImageUrl) {
            this.memberImageUrl = memberImageUrl;
        }
    }
}

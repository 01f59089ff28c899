/*
 * Holds listLearningCertMember's answer read-only, with getters only, and absent fields stay null.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listLearningCertMember: resultCd and the signed-in member's certificates.
 */
public class ListLearningCertMemberBean {

    private String resultCd;
    private List<LearningCertVoListBean> learningCertVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<LearningCertVoListBean> getLearningCertVoList() {
        return learningCertVoList;
    }

    /**
     * One certificate: its name and the address of its picture in imageId.
     */
    public static class LearningCertVoListBean {

        /**
         * Its class is not ListLearningCertBean.LearningCertVoListBean despite the same name: it
         * has imageId but no year or term.
         */
        private String name;
        private String imageId;

        public String getName() {
            return name;
        }

        public String getImageId() {
            return imageId;
        }
    }
}

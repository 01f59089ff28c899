/*
 * Holds listLearningCert's answer read-only with getters only; fields the response leaves out stay
 * null.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listLearningCert: resultCd and a unit's certificates, one a year and term.
 */
public class ListLearningCertBean {

    private String resultCd;
    private List<LearningCertVoListBean> learningCertVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<LearningCertVoListBean> getLearningCertVoList() {
        return learningCertVoList;
    }

    /**
     * One certificate batch: its name and the year and term it belongs to.
     */
    public static class LearningCertVoListBean {

        private String name;
        /**
         * year and term are kept as text, so sorting them compares strings, and "9" sorts after
         * "10".
         */
        private String year;
        private String term;

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }

        public String getTerm() {
            return term;
        }
    }
}

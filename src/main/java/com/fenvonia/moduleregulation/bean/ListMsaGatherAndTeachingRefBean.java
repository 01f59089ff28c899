/*
 * Models a two-level tree: a result code over a list of gathers, each gather with an id, a name
 * and its own list of teaching references. Reading a reference goes through
 * getTeachingGatherVoList, then each gather's getTeachingVoList; either list reads null if never
 * set, so both levels need a null check. All leaf values, counts included, are strings.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListMsaGatherAndTeachingRefBean {

    private String resultCd;
    private List<TeachingGatherVoListBean> teachingGatherVoList;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public List<TeachingGatherVoListBean> getTeachingGatherVoList() {
        return teachingGatherVoList;
    }

    public void setTeachingGatherVoList(List<TeachingGatherVoListBean> teachingGatherVoList) {
        this.teachingGatherVoList = teachingGatherVoList;
    }

    /**
     * Static nested, so gathers can be made and passed around without an outer bean.
     */
    public static class TeachingGatherVoListBean {

        private String teachingGatherId;
        private String teachingGatherName;
        /**
         * Returned by reference from getTeachingVoList, so edits to that list change this gather.
         */
        private List<TeachingVoListBean> teachingVoList;

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public void setTeachingGatherId(String teachingGatherId) {
            this.teachingGatherId = teachingGatherId;
        }

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public void setTeachingGatherName(String teachingGatherName) {
            this.teachingGatherName = teachingGatherName;
        }

        public List<TeachingVoListBean> getTeachingVoList() {
            return teachingVoList;
        }

        public void setTeachingVoList(List<TeachingVoListBean> teachingVoList) {
            this.teachingVoList = teachingVoList;
        }

        /**
         * Nested inside the gather class, its full name is
         * ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean.
         */
        public static class TeachingVoListBean {

            private String classNo;
            private String planName;
            private String teachingRefId;
            /**
             * A count held as text, so a total across references needs each value parsed first,
             * with null and non-numeric text handled.
             */
            private String countLearning;

            public String getClassNo() {
                return classNo;
            }

            public void setClassNo(String classNo) {
                this.classNo = classNo;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getTeachingRefId() {
                return teachingRefId;
            }

            public void setTeachingRefId(String teachingRefId) {
                this.teachingRefId = teachingRefId;
            }

            public String getCountLearning() {
                return countLearning;
            }

            public void setCountLearning(String countLearning) {
                this.countLearning = countLearning;
            }
        }
    }
}

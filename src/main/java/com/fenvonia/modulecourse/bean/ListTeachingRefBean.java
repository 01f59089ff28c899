/*
 * Holds a result code plus a list of per-plan learning entries. Each entry is a nested static
 * class of sixteen String fields, with one getter and one setter per field. Values pass through
 * unchanged, with no conversion, validation or defaulting, so unset fields stay null and counts or
 * page numbers remain text for callers to parse. Its fields match ListPlatformTeachingRefBean one
 * for one, yet the two nested classes are distinct types, so data moving between them must be
 * copied field by field.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

public class ListTeachingRefBean {

    /**
     * Returned exactly as set; the bean gives it no meaning.
     */
    private String resultCd;
    /**
     * Null until set; getTeachingRefLearningBoList returns this same reference, not a copy.
     */
    private List<TeachingRefLearningBoListBean> teachingRefLearningBoList;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public List<TeachingRefLearningBoListBean> getTeachingRefLearningBoList() {
        return teachingRefLearningBoList;
    }

    public void setTeachingRefLearningBoList(List<TeachingRefLearningBoListBean> teachingRefLearningBoList) {
        this.teachingRefLearningBoList = teachingRefLearningBoList;
    }

    /**
     * The accessors appear in a different order from the field declarations, but each of the
     * sixteen fields has exactly one getter and one setter.
     */
    public static class TeachingRefLearningBoListBean {

        private String planName;
        /**
         * countLearning is a String, so adding to it means parsing it to a number first and
         * storing the result back as text.
         */
        private String countLearning;
        private String currentPageNo;
        private String isOpen;
        private String teachingId;
        private String isNew;
        private String updateTime;
        private String learningTime;
        /**
         * totalPage and currentPageNo are independent; nothing here keeps the current page within
         * the total.
         */
        private String totalPage;
        private String classId;
        private String sendTime;
        private String teachingRefId;
        private String schoolName;
        private String learningType;
        /**
         * nowGrade and classNo hold whatever text was set; nothing links them to classId or checks
         * their format.
         */
        private String nowGrade;
        private String classNo;

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getCountLearning() {
            return countLearning;
        }

        public void setCountLearning(String countLearning) {
            this.countLearning = countLearning;
        }

        public String getCurrentPageNo() {
            return currentPageNo;
        }

        public void setCurrentPageNo(String currentPageNo) {
            this.currentPageNo = currentPageNo;
        }

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getLearningTime() {
            return learningTime;
        }

        public void setLearningTime(String learningTime) {
            this.learningTime = learningTime;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getTeachingRefId() {
            return teachingRefId;
        }

        public void setTeachingRefId(String teachingRefId) {
            this.teachingRefId = teachingRefId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getNowGrade() {
            return nowGrade;
        }

        public void setNowGrade(String nowGrade) {
            this.nowGrade = nowGrade;
        }

        public String getClassNo() {
            return classNo;
        }

        public void setClassNo(String classNo) {
            this.classNo = classNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getLearningType() {
            return learningType;
        }

        public void setLearningType(String learningType) {
            this.learningType = learningType;
        }
    }
}

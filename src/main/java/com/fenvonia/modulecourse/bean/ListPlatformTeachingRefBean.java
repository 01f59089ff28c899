/*
 * Holds a result code and a list of teaching-reference learning entries. Each entry is a nested
 * static class of sixteen String fields, each with one getter and one setter. No method converts,
 * validates or defaults anything, so unset fields read as null and numeric-looking values such as
 * totalPage or currentPageNo stay text until a caller parses them. The nested type shares its
 * simple name with the one in ListTeachingRefBean but is a separate class, so an instance of one
 * cannot be assigned to the other.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

public class ListPlatformTeachingRefBean {

    /**
     * Set and returned verbatim; nothing in this class interprets it.
     */
    private String resultCd;
    /**
     * Null until its setter runs. The getter hands back this same list, so a caller that edits it
     * edits the bean.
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
     * Static, so entries exist independently of the outer bean. It has the same fields as
     * ListTeachingRefBean.TeachingRefLearningBoListBean, so a change to one class is not reflected
     * in the other.
     */
    public static class TeachingRefLearningBoListBean {

        private String planName;
        private String countLearning;
        /**
         * currentPageNo and totalPage are separate strings and nothing here keeps the page within
         * the total, so a reader must check that itself; for example, page "5" with total "3" is
         * stored as given.
         */
        private String currentPageNo;
        private String isOpen;
        private String teachingId;
        private String isNew;
        private String updateTime;
        /**
         * learningTime, updateTime and sendTime are plain text; no date format is parsed or
         * checked here.
         */
        private String learningTime;
        private String totalPage;
        private String classId;
        private String sendTime;
        private String teachingRefId;
        private String schoolName;
        private String learningType;
        private String nowGrade;
        private String classNo;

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

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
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

        public String getLearningType() {
            return learningType;
        }

        public void setLearningType(String learningType) {
            this.learningType = learningType;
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
    }
}

/*
 * Holds one result page of platform gathers as plain strings: a result code, a total count and a
 * list of entries of the nested static class. Each field is reached only through its getter and
 * setter. Nothing converts, checks or defaults a value, so a field that was never set reads as
 * null. Numeric and flag-like fields such as allCount, price or isOpen are kept as text, so
 * callers must parse them before doing arithmetic or comparisons.
 */
package com.fenvonia.modulecourse.bean;

import java.util.List;

public class ListPlatformGatherV2Bean {

    /**
     * Stored exactly as given to setResultCd; nothing here compares it against any success value.
     */
    private String resultCd;
    /**
     * Kept as a String, so it cannot be summed or compared numerically without parsing; compared
     * as text, "10" sorts before "9".
     */
    private String allCount;
    /**
     * Null until setListPlatformGather runs, since there is no empty-list default.
     */
    private List<ListPlatformGatherBean> listPlatformGather;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<ListPlatformGatherBean> getListPlatformGather() {
        return listPlatformGather;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setListPlatformGather(List<ListPlatformGatherBean> listPlatformGather) {
        this.listPlatformGather = listPlatformGather;
    }

    /**
     * Static, so entries can be created without an enclosing ListPlatformGatherV2Bean. All 21
     * fields are Strings with plain accessors, and no field depends on another.
     */
    public static class ListPlatformGatherBean {

        private String number;
        private String updateTime;
        private String subjectName;
        private String teachingGatherId;
        private String sendTime;
        /**
         * collected, isOpen, isNew and the platform fields have no boolean type: whatever text was
         * set is returned unchanged, and nothing here maps a value to true or false.
         */
        private String collected;
        /**
         * Held as one String, not a List, so any structure inside it must be parsed by the reader.
         */
        private String labelVoList;
        private String privilege;
        private String isOpen;
        /**
         * Text rather than a numeric type, so a price must be parsed before any calculation or
         * ordering.
         */
        private String price;
        private String productId;
        private String mark;
        private String introduction;
        private String teachingGatherImgId;
        private String teachingGatherName;
        private String learningType;
        private String countPreview;
        private String isNew;
        /**
         * Kept as text, like countPreview, so incrementing it means parsing it, adding, and
         * writing the result back as a String.
         */
        private String countCollected;
        private String platformSeries;
        private String platformRecommended;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public void setTeachingGatherId(String teachingGatherId) {
            this.teachingGatherId = teachingGatherId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getCollected() {
            return collected;
        }

        public void setCollected(String collected) {
            this.collected = collected;
        }

        public String getLabelVoList() {
            return labelVoList;
        }

        public void setLabelVoList(String labelVoList) {
            this.labelVoList = labelVoList;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTeachingGatherImgId() {
            return teachingGatherImgId;
        }

        public void setTeachingGatherImgId(String teachingGatherImgId) {
            this.teachingGatherImgId = teachingGatherImgId;
        }

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public void setTeachingGatherName(String teachingGatherName) {
            this.teachingGatherName = teachingGatherName;
        }

        public String getLearningType() {
            return learningType;
        }

        public void setLearningType(String learningType) {
            this.learningType = learningType;
        }

        public String getCountPreview() {
            return countPreview;
        }

        public void setCountPreview(String countPreview) {
            this.countPreview = countPreview;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getCountCollected() {
            return countCollected;
        }

        public void setCountCollected(String countCollected) {
            this.countCollected = countCollected;
        }

        public String getPlatformSeries() {
            return platformSeries;
        }

        public void setPlatformSeries(String platformSeries) {
            this.platformSeries = platformSeries;
        }

        public String getPlatformRecommended() {
            return platformRecommended;
        }

        public void setPlatformRecommended(String platformRecommended) {
            this.platformRecommended = platformRecommended;
        }
    }
}

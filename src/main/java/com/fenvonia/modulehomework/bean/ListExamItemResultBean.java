/*
 * Holds a result code, summary counts and times for a set of answered items, plus a list with one
 * entry per item. All values are Strings with no parsing or checking, and every field is null
 * until its setter runs. The list reference passed to the setter is stored as is, so the caller
 * and this bean share the same list.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

public class ListExamItemResultBean {

    private String resultCd;
    /**
     * A count kept as text; for example turning "7" right out of "10" total into a ratio needs
     * Integer.parseInt on both, which throws on null or non-digit input.
     */
    private String countRight;
    private String totalCount;
    /**
     * The three time fields are free-form strings; no format or ordering between them is enforced
     * here.
     */
    private String startTime;
    private String endTime;
    private String submitTime;
    /**
     * May be null or empty; each element links an item id to a chosen option and a result.
     */
    private List<ExamItemResultVoListBean> examItemResultVoList;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getCountRight() {
        return countRight;
    }

    public void setCountRight(String countRight) {
        this.countRight = countRight;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public List<ExamItemResultVoListBean> getExamItemResultVoList() {
        return examItemResultVoList;
    }

    public void setExamItemResultVoList(List<ExamItemResultVoListBean> examItemResultVoList) {
        this.examItemResultVoList = examItemResultVoList;
    }

    /**
     * Static nested so entries can be built on their own; serialNo is a string, so sorting by it
     * compares text unless parsed first.
     */
    public static class ExamItemResultVoListBean {

        private String itemId;
        private String optionNo;
        private String serialNo;
        private String answerResult;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getOptionNo() {
            return optionNo;
        }

        public void setOptionNo(String optionNo) {
            this.optionNo = optionNo;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getAnswerResult() {
            return answerResult;
        }

        public void setAnswerResult(String answerResult) {
            this.answerResult = answerResult;
        }
    }
}

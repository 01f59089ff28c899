/*
 * Holds one exam's result: a result code, the counts of right answers and of all items, and a
 * per-item list of ExamItemResultVoListBean records. Every value is a string, so a score such as 7
 * right of 10 must be parsed from countRight and totalCount before dividing.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

public class ListExamItemResultBean {

    private String resultCd;
    private String countRight;
    /**
     * Once parsed, zero here makes a right-over-total ratio divide by zero, so callers must check
     * it before dividing.
     */
    private String totalCount;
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

    public List<ExamItemResultVoListBean> getExamItemResultVoList() {
        return examItemResultVoList;
    }

    public void setExamItemResultVoList(List<ExamItemResultVoListBean> examItemResultVoList) {
        this.examItemResultVoList = examItemResultVoList;
    }

    /**
     * Static nested record with no behaviour; its four strings are set and read independently, so
     * a partly filled entry is possible.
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

/*
 * Carries a status code, message, end time, item count and item list, all as sent. totalCount is
 * text and nothing here ties it to the list's size, so a reader should not assume they agree. Each
 * item exposes only its type code.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

/**
 * Answer of listExamItem.json: the items of the member's attempt and the time it ends.
 */
public class ListExamItemBean {

    private String resultCd;
    private String resultMsg;
    private String endTime;
    private String totalCount;
    private List<ExamItemVoListBean> examItemVoList;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<ExamItemVoListBean> getExamItemVoList() {
        return examItemVoList;
    }

    /**
     * Item type: "0" single choice, "1" multiple choice, "4" true or false.
     */
    public static class ExamItemVoListBean {

        private String itemType;

        public String getItemType() {
            return itemType;
        }
    }
}

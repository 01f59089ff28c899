/*
 * Maps the JSON answer that lists a category's exams: a result code and the exams of one page.
 * Each exam keeps its name, time window, status and result as plain strings.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

/**
 * Answer of listExamV2.json: a page of a category's exams.
 */
public class ListExamV2Bean {

    /**
     * The result code is kept as text, so compare it as a string.
     */
    private String resultCd;
    private List<ExamVoListBean> examVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<ExamVoListBean> getExamVoList() {
        return examVoList;
    }

    /**
     * One exam; startTime and endTime are milliseconds as text.
     */
    public static class ExamVoListBean {

        private String id;
        private String name;
        /**
         * These are strings, so parse them, for example with Long.parseLong, before comparing
         * them; a value that is not numeric throws NumberFormatException.
         */
        private String startTime;
        private String endTime;
        private String status;
        private String result;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }

        public String getResult() {
            return result;
        }
    }
}

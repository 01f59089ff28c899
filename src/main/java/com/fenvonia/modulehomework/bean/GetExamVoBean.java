/*
 * Wraps a status code and one exam record, and examVo is null unless it was filled, so callers
 * check it before reading. Every exam field is text, so callers convert numbers themselves, such
 * as Long.parseLong(startTime) for a time.
 */
package com.fenvonia.modulehomework.bean;

/**
 * Answer of getExamVo.json.
 */
public class GetExamVoBean {

    private String resultCd;
    private ExamVoBean examVo;

    public String getResultCd() {
        return resultCd;
    }

    public ExamVoBean getExamVo() {
        return examVo;
    }

    /**
     * The exam of the member's position; times are milliseconds as text, resultEndTime and submitTime those of the member's attempt.
     */
    public static class ExamVoBean {

        private String id;
        private String name;
        private String position;
        /**
         * duration and passScore are kept as sent; no unit or range is checked here.
         */
        private String duration;
        private String passScore;
        private String startTime;
        private String endTime;
        private String resultEndTime;
        private String submitTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getDuration() {
            return duration;
        }

        public String getPassScore() {
            return passScore;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getResultEndTime() {
            return resultEndTime;
        }

        public String getSubmitTime() {
            return submitTime;
        }
    }
}

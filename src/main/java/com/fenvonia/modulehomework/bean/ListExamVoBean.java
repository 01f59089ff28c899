/*
 * Holds the fields of one assessment, all of them as strings; the outer class has no fields and
 * only wraps the nested type.
 */
package com.fenvonia.modulehomework.bean;

/**
 * A list of assessments, as AssessmentAdapter shows them; times are milliseconds as text.
 */
public class ListExamVoBean {

    /**
     * Each value arrives as text, so times, the pass score and the duration must be parsed before
     * any arithmetic or comparison.
     */
    public static class ExamVoListBean {

        private String id;
        private String name;
        private String startTime;
        private String endTime;
        /**
         * Like startTime, these two are numbers held as text.
         */
        private String submitTime;
        private String resultEndTime;
        private String passScore;
        private String position;
        private String duration;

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

        public String getSubmitTime() {
            return submitTime;
        }

        public String getResultEndTime() {
            return resultEndTime;
        }

        public String getPassScore() {
            return passScore;
        }

        public String getPosition() {
            return position;
        }

        public String getDuration() {
            return duration;
        }
    }
}

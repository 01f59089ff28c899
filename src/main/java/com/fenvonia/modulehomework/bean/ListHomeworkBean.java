/*
 * Maps the JSON answer that lists homework: a result code and one page of homework entries. Each
 * entry carries the ids that later requests need and a status held as a string.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

/**
 * Answer of listHomework.json.
 */
public class ListHomeworkBean {

    /**
     * A string code, so compare it as text.
     */
    private String resultCd;
    private List<HomeworkVoListBean> homeworkVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<HomeworkVoListBean> getHomeworkVoList() {
        return homeworkVoList;
    }

    /**
     * One homework; status "0" not begun, "1" begun, "2" every item answered.
     */
    public static class HomeworkVoListBean {

        /**
         * These four ids share their names with fields of AnswerHomeworkItemV2Entity; homeworkId
         * and homeworkClassId also appear in SelectSingleHomeworkItemEntity and
         * SelectItemPoolDetailByHomeworkIdEntity.
         */
        private String homeworkId;
        private String homeworkClassId;
        private String classId;
        private String homeworkResultId;
        private String homeworkName;
        private String startTime;
        private String finishTime;
        /**
         * A string such as "0", so compare it with equals rather than as a number.
         */
        private String status;

        public String getHomeworkId() {
            return homeworkId;
        }

        public String getHomeworkClassId() {
            return homeworkClassId;
        }

        public String getClassId() {
            return classId;
        }

        public String getHomeworkResultId() {
            return homeworkResultId;
        }

        public String getHomeworkName() {
            return homeworkName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getStatus() {
            return status;
        }
    }
}

/*
 * Carries one item's result id, its serial number, the chosen options and the time spent, all as
 * strings; any field left unset stays null.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of answerExamItemV2.json: the options chosen for one item.
 */
public class AnswerExamItemV2Entity {

    private String examItemResultId;
    private String optionNo;
    private String resultSerialNo;
    /**
     * Held as text, so the seconds are given as a string, for example "30".
     */
    private String learningSeconds;

    public void setExamItemResultId(String examItemResultId) {
        this.examItemResultId = examItemResultId;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

    public void setResultSerialNo(String resultSerialNo) {
        this.resultSerialNo = resultSerialNo;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }
}

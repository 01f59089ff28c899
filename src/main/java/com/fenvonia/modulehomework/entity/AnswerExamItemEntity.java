/*
 * Carries the item result id and the chosen option for one exam answer; both stay null until set.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of answerExamItem.json: one exam answer, the chosen option(s) for an item of the member's attempt.
 */
public class AnswerExamItemEntity {

    private String optionNo;
    private String examItemResultId;

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

    public void setExamItemResultId(String examItemResultId) {
        this.examItemResultId = examItemResultId;
    }
}

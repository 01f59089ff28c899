/*
 * Carries an exam answer body with the page type and the page's 0-based question number, to be
 * read by the screen that sends it.
 */
package com.fenvonia.modulehomework.event;

import com.fenvonia.modulehomework.entity.AnswerExamItemEntity;

/**
 * An answer chosen on an exam item's page, for AssessmentAnswerActivity to send.
 */
public class ExamAnswerEvent {
    /**
     * type is the page's kind ("single" or "judge"); position is its question number, 0-based.
     */
    private AnswerExamItemEntity examItem;
    private String type;
    //题号
    private int position;

    /**
     * Returns the body as it was set, or null if it was never set.
     */
    public AnswerExamItemEntity getExamItem() {
        return examItem;
    }

    public void setExamItem(AnswerExamItemEntity examItem) {
        this.examItem = examItem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A 0-based position, so the first question is 0.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

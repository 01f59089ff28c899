/*
 * Carries the exam id of the attempt being handed in.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of submitExamItem.json: hands in the member's attempt.
 */
public class SubmitExamItemEntity {

    private String examId;

    public void setExamId(String examId) {
        this.examId = examId;
    }
}

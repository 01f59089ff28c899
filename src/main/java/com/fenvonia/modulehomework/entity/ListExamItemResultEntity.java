/*
 * Carries the exam id whose answers are listed.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of listExamItemResult.json: the member's answers to an exam.
 */
public class ListExamItemResultEntity {

    private String examId;

    public void setExamId(String examId) {
        this.examId = examId;
    }
}

/*
 * Carries the position and exam ids that begin an attempt.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of generateExamResult.json: begins the member's attempt at an exam.
 */
public class GenerateExamResultEntity {

    private String positionId;
    private String examId;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}

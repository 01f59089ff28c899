/*
 * Carries the position id whose exam is requested.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of getExamVo.json: the exam of a position.
 */
public class GetExamVoEntity {

    private String positionId;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}

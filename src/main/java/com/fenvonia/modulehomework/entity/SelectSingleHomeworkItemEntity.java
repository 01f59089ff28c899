/*
 * Carries the two homework ids whose item list is requested.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of selectSingleHomeworkItem.json: the items of a homework.
 */
public class SelectSingleHomeworkItemEntity {

    private String homeworkId;
    private String homeworkClassId;

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }
}

/*
 * Carries the exam id and the number of the item wanted.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of getItemPoolDetailByExamId.json: one item of an exam, by its 0-based number.
 */
public class GetItemPoolDetailByExamIdEntity {

    /**
     * The item number is 0-based text, so the third item is "2".
     */
    private String itemNo;
    private String examId;

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}

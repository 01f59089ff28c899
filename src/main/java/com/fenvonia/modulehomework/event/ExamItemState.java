package com.fenvonia.modulehomework.event;

import com.fenvonia.modulehomework.entity.AnswerExamItemEntity;

/**
 * 题目的状态
 */
public class ExamItemState {
    /**
     * Pairs one exam item with its title and question number; position has no range check here.
     */
    private AnswerExamItemEntity examItem;
    private String title;
    //题号
    private int position;

    public AnswerExamItemEntity getExamItem() {
        return examItem;
    }

    public void setExamItem(AnswerExamItemEntity examItem) {
        this.examItem = examItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

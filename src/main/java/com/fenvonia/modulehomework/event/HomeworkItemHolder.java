package com.fenvonia.modulehomework.event;

import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;

/**
 * 作业题盒子
 */
public class HomeworkItemHolder {

    /**
     * A homework item with its index; no screen posts or receives this class.
     */
    private AnswerHomeworkItemV2Entity item;
    private int index;

    public AnswerHomeworkItemV2Entity getItem() {
        return item;
    }

    public void setItem(AnswerHomeworkItemV2Entity item) {
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

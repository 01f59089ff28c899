package com.fenvonia.modulehomework.event;

import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;

/**
 * 作业题状态
 */
public class HomeworkItemProgress {

    /**
     * Same shape as HomeworkItemHolder; the separate type keeps the two kinds apart.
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

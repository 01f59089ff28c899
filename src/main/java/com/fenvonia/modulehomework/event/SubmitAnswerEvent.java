/*
 * Carries a homework answer body and the 0-based index of the page it belongs to.
 */
package com.fenvonia.modulehomework.event;

import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;

/**
 * Posted from the submit_answer menu item of a homework page.
 */
public class SubmitAnswerEvent {

    /**
     * The host sends the answer it keeps for the page at index (0-based).
     */
    private AnswerHomeworkItemV2Entity item;
    /**
     * A 0-based index, so the first page is 0.
     */
    private int index;

    /**
     * Returns null if no body was set.
     */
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

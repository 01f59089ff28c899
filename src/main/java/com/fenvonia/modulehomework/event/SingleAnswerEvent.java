/*
 * Carries one homework answer body with a title and the 0-based position of its page.
 */
package com.fenvonia.modulehomework.event;

import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;

/**
 * The option chosen on a homework item's page (position, 0-based), kept until that page submits it.
 */
public class SingleAnswerEvent {

    private AnswerHomeworkItemV2Entity answerItem;
    /**
     * title has a setter but no getter.
     */
    private String title;
    private int position;

    public AnswerHomeworkItemV2Entity getAnswerItem() {
        return answerItem;
    }

    public void setAnswerItem(AnswerHomeworkItemV2Entity answerItem) {
        this.answerItem = answerItem;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A 0-based position, so the first page is 0.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Carries the answer body for one page together with the page's type, its options text, its
 * 0-based position and whether the answer changed; it has setters only.
 */
package com.fenvonia.modulehomework.event;

import com.fenvonia.modulehomework.entity.AnswerExamItemV2Entity;

/**
 * A changed answer that a page (position, 0-based) hands to its host to send.
 */
public class AnswerSubmitter {

    private AnswerExamItemV2Entity entity;
    private String type;
    private String options;
    private int position;
    /**
     * A flag telling whether the answer differs from the one already saved.
     */
    private boolean changed;

    public void setEntity(AnswerExamItemV2Entity entity) {
        this.entity = entity;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}

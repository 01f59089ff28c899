/*
 * Carries one flag telling receivers whether every question of the lesson is answered.
 */
package com.fenvonia.modulecourse.event;

/**
 * Posted after an answer is saved and the lesson's questions are reloaded.
 */
public class AnsweredEvent {
    public boolean allAnswered;

    public AnsweredEvent(boolean allAnswered) {
        this.allAnswered = allAnswered;
    }
}

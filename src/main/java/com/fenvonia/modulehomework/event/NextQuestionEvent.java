package com.fenvonia.modulehomework.event;

/**
 * Moves the homework pager on to the next question.
 */
public class NextQuestionEvent {
}

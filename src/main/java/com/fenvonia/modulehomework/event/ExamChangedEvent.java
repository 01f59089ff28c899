package com.fenvonia.modulehomework.event;

/**
 * An exam has changed; the homework list reloads.
 */
public class ExamChangedEvent {
}

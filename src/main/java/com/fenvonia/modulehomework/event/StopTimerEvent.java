package com.fenvonia.modulehomework.event;

/**
 * Stops the assessment's countdown timer.
 */
public class StopTimerEvent {
}

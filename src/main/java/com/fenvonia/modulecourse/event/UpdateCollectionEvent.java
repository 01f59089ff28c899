package com.fenvonia.modulecourse.event;

/**
 * Posted when a course's collection changes; the collected lists reload.
 */
public class UpdateCollectionEvent {
}

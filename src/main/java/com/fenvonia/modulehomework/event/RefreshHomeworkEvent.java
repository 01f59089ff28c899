package com.fenvonia.modulehomework.event;

/**
 * Reloads the homework list from its first page.
 */
public class RefreshHomeworkEvent {
}

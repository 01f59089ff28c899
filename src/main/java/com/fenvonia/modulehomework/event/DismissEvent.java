package com.fenvonia.modulehomework.event;

/**
 * Closes an open PictureViewDialog.
 */
public class DismissEvent {
}

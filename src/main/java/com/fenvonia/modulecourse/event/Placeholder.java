package com.fenvonia.modulecourse.event;

/**
 * Not posted or subscribed to anywhere in the app.
 */
public class Placeholder {
}

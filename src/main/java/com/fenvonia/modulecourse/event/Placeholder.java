package com.fenvonia.modulecourse.event;

/**
 * Declares no fields or methods, so its instances hold no state.
 */
public class Placeholder {
}

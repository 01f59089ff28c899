package com.fenvonia.modulehomework.event;

/**
 * Has no fields; the type alone carries the meaning.
 */
public class ItemMarker {
}

package com.fenvonia.modulehomework.event;

/**
 * Carries no data; its type is what tells it apart.
 */
public class ResultMarker {
}

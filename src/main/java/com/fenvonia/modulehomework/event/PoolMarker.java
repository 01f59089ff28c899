package com.fenvonia.modulehomework.event;

/**
 * Empty class; only its type tells it apart from other markers.
 */
public class PoolMarker {
}

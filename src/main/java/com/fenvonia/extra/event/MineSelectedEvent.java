package com.fenvonia.extra.event;

/** Posted on the app's event bus; MainActivity and the pages listen for it. */
public class MineSelectedEvent {
}

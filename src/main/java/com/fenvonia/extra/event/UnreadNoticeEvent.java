package com.fenvonia.extra.event;

/** Whether unread notices wait on the mine page: MainActivity shows or hides its badge. */
public class UnreadNoticeEvent {

    public boolean hasUnread;

    public UnreadNoticeEvent(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}

package com.fenvonia.extra.event;

/** Whether new lessons wait on the course page: MainActivity shows or hides its badge. */
public class NewTeachingEvent {

    public boolean hasNew;

    public NewTeachingEvent(boolean hasNew) {
        this.hasNew = hasNew;
    }
}

package com.fenvonia.modulecourse.event;

/**
 * Mutable wrapper; whoever holds the reference can read and change value in place.
 */
public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}

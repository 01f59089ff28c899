/*
 * Wraps one Otto bus. ThreadEnforcer.ANY allows posting from any thread, and handlers run on the
 * posting thread.
 */
package com.fenvonia.librarycommon.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus.
 */
public class EventBus {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }
}

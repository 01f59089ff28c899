package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's push screens. */
class PushRoutes {

    static void register(StubServer server) {
    }
}

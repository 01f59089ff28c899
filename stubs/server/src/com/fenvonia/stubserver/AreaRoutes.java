package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's area screens. */
class AreaRoutes {

    static void register(StubServer server) {
    }
}

package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's unit screens. */
class UnitRoutes {

    static void register(StubServer server) {
    }
}

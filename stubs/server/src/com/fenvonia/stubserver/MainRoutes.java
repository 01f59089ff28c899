package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's main screens. */
class MainRoutes {

    static void register(StubServer server) {
    }
}

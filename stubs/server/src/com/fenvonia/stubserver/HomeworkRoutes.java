package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's homework screens. */
class HomeworkRoutes {

    static void register(StubServer server) {
    }
}

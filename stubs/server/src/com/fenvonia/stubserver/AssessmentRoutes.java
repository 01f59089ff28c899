package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's assessment screens. */
class AssessmentRoutes {

    static void register(StubServer server) {
    }
}

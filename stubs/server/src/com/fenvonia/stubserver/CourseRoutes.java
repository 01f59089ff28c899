package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's course screens. */
class CourseRoutes {

    static void register(StubServer server) {
    }
}

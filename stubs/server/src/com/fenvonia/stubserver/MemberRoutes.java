package com.fenvonia.stubserver;

/** The stand-in server's paths for the app's member screens. */
class MemberRoutes {

    static void register(StubServer server) {
    }
}

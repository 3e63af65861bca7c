/* The stand-in server's endpoints for part A: the token and session calls of platformsdk, the logout of logoutsdk. */
package com.evdelia.stubs.server;

final class PlatformHandlers {
    private PlatformHandlers() {
    }

    static void register(StubServer server) {
    }
}

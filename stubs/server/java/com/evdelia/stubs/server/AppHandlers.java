/* The stand-in server's endpoints for part H: the app module's own calls. */
package com.evdelia.stubs.server;

final class AppHandlers {
    private AppHandlers() {
    }

    static void register(StubServer server) {
    }
}

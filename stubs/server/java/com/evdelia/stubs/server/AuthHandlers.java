/* The stand-in server's endpoints for part B: log-in, OTP, PIN, security questions, language, app configuration and log-out. */
package com.evdelia.stubs.server;

final class AuthHandlers {
    private AuthHandlers() {
    }

    static void register(StubServer server) {
    }
}

/* The stand-in server's endpoints for part C: self-registration, profile, KYC documents, referral codes, account details and workflow requests. */
package com.evdelia.stubs.server;

final class RegistrationHandlers {
    private RegistrationHandlers() {
    }

    static void register(StubServer server) {
    }
}

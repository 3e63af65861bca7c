/* The stand-in server's endpoints for part E: cash-out, banks, linked bank accounts, bank-to-wallet and wallet-to-bank, and the stand-in bank and payment-gateway pages. */
package com.evdelia.stubs.server;

final class BankHandlers {
    private BankHandlers() {
    }

    static void register(StubServer server) {
    }
}

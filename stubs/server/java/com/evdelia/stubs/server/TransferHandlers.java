/* The stand-in server's endpoints for part D: send and request money, favourites, QR, merchant payments, fees and promo codes. */
package com.evdelia.stubs.server;

final class TransferHandlers {
    private TransferHandlers() {
    }

    static void register(StubServer server) {
    }
}

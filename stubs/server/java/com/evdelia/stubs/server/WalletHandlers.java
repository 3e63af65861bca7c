/* The stand-in server's endpoints for part G: balances, statements, history, pending transactions, intra-wallet transfers and the merchant SDK calls. */
package com.evdelia.stubs.server;

final class WalletHandlers {
    private WalletHandlers() {
    }

    static void register(StubServer server) {
    }
}

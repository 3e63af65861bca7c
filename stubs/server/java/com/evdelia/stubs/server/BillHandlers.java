/* The stand-in server's endpoints for part F: billers, counters, pending bills, recharge operators and plans, and savings clubs. */
package com.evdelia.stubs.server;

final class BillHandlers {
    private BillHandlers() {
    }

    static void register(StubServer server) {
    }
}

/* The stand-in server's endpoints for the app module's own calls. */
package com.evdelia.stubs.server;

final class AppHandlers {
    /** The loyalty web app's page, as the app's setting lms_pwa_context_path gives it. */
    static final String LOYALTY_PAGE = "loyalty/v1/pwa";

    private AppHandlers() {
    }

    static void register(StubServer server) {
        StubState state = server.state();
        // The loyalty page of the member whose mobile number the query names: their name and how
        // many transactions they have made.
        server.route("GET", LOYALTY_PAGE, request -> {
            StubState.User user = state.user(request.query().get("msisdn"));
            if (user == null) {
                return StubResponse.status(404, "{\"error\":\"no member has this mobile number\"}");
            }
            long count = state.transactions.stream()
                    .filter(t -> user.msisdn.equals(t.fromMsisdn) || user.msisdn.equals(t.toMsisdn)).count();
            return StubResponse.html("<html><body><h1>Loyalty</h1><p>" + user.firstName + " " + user.lastName
                    + ", member " + user.msisdn + "</p><p>Transactions: " + count + "</p></body></html>");
        });
    }
}

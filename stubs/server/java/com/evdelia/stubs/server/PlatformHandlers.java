/* The stand-in server's endpoints for the token and session calls of platformsdk, the logout of logoutsdk. */
package com.evdelia.stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class PlatformHandlers {
    /** The one client (app) that the token endpoint knows: its id and secret. */
    static final String CLIENT_ID = "mobiquity-consumer";
    static final String CLIENT_SECRET = "consumer-secret";
    /** Paths of the calls, as the app's settings give them (platform_token_contextpath, logout_api_context_path). */
    static final String TOKEN_PATH = "oauth/token";
    static final String LOGOUT_PATH = "mobiquitypay/v1/user/logout";

    private PlatformHandlers() {
    }

    static void register(StubServer server) {
        StubState state = server.state();

        server.route("POST", TOKEN_PATH, request -> {
            if (!knownClient(request.header("Authorization"))) {
                return StubResponse.status(401, error("invalid_client", "Client authentication failed"));
            }
            Map<String, String> form = request.form();
            String grant = form.get("grant_type");
            String msisdn = null;
            if ("refresh_token".equals(grant)) {
                String old = state.refreshTokens.remove(form.get("refresh_token"));
                if (old == null) {
                    return StubResponse.status(400, error("invalid_grant", "Refresh token is invalid or expired"));
                }
                msisdn = state.tokens.remove(old);
            } else if (!"client_credentials".equals(grant)) {
                return StubResponse.status(400, error("unsupported_grant_type", "Grant type " + grant + " is not supported"));
            }
            String access = state.issueToken(msisdn);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("access_token", access);
            body.put("token_type", "Bearer");
            body.put("refresh_token", state.issueRefreshToken(access));
            body.put("expires_in", 3600);
            return StubResponse.json(body);
        });

        server.route("POST", LOGOUT_PATH, request -> {
            StubState.User user = state.user(request.text("/MSISDN"));
            if (user == null) {
                return StubResponse.status(400, StubServer.tree(Map.of("errors", StubServer.list(
                        Map.of("code", "USER_NOT_FOUND", "message", "No user has this mobile number")))));
            }
            // Every session of the user ends: its access tokens stop working.
            state.tokens.values().removeIf(user.msisdn::equals);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("TXNSTATUS", "200");
            body.put("TXNMESSAGE", "You have been logged out");
            return StubResponse.json(body);
        });
    }

    /** Whether the header is "Basic base64(id:secret)" of the known client, or that key without the prefix. */
    private static boolean knownClient(String authorization) {
        if (authorization == null) return false;
        String key = authorization.startsWith("Basic ") ? authorization.substring(6) : authorization;
        try {
            String decoded = new String(Base64.getDecoder().decode(key.trim()), StandardCharsets.UTF_8);
            return decoded.equals(CLIENT_ID + ":" + CLIENT_SECRET);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Map<String, String> error(String code, String description) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("error", code);
        body.put("error_description", description);
        return body;
    }
}

/*
 * Stand-in for the money platform's server, which can't be had here. It is a small HTTP server on
 * loopback that keeps users, PINs, wallets, balances and transactions in memory (StubState) and
 * answers the endpoints that the app calls, with values computed from the requests it gets. Each
 * part of the app has its own handler class (PlatformHandlers, AuthHandlers, ...).
 */
package com.evdelia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Answers one request. */
    public interface Handler {
        StubResponse handle(StubRequest request) throws Exception;
    }

    public static final ObjectMapper JSON = new ObjectMapper();

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final StubState state = new StubState();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<StubRequest> received = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        // Answers leave at once: otherwise a body written after its headers waits for the client's
        // delayed acknowledgement (some 40 ms on loopback), and the app's calls hold its
        // scheduler's threads that long.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        PlatformHandlers.register(this);
        AuthHandlers.register(this);
        RegistrationHandlers.register(this);
        TransferHandlers.register(this);
        BankHandlers.register(this);
        BillHandlers.register(this);
        WalletHandlers.register(this);
        AppHandlers.register(this);
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL that the app's base-URL setting points at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public StubState state() {
        return state;
    }

    /** Every request that reached the server, oldest first. */
    public List<StubRequest> received() {
        return received;
    }

    /**
     * Adds a route. The pattern is a path such as "mobiquitypay/v2/user/login"; a segment
     * "{name}" matches any one segment (read with request.pathParam("name")), and a last segment
     * "**" matches the rest. A method of "*" matches any method. Later routes are tried first.
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(0, new Route(method, pattern, handler));
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private static Map<String, String> match(Route route, String[] path) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < route.segments.length; i++) {
            String s = route.segments[i];
            if (s.equals("**")) return params;
            if (i >= path.length) return null;
            if (s.startsWith("{") && s.endsWith("}")) {
                params.put(s.substring(1, s.length() - 1), path[i]);
            } else if (!s.equals(path[i])) {
                return null;
            }
        }
        return route.segments.length == path.length ? params : null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        StubResponse response;
        try {
            String[] path = split(exchange.getRequestURI().getRawPath());
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], "UTF-8");
            }
            StubRequest request = new StubRequest(exchange.getRequestMethod(),
                    exchange.getRequestURI(), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            received.add(request);
            response = null;
            for (Route route : routes) {
                if (!route.method.equals("*") && !route.method.equalsIgnoreCase(request.method())) continue;
                Map<String, String> params = match(route, path);
                if (params == null) continue;
                request.pathParams().putAll(params);
                synchronized (state) {
                    response = route.handler.handle(request);
                }
                break;
            }
            if (response == null) {
                response = StubResponse.status(404, "{\"error\":\"no such endpoint\",\"path\":\""
                        + exchange.getRequestURI().getPath() + "\"}");
            }
        } catch (Exception e) {
            response = StubResponse.status(500, "{\"error\":\"" + String.valueOf(e).replace("\"", "'") + "\"}");
        }
        byte[] body = response.content();
        for (Map.Entry<String, String> h : response.headers().entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(response.code(), body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: java ... StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    static JsonNode tree(Object value) {
        return JSON.valueToTree(value);
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }
}

/* One request that reached the stand-in server (see StubServer). */
package com.evdelia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubRequest {
    private final String method;
    private final URI uri;
    private final Map<String, List<String>> headers;
    private final String body;
    private final byte[] bytes;
    private final Map<String, String> pathParams = new LinkedHashMap<>();
    private JsonNode json;

    StubRequest(String method, URI uri, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.uri = uri;
        this.headers = headers;
        this.body = new String(body, StandardCharsets.UTF_8);
        this.bytes = body;
    }

    public String method() { return method; }

    public String path() { return uri.getPath(); }

    public String body() { return body; }

    /** The body as it came, for binary parts such as uploaded files. */
    public byte[] bytes() { return bytes; }

    public Map<String, String> pathParams() { return pathParams; }

    public String pathParam(String name) { return pathParams.get(name); }

    /** A header's first value, or null; names are matched without regard to case. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The query string's parameters. */
    public Map<String, String> query() {
        return decodeForm(uri.getRawQuery());
    }

    /** The body read as application/x-www-form-urlencoded. */
    public Map<String, String> form() {
        return decodeForm(body);
    }

    /** The body read as JSON; a MissingNode when it is empty or not JSON. */
    public JsonNode json() {
        if (json == null) {
            try {
                json = body.isEmpty() ? MissingNode.getInstance() : StubServer.JSON.readTree(body);
            } catch (IOException e) {
                json = MissingNode.getInstance();
            }
            if (json == null) json = MissingNode.getInstance();
        }
        return json;
    }

    /** A text value found by a JSON pointer such as "/transactor/mpin"; null when absent. */
    public String text(String pointer) {
        JsonNode n = json().at(pointer);
        return n.isMissingNode() || n.isNull() ? null : n.asText();
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(k, v);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    @Override
    public String toString() {
        return method + " " + uri + " " + body;
    }
}

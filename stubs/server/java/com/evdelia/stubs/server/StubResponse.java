/* One answer of the stand-in server (see StubServer). */
package com.evdelia.stubs.server;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StubResponse {
    private final int code;
    private final String body;
    private byte[] content;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private StubResponse(int code, String body, String contentType) {
        this.code = code;
        this.body = body;
        headers.put("Content-Type", contentType);
    }

    /** 200 with the value written as JSON (a String is sent as it is). */
    public static StubResponse json(Object value) {
        return status(200, value);
    }

    /** The given status with the value written as JSON (a String is sent as it is). */
    public static StubResponse status(int code, Object value) {
        try {
            String body = value instanceof String ? (String) value : StubServer.JSON.writeValueAsString(value);
            return new StubResponse(code, body, "application/json;charset=utf-8");
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The error body that the app parses, {"errors":[{"code":..,"message":..}]}, with the given status. */
    static StubResponse error(int status, String code, String message) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("code", code);
        entry.put("message", message);
        return status(status, Map.of("errors", StubServer.list(entry)));
    }

    /** A refused payment or bill: 400 with {"status":"FAILED","errors":[{"code":..,"message":..}]}. */
    static StubResponse error(String code, String message) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("code", code);
        entry.put("message", message);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "FAILED");
        body.put("errors", StubServer.list(entry));
        return status(400, body);
    }

    /** 200 with a file's bytes (an uploaded document sent back). */
    public static StubResponse bytes(byte[] content, String contentType) {
        StubResponse response = new StubResponse(200, "", contentType);
        response.content = content;
        return response;
    }

    /** 200 with an HTML page (the stand-in bank and gateway pages). */
    public static StubResponse html(String page) {
        return new StubResponse(200, page, "text/html;charset=utf-8");
    }

    public StubResponse header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public int code() { return code; }

    public String body() { return body; }

    /** What is sent: the file's bytes, or the body in UTF-8. */
    public byte[] content() { return content != null ? content : body.getBytes(java.nio.charset.StandardCharsets.UTF_8); }

    public Map<String, String> headers() { return headers; }
}

/*
 * Static helpers that turn a request body into UTF-8 text and wrap text back into a body, using
 * the media type configured on PlatformApiClient.
 */
package com.evdelia.platformsdk.data.remote.interceptor;

import android.util.Log;

import com.evdelia.platformsdk.data.remote.PlatformApiClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Common parser to get
 * 1. String from the request body object
 * 2. {@link RequestBody} from the json body.
 */
public class Parser {

    private Parser () {
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body or a write
     * failure yields an empty string, and the buffer is closed in both cases.
     */
    public static String bodyToString(final RequestBody requestBody) {
        Buffer buffer = null;

        try {
            buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
            else return "";
        } catch (IOException e) {
            Log.e("EXCEPTION", e.getMessage(), e);
            return "";
        } finally {
            if (buffer != null) {buffer.close();}
        }
    }

    public static RequestBody processJsonRequest(String encryptedRequestBody) {
        return RequestBody.create(MediaType.parse(PlatformApiClient.getInstance().getRequestMediaType()), encryptedRequestBody);
    }
}

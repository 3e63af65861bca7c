/*
 * Contract for turning an outgoing request into the request actually sent.
 */
package com.evdelia.platformsdk.data.remote.wrapperInterface;

import java.io.IOException;

import okhttp3.Request;

public interface HttpRequestWrapper {

    Request formHttpRequest(Request request) throws IOException;
}

/*
 * Contract for sending a request and returning its processed response, which may be null.
 */
package com.evdelia.platformsdk.data.remote.wrapperInterface;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface HttpResponseWrapper {
    Response formHttpResponse(Request request) throws IOException;
}

/*
 * Rebuilds an outgoing OkHttp request around the body and encrypted-data object returned by
 * CommonRequestInterceptorUtils.getRequest. The URL and headers are kept, except that ISDECRYPT is
 * removed. The encrypted-data object travels on as the request's untyped tag, which
 * MAFHTTPResponseInterceptor later casts back to EncryptedData.
 */
package com.evdelia.platformsdk.data.remote.interceptor;

import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpRequestWrapper;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Implementation of {@link HttpRequestWrapper} to form the request with the common logic
 */
public class CommonHttpRequestForm implements HttpRequestWrapper {
    @Override
    public Request formHttpRequest(Request original) throws IOException {
        Map<String, Object> request = CommonRequestInterceptorUtils.getRequest(original);
        RequestBody requestBody = (RequestBody) request.get("request");
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.removeHeader("ISDECRYPT");
        requestBuilder.tag(request.get("encrypted"));

        // The HTTP method is matched without regard to case. POST and PUT carry the processed
        // body, while GET and DELETE are rebuilt with no body.
        if(original.body() instanceof MultipartBody && original.method().equalsIgnoreCase("post")) {
            return requestBuilder.post(requestBody).build();
        }
        else if (original.method().equalsIgnoreCase("post")) {
            return requestBuilder.post(requestBody).build();
        }
        else if (original.method().equalsIgnoreCase("get")) {
            return requestBuilder.get().build();
        }
        else if(original.body() instanceof MultipartBody && original.method().equalsIgnoreCase("put")) {
            return requestBuilder.put(requestBody).build();
        }
        else if (original.method().equalsIgnoreCase("put")) {
            return requestBuilder.put(requestBody).build();
        }
        else if (original.method().equalsIgnoreCase("delete")){
            return requestBuilder.delete().build();
        }
        else {
            // Any other method, such as PATCH or HEAD, fails the call with an IOException that has
            // no message.
            throw new IOException();
        }
    }
}

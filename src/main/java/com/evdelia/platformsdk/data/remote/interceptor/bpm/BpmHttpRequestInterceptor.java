/*
 * Rebuilds an outgoing OkHttp request through the shared request utilities. The utilities split
 * the request into a map that holds a body under "request" and encrypted data under "encrypted".
 * The bpm request builder is made from the original request and that encrypted data, and the
 * original HTTP method is then set on it again.
 */
package com.evdelia.platformsdk.data.remote.interceptor.bpm;

import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpRequestWrapper;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * BpmHttpRequestInterceptor rebuilds the request with bpm headers.
 */
public class BpmHttpRequestInterceptor implements HttpRequestWrapper {


    @Override
    public Request formHttpRequest(Request request) throws IOException {
        Map<String, Object> requestData;

        requestData = CommonRequestInterceptorUtils.getRequest(request);
        RequestBody requestBody = (RequestBody) requestData.get("request");

        // Methods are matched ignoring case, and only POST, GET, PUT and DELETE are handled. GET
        // and DELETE are rebuilt without the body taken from the map.
        if (request.method().equalsIgnoreCase("post")) {
            return CommonRequestInterceptorUtils.getBpmRequestBuilder(request, (EncryptedData) requestData.get("encrypted")).post(requestBody).build();
        } else if (request.method().equalsIgnoreCase("get")) {
            return CommonRequestInterceptorUtils.getBpmRequestBuilder(request,
                    (EncryptedData) requestData.get("encrypted")).get().build();
        } else if (request.method().equalsIgnoreCase("put")) {
            return CommonRequestInterceptorUtils.getBpmRequestBuilder(request, (EncryptedData) requestData.get("encrypted")).put(requestBody).build();
        } else if (request.method().equalsIgnoreCase("delete")) {
            return CommonRequestInterceptorUtils.getBpmRequestBuilder(request, (EncryptedData) requestData.get("encrypted")).delete().build();
        }
        // Any other method, such as PATCH or HEAD, ends here with an IOException that has no
        // message.
        throw new IOException();
    }
}

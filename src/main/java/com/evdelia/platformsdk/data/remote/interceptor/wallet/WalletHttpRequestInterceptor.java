package com.evdelia.platformsdk.data.remote.interceptor.wallet;

import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpRequestWrapper;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * This is Wallet client RequestInterceptor for forming the Http Request with the encrypted body and provide interface to
 * retrofit client
 *
 */


public class WalletHttpRequestInterceptor implements HttpRequestWrapper {

    /**
     * This is builder method to create required request by calling respctive functions
     *
     * @param incomingRequest is as the original request incoming.
     * @return request built for the method of the incoming request.
     */
    @Override
    public Request formHttpRequest(Request incomingRequest) throws IOException {
        // The map holds the body to send under "request" and the EncryptedData under "encrypted".
        // Both keys are read below for every method.
        Map<String, Object> dataMap = CommonRequestInterceptorUtils.getRequest(incomingRequest);
        okhttp3.RequestBody requestBody = (RequestBody) dataMap.get("request");
        Request.Builder builder = incomingRequest.newBuilder();
        builder.removeHeader("ISDECRYPT");
        builder.tag(dataMap.get("encrypted"));
        // Method names are matched ignoring case. POST and PUT carry the body from the map, while
        // GET and DELETE are sent without a body. Any other method, such as PATCH or HEAD, throws
        // IOException.
        if (incomingRequest.method().equalsIgnoreCase("post")) {
            return CommonRequestInterceptorUtils.getWalletRequestBuilder(incomingRequest, (EncryptedData) dataMap.get("encrypted")).post(requestBody).build();
        } else if (incomingRequest.method().equalsIgnoreCase("get")) {
            return CommonRequestInterceptorUtils.getWalletRequestBuilder(incomingRequest, (EncryptedData) dataMap.get("encrypted")).get().build();
        } else if (incomingRequest.method().equalsIgnoreCase("put")) {
            return CommonRequestInterceptorUtils.getWalletRequestBuilder(incomingRequest, (EncryptedData) dataMap.get("encrypted")).put(requestBody).build();
        } else if (incomingRequest.method().equalsIgnoreCase("delete")) {
            return CommonRequestInterceptorUtils.getWalletRequestBuilder(incomingRequest, (EncryptedData) dataMap.get("encrypted")).delete().build();
        } else {
            throw new IOException();
        }

    }
}

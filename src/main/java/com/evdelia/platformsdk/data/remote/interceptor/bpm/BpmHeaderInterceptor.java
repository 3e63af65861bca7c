package com.evdelia.platformsdk.data.remote.interceptor.bpm;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * Replaces the headers of a BPM request: the base64 key for the token call, the JSON headers with
 * the common headers for every other call (the token itself is added by BpmHttpRequestInterceptor).
 */
public class BpmHeaderInterceptor implements HeaderWrapper {

    @Override
    public Request createHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        Map<String, String> headers = new HashMap<>();
        if (request.url().pathSegments().contains("token")) {
            headers.put("Authorization", CoreSDK.getInstance().getBase64Key());
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("Accept", "application/json");
        } else {
            headers.put("charset", "utf-8");
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json");
        }
        if (request.headers().get("ISDECRYPT") != null) {
            headers.put("ISDECRYPT", request.headers().get("ISDECRYPT"));
        }
        if (PlatformDataManager.getCommonHeaders() != null) {
            headers.putAll(PlatformDataManager.getCommonHeaders());
        }
        builder.headers(Headers.of(headers));
        return builder.build();
    }
}

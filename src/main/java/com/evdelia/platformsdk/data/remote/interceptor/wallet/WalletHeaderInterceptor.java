package com.evdelia.platformsdk.data.remote.interceptor.wallet;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * Replaces the headers of a wallet request: the base64 key for the token call, the JSON headers
 * with the stored device details and common headers for every other call (the token itself is
 * added by WalletHttpRequestInterceptor).
 */
public class WalletHeaderInterceptor implements HeaderWrapper {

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
            if (PlatformDataManager.getWalletDeviceDetails() != null) {
                headers.put("deviceDetails", PlatformDataManager.getWalletDeviceDetails());
            }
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

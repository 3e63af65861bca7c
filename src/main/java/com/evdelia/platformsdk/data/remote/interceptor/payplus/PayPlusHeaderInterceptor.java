package com.evdelia.platformsdk.data.remote.interceptor.payplus;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * <p>This class adds the headers to retrofit API calls before sending the request
 * and provides API Base 64 key or API token based on the token type of the endpoint, specially for PayPlus</p>
 */

public class PayPlusHeaderInterceptor implements HeaderWrapper {

    /**
     * Replaces the request headers with the common headers, keeping the ISDECRYPT header if present.
     */
    @Override
    public Request createHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        // Headers.of replaces every header on the builder, so headers set earlier on the request
        // are dropped. ISDECRYPT is the only one copied back below.
        builder.headers(Headers.of(getCommonHeaders(request.url().encodedPath())));
        if(request.headers().get("ISDECRYPT")!=null) {
            builder.addHeader("ISDECRYPT", request.headers().get("ISDECRYPT"));
        }
        return builder.build();
    }

    /**
     * The Authorization bearer depends on the token type mapped to the endpoint path. A path with
     * no mapping gets the CoreSDK base64 key instead.
     */
    private static Map<String, String> getCommonHeaders(String endPointUrl) {
        String customerType;
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        if((customerType=PlatformDataManager.getTokenType(endPointUrl))==null){

            headers.put("Authorization", "Bearer " + CoreSDK.getInstance().getBase64Key());
        } else{
            headers.put("Authorization", "Bearer " + getToken(customerType));
        }
        return headers;
    }

    /**
     * "F", "N" and "C" select the financial, non-financial and concurrent tokens. Any other type
     * value falls back to the base64 key, so Authorization is never built from a token type that
     * has no case.
     */
    private static String getToken(String customerType){
        String token;
        switch (customerType){
            case "F": token = PlatformDataManager.getTokens().getFinancialToken();
                break;
            case "N": token = PlatformDataManager.getTokens().getNonFinancialToken();
                break;
            case "C": token = PlatformDataManager.getTokens().getConcurrentToken();
                break;
            default: token = CoreSDK.getInstance().getBase64Key();
                break;
        }

        return token;
    }
}

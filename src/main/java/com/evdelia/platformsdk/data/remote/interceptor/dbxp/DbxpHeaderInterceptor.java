/*
 * Sets the headers on each outgoing request. A request whose path has a segment exactly equal to
 * "token" or "login" has its whole header set replaced by three fixed headers. Any other request
 * keeps its headers and gains a JSON content type, the common headers, an Authorization value and
 * the auth-* headers. On both paths the builder then gets a signature checksum header from
 * InterceptorUtil.
 */
package com.evdelia.platformsdk.data.remote.interceptor.dbxp;

import android.text.TextUtils;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.interceptor.InterceptorUtil;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * DbxpHeaderInterceptor adds header to the request.
 */
public class DbxpHeaderInterceptor implements HeaderWrapper {

    /**
     * add headers.
     *
     * @param request
     * @return Request
     */
    @Override
    public Request createHeaders(Request request) {
        Request.Builder front_request_builder = request.newBuilder();
        // pathSegments holds whole segments, so "/oauth/token" matches here but "/tokens" does
        // not.
        if (request.url().pathSegments().contains("token") || request.url().pathSegments().contains("login")) {
            // Headers.of replaces every existing header on the builder, including any the caller
            // set.
            front_request_builder.headers(Headers.of(setHeadersForToken()));
        } else {
            addHeaders(front_request_builder, request);
        }
        // Runs after the headers are set and is given both the rebuilt builder and the unmodified
        // original request.
        InterceptorUtil.addSignatureCheckSumHeader(front_request_builder, request);
        return front_request_builder.build();
    }

    /**
     * The Authorization value here is the base64 key from CoreSDK, sent as it is, with a
     * form-encoded content type.
     */
    private static Map<String, String> setHeadersForToken() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", CoreSDK.getInstance().getBase64Key());
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept", "application/json");
        return headers;
    }


    /**
     * Builder.header replaces any value with the same name, so the order matters. Common headers
     * can override Content-Type, but a common Authorization header is always overwritten by the
     * steps after it.
     */
    private static Request.Builder addHeaders(Request.Builder requestBuilder, Request request) {
        requestBuilder.header("Content-Type", "application/json");
        addCommonHeaders(requestBuilder);
        // TextUtils.isEmpty treats null and "" alike. With a token the header becomes "Bearer "
        // plus the token; otherwise the unprefixed base64 key is used.
        if (!TextUtils.isEmpty(PlatformDataManager.getUserDataModel().getAPIToken())) {
            requestBuilder.header("Authorization", "Bearer " + PlatformDataManager.getUserDataModel().getAPIToken());
        } else {
            requestBuilder.header("Authorization", CoreSDK.getInstance().getBase64Key());
        }
        // Each auth-* header is filled only when the request lacks a non-empty value and the data
        // manager has one, so a value set per request wins.
        if (!isHeaderAvailable(request, "auth-type") && PlatformDataManager.getInstance().getAuthTypeValue() != null) {
            requestBuilder.header("auth-type", PlatformDataManager.getInstance().getAuthTypeValue());
        }
        if (!isHeaderAvailable(request, "auth-host") && PlatformDataManager.getInstance().getAuthHostValue() != null) {
            requestBuilder.header("auth-host", PlatformDataManager.getInstance().getAuthHostValue());
        }
        if (!isHeaderAvailable(request, "auth-value") && PlatformDataManager.getInstance().getAuthValue() != null) {
            requestBuilder.header("auth-value", PlatformDataManager.getInstance().getAuthValue());
        }
        return requestBuilder;
    }

    private static void addCommonHeaders(Request.Builder requestBuilder) {
        if (PlatformDataManager.getCommonHeaders() != null && !(PlatformDataManager.getCommonHeaders().isEmpty())) {
            for (Map.Entry<String, String> item : PlatformDataManager.getCommonHeaders().entrySet()) {
                requestBuilder.header(item.getKey(),
                        item.getValue());
            }
        }
    }

    /**
     * Null and an empty string both count as absent.
     */
    private static boolean isHeaderAvailable(Request request, String headerName) {
        return request.header(headerName) != null && !request.header(headerName).isEmpty();
    }
}

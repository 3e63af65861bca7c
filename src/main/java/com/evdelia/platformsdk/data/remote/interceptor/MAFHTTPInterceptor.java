package com.evdelia.platformsdk.data.remote.interceptor;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.token.TokenListener;
import com.evdelia.platformsdk.token.TokenManagement;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;
import com.evdelia.platformsdk.util.CommonResponseInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The common interceptor to modify the request or the response by decrypting or encrypting them.
 */
public class MAFHTTPInterceptor implements Interceptor, TokenListener {

    /**
     * Set when a token refresh starts and cleared by either token callback.
     */
    private boolean refreshToken = false;
    /**
     * Volatile so the busy-wait loop sees the write made by the callback thread.
     */
    private volatile boolean refreshTokenResponseReceived;

    /**
     * With encryption on, the builder holds the encrypted body for a possible retry. With it off,
     * the plain request is used and nothing is decrypted.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, Object> requestMap = CommonRequestInterceptorUtils.getRequest(request);
        RequestBody encryptedRequestBody = (RequestBody) requestMap.get("request");
        Request.Builder requestBuilder = CommonRequestInterceptorUtils.getBpmRequestBuilder(request, (EncryptedData) requestMap.get("encrypted"));
        // The built request is discarded. The call only sets the encrypted POST body on the
        // builder reused after a 401.
        requestBuilder.post(encryptedRequestBody).build();
        EncryptedData encryptedData = (EncryptedData) requestMap.get("encrypted");
        if (CoreSDK.getInstance().isEncryption()) {
            return handleResponse(requestBuilder, chain, request, encryptedData);
        } else {
            return handleResponse(request.newBuilder(), chain, request, null);
        }
    }

    /**
     * Handle the response.
     *
     * @param requestBuilder the request builder
     * @param chain          the {@link okhttp3.Interceptor.Chain}
     * @param request        the original {@link Request}
     * @param encryptedData  the encrypted data
     * @return the modified response
     * @throws IOException
     */
    private Response handleResponse(Request.Builder requestBuilder, Chain chain, Request request, EncryptedData encryptedData) throws IOException {
        Response decryptedResponse = null;
        try {
            // The first attempt sends the request as received. The builder is used only for a
            // retry.
            decryptedResponse = chain.proceed(request);
            // A 401 triggers a token refresh and retry. Any other code goes through common
            // response handling, with null encryptedData when encryption is off.
            if (decryptedResponse.code() == 401) {
                decryptedResponse.close();
                decryptedResponse = handleResponseWithTokenRetry(requestBuilder, chain, request, encryptedData);
            } else {
                decryptedResponse = CommonResponseInterceptorUtils.handleCommonResponse(decryptedResponse, encryptedData);
            }
        } catch (IOException e) {
            // catchException always rethrows, mapping the IOException to the platform's network
            // exception types.
            Utility.catchException(e);
        }

        return decryptedResponse;
    }

    /**
     * Handles a response by retrying for the token.
     *
     * @param requestBuilder the request builder
     * @param chain          the {@link okhttp3.Interceptor.Chain}
     * @param request        the original {@link Request}
     * @param encryptedData  the encrypted data
     * @return the modified {@link Response}
     * @throws IOException
     */
    private Response handleResponseWithTokenRetry(Request.Builder requestBuilder, Chain chain, Request request, EncryptedData encryptedData) throws IOException {
        // Must be set before calling for a token so the wait loop runs until a callback arrives.
        refreshTokenResponseReceived = false;
        refreshToken = true;

        TokenManagement.callForToken(MAFHTTPInterceptor.this);

        // Busy-waits on the calling thread. Success and failure both set the received flag, so a
        // failed refresh also takes the retry branch.
        while (refreshToken && !refreshTokenResponseReceived) {
        }

        if (refreshTokenResponseReceived) {
            // Replaces any Authorization value with the bearer from the refreshed user data.
            requestBuilder.removeHeader("Authorization");
            requestBuilder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());
            // With encryption, the body is rebuilt from the encrypted request as UTF-8 JSON.
            // Otherwise the original method and body are reused.
            request = encryptedData != null ? requestBuilder.post(processJsonRequest(new String(encryptedData.getEncryptedRequest(), Charset.forName("utf-8")))).build() : requestBuilder.method(request.method(), request.body()).build();
            // Retries once; the retried response goes through common response handling.
            return CommonResponseInterceptorUtils.handleCommonResponse(chain.proceed(request), encryptedData);
        } else {
            return chain.proceed(request);
        }
    }

    private RequestBody processJsonRequest(String bpmRequest) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bpmRequest);
    }

    @Override
    public void onTokenSuccess() {
        resetFlags();
    }

    @Override
    public void onTokenFailure(Throwable throwable) {
        resetFlags();
    }

    /**
     * Either flag change alone ends the wait loop.
     */
    private void resetFlags() {
        refreshTokenResponseReceived = true;
        refreshToken = false;
    }
}

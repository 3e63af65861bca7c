package com.evdelia.platformsdk.data.remote.interceptor.wallet;

import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.interceptor.Parser;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpResponseWrapper;
import com.evdelia.platformsdk.token.TokenListener;
import com.evdelia.platformsdk.token.TokenManagement;
import com.evdelia.platformsdk.util.CommonResponseInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This is Wallet client ResponseInterceptor for handling common Response Related Formalities
 * such as decryption and retrying with a refreshed token.
 *
 */

public class WalletResponseInterceptor implements HttpResponseWrapper, TokenListener {
    private EncryptedData encryptedResponseData;
    /**
     * This is volatile because the token callback may set it on another thread while
     * handleResponseWithTokenMgmtRetry polls it.
     */
    private volatile boolean refreshAPITokenResponseReceived;
    private boolean refreshAPIToken = false;
    private Interceptor.Chain responseChainInterceptor;

    public WalletResponseInterceptor() {
    }

    /**
     * This is getting the response Chain for response processing.
     *
     * @param chain is as the response Chain for forwarding request chain.
     */
    public void setResponseChainForInterceptor(Interceptor.Chain chain) {
        this.responseChainInterceptor = chain;
    }

    /**
     * Encrypted response data to be validated.
     *
     * @param responseData Encrypted response data.
     */
    public void setEncryptedResponseForInterceptor(EncryptedData responseData) {
        this.encryptedResponseData = responseData;
    }


    /**
     * This is retrigger the request with latest API Token if the request was unauthorized
     */

    private Response handleResponseWithTokenMgmtRetry(Interceptor.Chain chain, Request originalRequest, EncryptedData requestData) throws IOException {
        // The flag is set before the token call so the loop below keeps polling until
        // onTokenSuccess or onTokenFailure clears it.
        refreshAPIToken = true;
        refreshAPITokenResponseReceived = false;
        TokenManagement.callForToken(this);
        // This blocks the calling thread until a token callback arrives. Success and failure both
        // end the wait.
        while (refreshAPIToken && !refreshAPITokenResponseReceived) {
        }
        // The request is rebuilt with the stored bearer and API token. A null API token is sent as
        // an empty TOKEN header rather than omitted.
        if (refreshAPITokenResponseReceived) {
            Request.Builder builder = originalRequest.newBuilder();
            builder.removeHeader("Authorization");
            builder.removeHeader("TOKEN");
            builder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());
            if (PlatformDataManager.getUserDataModel().getAPIToken() == null)
                builder.addHeader("TOKEN", "");
            else
                builder.addHeader("TOKEN", PlatformDataManager.getUserDataModel().getAPIToken());
            // With encrypted data the retry is sent as POST with the re-parsed encrypted request.
            // Otherwise the original method and body are kept.
            Request modifiedRequest = (requestData != null) ? builder.post(Parser.processJsonRequest(new String(requestData.getEncryptedRequest(), Charset.forName("utf-8")))).build() : builder.method(originalRequest.method(), originalRequest.body()).build();
            // The retry goes back through handleAPIResponse, so another 401 starts another token
            // refresh.
            return handleAPIResponse(modifiedRequest);
        } else {
            return chain.proceed(originalRequest);
        }
    }

    /**
     * This receives the success from Token API to trigger the current API
     *
     */

    @Override
    public void onTokenSuccess() {
        resetTokenAPIFlags();
    }

    /**
     * This receives the failure from Token API if Token API fails.
     *
     * @param tr Throwable details
     */
    @Override
    public void onTokenFailure(Throwable tr) {
        // A failed token call also releases the wait, and the retry then goes out with whatever
        // token is already stored.
        resetTokenAPIFlags();
    }

    /**
     * Resets the flag incase of Token API failure or Token API success.
     */
    private void resetTokenAPIFlags() {
        refreshAPITokenResponseReceived = true;
        refreshAPIToken = false;
    }

    @Override
    public Response formHttpResponse(Request request) throws IOException {
        return handleAPIResponse(request);
    }

    private Response handleAPIResponse(Request request) throws IOException {
        Response response = null;
        try {
            response = responseChainInterceptor.proceed(request);
            // On 401 the retry is built from the chain's original request, not from the request
            // passed in here.
            if (response.code() == 401) {
                response.close();
                response = handleResponseWithTokenMgmtRetry(responseChainInterceptor, responseChainInterceptor.request(), encryptedResponseData);
            } else {
                response = CommonResponseInterceptorUtils.handleCommonResponse(response, encryptedResponseData);
            }
        } catch (IOException e) {
            // The exception is passed to Utility.catchException, and null is returned if proceed
            // threw before any response was assigned.
            Utility.catchException(e);
        }
        return response;
    }


}

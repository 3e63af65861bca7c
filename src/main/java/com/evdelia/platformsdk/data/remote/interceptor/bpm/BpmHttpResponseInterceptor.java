package com.evdelia.platformsdk.data.remote.interceptor.bpm;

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
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * ResponseInterceptor handles response with parsing.
 * It is also capable for handling token refresh call
 */
public class BpmHttpResponseInterceptor implements HttpResponseWrapper, TokenListener {

    private volatile boolean refreshTokenResponseReceived;
    private boolean refreshToken = false;
    private Interceptor.Chain chain;
    private EncryptedData encryptedData;


    @Override
    public Response formHttpResponse(Request request) throws IOException {
        return handleResponse(request);
    }

    public void setEncryptedData(EncryptedData encryptedData) {
        this.encryptedData = encryptedData;
    }

    private Response handleResponseWithTokenRetry(Interceptor.Chain chain, Request request, EncryptedData data) throws IOException {
        refreshToken = true;
        refreshTokenResponseReceived = false;
        TokenManagement.callForToken(this);

        // Spins on the calling thread until onTokenSuccess or onTokenFailure calls resetFlags.
        // Either callback ends the loop.
        while (refreshToken && !refreshTokenResponseReceived) {
            // wait for token call is over
        }

        // Both callbacks set this flag, so the retry below runs after a failed refresh as well as
        // a successful one.
        if (refreshTokenResponseReceived) {

            Request.Builder bpmRequestBuilder = request.newBuilder();
            // Old values are removed first so that only the refreshed values are sent. addHeader
            // alone would append a second copy of each header.
            bpmRequestBuilder.removeHeader("Authorization");
            bpmRequestBuilder.removeHeader("TOKEN");
            bpmRequestBuilder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());
            // A null API token is sent as an empty TOKEN header rather than being left out.
            if (PlatformDataManager.getUserDataModel().getAPIToken() == null) {
                bpmRequestBuilder.addHeader("TOKEN", "");
            } else {
                bpmRequestBuilder.addHeader("TOKEN", PlatformDataManager.getUserDataModel().getAPIToken());
            }
            RequestBody new_request_encrypted = request.body();
            // With encrypted data set, the body is rebuilt from its encrypted request bytes, read
            // as UTF-8 and the retry is sent as POST. Otherwise the original method and body are kept.
            if (data != null) {
                String requestBody = new String(data.getEncryptedRequest(), Charset.forName("utf-8"));
                bpmRequestBuilder.post(Parser.processJsonRequest(requestBody));
            } else {
                bpmRequestBuilder.method(request.method(), new_request_encrypted);
            }


            // The retry goes back through handleResponse, so another 401 starts another refresh.
            return handleResponse(bpmRequestBuilder.build());

        } else {
            // this will not be received
            return chain.proceed(request);
        }

    }


    @Override
    public void onTokenSuccess() {
        resetFlags();
    }

    @Override
    public void onTokenFailure(Throwable cause) {
        resetFlags();
    }

    private void resetFlags() {
        refreshTokenResponseReceived = true;
        refreshToken = false;
    }

    public void setChain(Interceptor.Chain chain) {
        this.chain = chain;
    }

    /**
     * setChain must be called before this runs. An IOException is passed to
     * Utility.catchException, which always rethrows it as the platform's network exception type.
     */
    private Response handleResponse(Request request) throws IOException {
        Response response = null;
        Response handlerResponse;
        try {
            response = chain.proceed(request);

            // The retry uses chain.request(), the chain's original request, not the request
            // argument.
            if (response.code() == 401) {
                //token refresh
                response.close();
                handlerResponse = handleResponseWithTokenRetry(chain, chain.request(), encryptedData);

            } else {
                handlerResponse = CommonResponseInterceptorUtils.handleCommonResponse(response, encryptedData);
            }
            response = handlerResponse;


        } catch (IOException exception) {
            Utility.catchException(exception);
        }

        return response;
    }


}

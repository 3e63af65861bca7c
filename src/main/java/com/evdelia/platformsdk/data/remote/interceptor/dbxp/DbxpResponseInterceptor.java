/*
 * Sends a request down the OkHttp chain and turns the reply into a handled response or an
 * exception. A successful reply with a body goes to the common response handler. A 401 starts a
 * token refresh through TokenManagement with this instance as the listener, then rebuilds the
 * request with fresh Authorization and TOKEN headers and sends it again through formHttpResponse.
 * Other failures become typed exceptions chosen from the body and the status code. setChain must
 * be called first, because responseChain is used directly.
 */
package com.evdelia.platformsdk.data.remote.interceptor.dbxp;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpResponseWrapper;
import com.evdelia.platformsdk.token.TokenListener;
import com.evdelia.platformsdk.token.TokenManagement;
import com.evdelia.platformsdk.util.CommonResponseInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * ResponseInterceptor handles response with parsing.
 * It is also capable for handling token refresh call
 */
public class DbxpResponseInterceptor implements HttpResponseWrapper, TokenListener {

    /**
     * Volatile because the token callbacks set it while the retry loop reads it.
     */
    private volatile boolean refreshDbxpTokenResponseReceived;
    private boolean refreshDbxpToken = false;
    /**
     * Set only when a refresh fails with an IOException; the retry path then throws it.
     */
    private IOException ioException;
    private Interceptor.Chain responseChain;

    @Override
    public Response formHttpResponse(Request request) throws IOException {
        return handleResponse(request);
    }

    private Response handleResponse(Request request) throws IOException {
        Response encryptedDbxpResponse = null;
        try {
            encryptedDbxpResponse = responseChain.proceed(request);
            ResponseBody cipherResponseBody = encryptedDbxpResponse.body();
            // isSuccessful covers codes 200 to 299. A 2xx reply with no body falls through to
            // handleErrorResponse, which does nothing for a null body, so the raw response is
            // returned.
            if (encryptedDbxpResponse.isSuccessful() && cipherResponseBody != null) {
                encryptedDbxpResponse = CommonResponseInterceptorUtils.handleCommonResponse(encryptedDbxpResponse, null);
            } else {
                // dbxp token refresh
                if (encryptedDbxpResponse.code() == 401) {
                    // The 401 response is closed before the retry so its connection is released.
                    encryptedDbxpResponse.close();
                    // The retry goes through formHttpResponse again, so a second 401 starts
                    // another refresh.
                    encryptedDbxpResponse = handleResponseWithSystemTokenRetry(responseChain, request);
                } else {
                    handleErrorResponse(cipherResponseBody, encryptedDbxpResponse);
                }
            }
        } catch (IOException ioExceptionError) {
            // A ResponseError is thrown again as a new instance carrying the same message. Any
            // other IOException is passed to Utility.catchException.
            if (ioExceptionError instanceof ResponseExceptionHandler.ResponseError) {
                throw new ResponseExceptionHandler.ResponseError(ioExceptionError.getMessage(), new Throwable(ioExceptionError.getMessage()));
            } else {
                Utility.catchException(ioExceptionError);
            }
        }

        return encryptedDbxpResponse;
    }

    public void setChain(Interceptor.Chain responseChain) {
        this.responseChain = responseChain;
    }


    private Response handleResponseWithSystemTokenRetry(Interceptor.Chain chain, Request request) throws IOException {

        // The flags are reset before callForToken, so a callback that fires during that call is
        // not overwritten.
        refreshDbxpTokenResponseReceived = false;
        refreshDbxpToken = true;

        TokenManagement.callForToken(this);
        // Loops until onTokenSuccess or onTokenFailure runs resetDbxpTokenFlags.
        while (refreshDbxpToken && !refreshDbxpTokenResponseReceived) {
            //wait for dbxp token request to be over
        }

        // A stored refresh failure is thrown instead of retrying the request.
        if (ioException != null) {
            throw ioException;
        }
        if (refreshDbxpTokenResponseReceived) {

            Request.Builder dbxpRequestBuilder = request.newBuilder();
            dbxpRequestBuilder.removeHeader("TOKEN");
            dbxpRequestBuilder.removeHeader("Authorization");
            dbxpRequestBuilder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());
            // TOKEN is always sent, as an empty string when there is no API token.
            if (PlatformDataManager.getUserDataModel().getAPIToken() == null) {
                dbxpRequestBuilder.addHeader("TOKEN", "");
            } else {
                dbxpRequestBuilder.addHeader("TOKEN", PlatformDataManager.getUserDataModel().getAPIToken());
            }


            // This default keeps the original method and body for any method other than the four
            // below.
            Request tempRequest = dbxpRequestBuilder.build();
            RequestBody new_request_encrypted = request.body();
            // GET and DELETE are rebuilt without a body, while POST and PUT reuse the original
            // body object.
            if (request.method().equalsIgnoreCase("get")) {
                tempRequest = dbxpRequestBuilder.get().build();

            } else if (request.method().equalsIgnoreCase("post")) {
                tempRequest = dbxpRequestBuilder.post(new_request_encrypted).build();
            } else if (request.method().equalsIgnoreCase("put")) {
                tempRequest = dbxpRequestBuilder.put(new_request_encrypted).build();
            } else if (request.method().equalsIgnoreCase("delete")) {
                tempRequest = dbxpRequestBuilder.delete().build();
            }
            return formHttpResponse(tempRequest);
        } else {
            //this will not received
            return chain.proceed(request);
        }
    }

    @Override
    public void onTokenSuccess() {
        resetDbxpTokenFlags();
    }

    @Override
    public void onTokenFailure(Throwable cause) {
        // Only IOExceptions are kept. Any other cause just releases the wait, and the retry goes
        // ahead with whatever credentials the data manager holds.
        if (cause instanceof IOException) {
            ioException = (IOException) cause;
        }
        resetDbxpTokenFlags();

        // After a failed refresh, the stored refresh token is cleared.
        if ((PlatformDataManager.getInstance().getRefreshToken()) != null) {
            PlatformDataManager.getInstance().setRefreshToken(null);
        }
    }

    private void resetDbxpTokenFlags() {
        refreshDbxpTokenResponseReceived = true;
        refreshDbxpToken = false;
    }


    /**
     * Nothing is thrown when the body is null. Otherwise a parsed error object takes priority,
     * then the status code decides: for example 503 gives ServerError, 404 gives InvalidRequest,
     * and a 3xx gives ParseException.
     */
    private void handleErrorResponse(ResponseBody encryptedDbxpResponseBody, Response encryptedDbxpResponse) throws IOException {
        if (encryptedDbxpResponseBody != null) {
            // string() reads and consumes the body, so it cannot be read again.
            final String encrypted = encryptedDbxpResponseBody.string();

            Object obj = Utility.checkForErrorAndThrowException(encrypted);
            if (obj != null) {
                throw new PlatformResponseExceptionHandler.ResponseError(obj);
            } else if (encryptedDbxpResponse.code() >= 500 && encryptedDbxpResponse.code() < 600) {
                throw new NetworkExceptionHandler.ServerError();
            } else if (encryptedDbxpResponse.code() >= 400 && encryptedDbxpResponse.code() < 500) {
                throw new NetworkExceptionHandler.InvalidRequest();
            } else {
                throw new NetworkExceptionHandler.ParseException();
            }
        }
    }
}

/*
 * Forwards a Pretups request down the OkHttp chain and maps HTTP failures to the platform's error
 * types: 5xx becomes ServerError and 4xx becomes InvalidRequest, while a successful response with
 * a body is returned unchanged.
 */
package com.evdelia.platformsdk.data.remote.interceptor.pretups;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpResponseWrapper;
import com.evdelia.platformsdk.util.Utility;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PretupsResponseInterceptor implements HttpResponseWrapper {

    private Interceptor.Chain responseChainInterceptor;

    @Override
    public Response formHttpResponse(Request request) throws IOException {
        try {
            // setChain must be called first, because the field starts out null.
            Response response = responseChainInterceptor.proceed(request);
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                if (response.code() >= 500 && response.code() < 600) {
                    throw new NetworkExceptionHandler.ServerError();
                } else if (response.code() >= 400 && response.code() < 500) {
                    throw new NetworkExceptionHandler.InvalidRequest();
                }
            } else {
                return response;
            }
        } catch (IOException e) {
            Utility.catchException(e);
        }
        // This line is reached when nothing was thrown or returned, for example on a 302 response
        // or a 200 with no body, so the caller gets null.
        return null;
    }

    public void setChain(Interceptor.Chain chain) {
        this.responseChainInterceptor = chain;
    }
}

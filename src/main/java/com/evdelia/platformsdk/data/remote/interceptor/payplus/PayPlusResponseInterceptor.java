/*
 * Forwards a PayPlus request down the OkHttp chain and hands the raw response, with the stored
 * encrypted request data, to the shared response handling. The chain and encrypted data must be
 * set on the instance before formHttpResponse runs, so one instance serves one chain at a time.
 */
package com.evdelia.platformsdk.data.remote.interceptor.payplus;

import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpResponseWrapper;
import com.evdelia.platformsdk.util.CommonResponseInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PayPlusResponseInterceptor implements HttpResponseWrapper {

    private EncryptedData encryptedResponseData;
    private Interceptor.Chain responseChainInterceptor;

    @Override
    public Response formHttpResponse(Request request) throws IOException {
        Response response = null;
        try {
            // Without a prior setChain call this proceed throws NullPointerException, which the
            // IOException catch below does not intercept.
            response = responseChainInterceptor.proceed(request);
            response =  CommonResponseInterceptorUtils.handleCommonResponse(response,encryptedResponseData);
        } catch (IOException e) {
            // catchException always rethrows, mapping the IOException to the platform's network
            // exception types.
            Utility.catchException(e);
        }
        return response;
    }

    public void setEncryptedData(EncryptedData encryptedData){
        this.encryptedResponseData = encryptedData;
    }

    public void setChain(Interceptor.Chain chain){
        this.responseChainInterceptor = chain;
    }
}

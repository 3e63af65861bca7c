/*
 * Prepares each outgoing request before it continues down the chain. It first records the error
 * model declared on the calling Retrofit service method. It then lets the product-specific request
 * former rebuild the request for the product configured in CoreSDK. Finally it passes the
 * resulting request to chain.proceed.
 */
package com.evdelia.platformsdk.data.remote.interceptor;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.ErrorBody;
import com.evdelia.platformsdk.data.remote.PlatformApiClient;
import com.evdelia.platformsdk.data.remote.interceptor.bpm.BpmHttpRequestInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.dbxp.DbxpRequestInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.money.MoneyHttpRequestInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.payplus.PayPlusRequestInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.pretups.PretupsRequestInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.wallet.WalletHttpRequestInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

/**
 * The interceptor to modify the request by selecting the interceptor based on the application type
 */
public class MAFHTTPRequestInterceptor implements Interceptor {
    public MAFHTTPRequestInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Retrofit attaches an Invocation tag to the requests it builds. Requests made directly
        // through OkHttp have none, so this step is skipped for them.
        Invocation invocation = request.tag(Invocation.class);
        if (invocation != null) {
            ErrorBody methodAnnotation = invocation.method().getAnnotation(ErrorBody.class);
            // The errorType of an @ErrorBody annotation is stored on the shared PlatformApiClient
            // instance. Methods without the annotation leave the stored type unchanged.
            if (methodAnnotation != null) {
                Class errorType = methodAnnotation.errorType();
                PlatformApiClient.getInstance().setErrorObj(errorType);
            }
        }

        // With no product name configured, the request goes out unchanged. Products without a case
        // below are also left as they are.
        if (CoreSDK.getInstance().getProductName() != null) {
            switch (CoreSDK.getInstance().getProductName()) {
                case BPM:
                    request = new BpmHttpRequestInterceptor().formHttpRequest(request);
                    break;
                case PAYPLUS:
                    request = new PayPlusRequestInterceptor().formHttpRequest(request);
                    break;
                case PRETUPS:
                    new PretupsRequestInterceptor().formHttpRequest(request);
                    break;
                case MONEY:
                case MAFMONEY:
                    request = new MoneyHttpRequestInterceptor().formHttpRequest(request);
                    break;
                case WALLET:
                    request = new WalletHttpRequestInterceptor().formHttpRequest(request);
                    break;
                case DBXP:
                    new DbxpRequestInterceptor().formHttpRequest(request);
                    break;
            }
        }
        return chain.proceed(request);
    }
}

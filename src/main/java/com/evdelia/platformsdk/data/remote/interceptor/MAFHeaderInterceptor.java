/*
 * Adds product-specific headers. The product configured in CoreSDK selects a header builder, and
 * its createHeaders returns the request that then proceeds down the chain. Products without a
 * case, such as PRETUPS, proceed with the request as received.
 */
package com.evdelia.platformsdk.data.remote.interceptor;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.remote.interceptor.bpm.BpmHeaderInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.dbxp.DbxpHeaderInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.mobiquity.MobiquityHeaderInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.money.MoneyHeaderInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.payplus.PayPlusHeaderInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.wallet.WalletHeaderInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor class to modify the header values based on the application type.
 */
public class MAFHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request != null) {
            // The product is read from the CoreSDK singleton on every call, so a change of product
            // takes effect on the next request.
            switch (CoreSDK.getInstance().getProductName()) {
                case BPM:
                    // Each builder returns a new request instead of editing this one, because
                    // OkHttp requests are immutable, so the result must be reassigned.
                    request = new BpmHeaderInterceptor().createHeaders(request);
                    break;
                case PAYPLUS:
                    request = new PayPlusHeaderInterceptor().createHeaders(request);
                    break;
                case MONEY:
                case MAFMONEY:
                    request = new MoneyHeaderInterceptor().createHeaders(request);
                    break;
                case WALLET:
                    request = new WalletHeaderInterceptor().createHeaders(request);
                    break;
                case MOBIQUITY:
                    request = new MobiquityHeaderInterceptor().createHeaders(request);
                    break;
                case DBXP:
                    request = new DbxpHeaderInterceptor().createHeaders(request);
                    break;
            }
            // Proceeding happens once, after the switch, whichever product matched.
            return chain.proceed(request);
        }
        return null;
    }
}

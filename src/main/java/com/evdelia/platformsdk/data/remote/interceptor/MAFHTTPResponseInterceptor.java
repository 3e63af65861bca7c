/*
 * Hands each call to a response handler chosen by the product configured in CoreSDK. The handler
 * receives the chain through a setter. For BPM, PayPlus, Money and Wallet it also receives the
 * EncryptedData that the request-forming step left as the request's untyped tag. Its
 * formHttpResponse then produces the response from the request alone. When no handler runs, or the
 * handler yields null, the request proceeds unchanged.
 */
package com.evdelia.platformsdk.data.remote.interceptor;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.platformsdk.data.remote.interceptor.bpm.BpmHttpResponseInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.dbxp.DbxpResponseInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.mobiquity.MobiquityResponseInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.money.MoneyResponseInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.payplus.PayPlusResponseInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.pretups.PretupsResponseInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.wallet.WalletResponseInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor that modifies the response based on the application type
 */
public class MAFHTTPResponseInterceptor implements Interceptor {
    public MAFHTTPResponseInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This stays null when the product has no case below, which routes the call to the plain
        // proceed at the end.
        Response response = null;
        switch (CoreSDK.getInstance().getProductName()) {
            case BPM:
                BpmHttpResponseInterceptor bpmHttpResponseInterceptor = new BpmHttpResponseInterceptor();
                // tag() returns the Object-keyed tag, which must be an EncryptedData or null for
                // this cast to succeed. A null tag is passed through as it is.
                bpmHttpResponseInterceptor.setEncryptedData((EncryptedData) chain.request().tag());
                // Both setters run before formHttpResponse because that method receives only the
                // request, so the chain has to be in place first.
                bpmHttpResponseInterceptor.setChain(chain);
                response = bpmHttpResponseInterceptor.formHttpResponse(chain.request());
                break;
            case PAYPLUS:
                PayPlusResponseInterceptor payPlusResponseInterceptor = new PayPlusResponseInterceptor();
                payPlusResponseInterceptor.setEncryptedData((EncryptedData) chain.request().tag());
                payPlusResponseInterceptor.setChain(chain);
                response = payPlusResponseInterceptor.formHttpResponse(chain.request());
                break;
            case PRETUPS:
                // The Pretups, Mobiquity and DBXP handlers get only the chain, with no encrypted
                // data.
                PretupsResponseInterceptor pretupsResponseInterceptor = new PretupsResponseInterceptor();
                pretupsResponseInterceptor.setChain(chain);
                response = pretupsResponseInterceptor.formHttpResponse(chain.request());
                break;
            case MONEY:
            case MAFMONEY:
                MoneyResponseInterceptor moneyResponseInterceptor = new MoneyResponseInterceptor();
                // The Money and Wallet handlers take the same two inputs through setters with
                // different names.
                moneyResponseInterceptor.setEncryptedResponse((EncryptedData) chain.request().tag());
                moneyResponseInterceptor.setResponseChain(chain);
                response = moneyResponseInterceptor.formHttpResponse(chain.request());
                break;
            case WALLET:
                WalletResponseInterceptor walletResponseInterceptor = new WalletResponseInterceptor();
                walletResponseInterceptor.setEncryptedResponseForInterceptor((EncryptedData) chain.request().tag());
                walletResponseInterceptor.setResponseChainForInterceptor(chain);
                response = walletResponseInterceptor.formHttpResponse(chain.request());
                break;
            case MOBIQUITY:
                MobiquityResponseInterceptor mobiquityResponseInterceptor = new MobiquityResponseInterceptor();
                mobiquityResponseInterceptor.setChain(chain);
                response = mobiquityResponseInterceptor.formHttpResponse(chain.request());
                break;
            case DBXP:
                DbxpResponseInterceptor dbxpResponseInterceptor = new DbxpResponseInterceptor();
                dbxpResponseInterceptor.setChain(chain);
                response = dbxpResponseInterceptor.formHttpResponse(chain.request());
                break;
        }

        // A null from any handler, or an unmatched product, falls back to proceeding with the
        // unmodified request, so the chain still yields a response.
        if (response == null) {
            return chain.proceed(chain.request());
        } 
        
        return response;
    }
}

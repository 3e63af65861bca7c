/*
 * Builds the Retrofit service used for token requests. It creates a new client on each call, so
 * the current base URL and logging setting are read every time. TokenManagement asks for a fresh
 * service for each token request.
 */
package com.evdelia.platformsdk.token;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.ApiClient;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.interceptor.MAFHeaderInterceptor;
import com.evdelia.platformsdk.data.remote.wrapperInterface.TokenConvertorFactoryWrapper;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * It handles http calls and provide data.
 *
 */
public class TokenApiClient {
    /**
     * Constructor.
     */
    private TokenApiClient() {
    }

    /**
     * Returns TokenService.
     *
     * @return TokenService.
     */
    public static TokenService getTokenService() {
        // If PlatformDataManager holds a token base URL that is non-null and non-empty, it
        // overrides the CoreSDK base URL. Otherwise token calls go to the same host as other SDK
        // calls.
        String tokenBaseUrl = CoreSDK.getInstance().getBaseUrl();
        if (PlatformDataManager.getTokenBaseUrl() != null && !PlatformDataManager.getTokenBaseUrl()
                .isEmpty()) {
            tokenBaseUrl = PlatformDataManager.getTokenBaseUrl();
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, including the form fields and tokens these
        // calls carry. NONE turns logging off.
        if (PlatformDataManager.getEnableHttpLogging()) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // OkHttp runs application interceptors in the order they are added. Because the header
        // interceptor is added before the logging one, the logged request already shows the
        // headers it added.
        return new Retrofit.Builder()
                .baseUrl(tokenBaseUrl)
                .addConverterFactory(new TokenConvertorFactoryWrapper().getConvertorFactory())
                .client(ApiClient.getUnsafeOkHttpClient().addInterceptor(
                        new MAFHeaderInterceptor()).addInterceptor(httpLoggingInterceptor).build())
                .build()
                .create(TokenService.class);
    }

}

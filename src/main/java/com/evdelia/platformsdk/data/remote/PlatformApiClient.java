/*
 * Builds the Retrofit instance that the platform SDK calls go through. The base URL comes from
 * CoreSDK and the converter factory from ConvertorFactoryWrapper. Responses can be adapted to
 * RxJava 2 types. The OkHttp client chains header, request, response and logging interceptors. The
 * class is a lazily created singleton that also holds a request media type and an error class for
 * other code to set and read.
 */
package com.evdelia.platformsdk.data.remote;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.ApiClient;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.interceptor.MAFHTTPRequestInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.MAFHTTPResponseInterceptor;
import com.evdelia.platformsdk.data.remote.interceptor.MAFHeaderInterceptor;
import com.evdelia.platformsdk.data.remote.wrapperInterface.ConvertorFactoryWrapper;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class PlatformApiClient {

    /**
     * Public key/value pair for response decryption; initApiService does not read them.
     */
    public static final String RESPONSE_DECRYPT_KEY = "ISDECRYPT";
    public static final String RESPONSE_DECRYPT_VALUE = "0";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PlatformApiClient mInstance = null;
    private Class<?> errorObj;
    private String requestMediaType = "application/json;charset=utf-8";

    public static PlatformApiClient getInstance() {
        if (mInstance == null) {
            mInstance = new PlatformApiClient();
        }
        return mInstance;
    }

    /**
     * Each call builds a new Retrofit and a new client, so any change to the base URL, the logging
     * flag or the converter factory takes effect only for services created afterwards.
     */
    public Retrofit initApiService() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, and NONE logs nothing; the flag is read
        // once, at build time.
        if (PlatformDataManager.getEnableHttpLogging()) {
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        return new Retrofit.Builder()
                .baseUrl(CoreSDK.getInstance().getBaseUrl())
                .addConverterFactory(new ConvertorFactoryWrapper().getConvertorFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(
                        ApiClient.getUnsafeOkHttpClient().addInterceptor(new MAFHeaderInterceptor())
                                .addInterceptor(new MAFHTTPRequestInterceptor())
                                .addInterceptor(new MAFHTTPResponseInterceptor())
                                .addInterceptor(httpLoggingInterceptor)
                                .build())
                .build();
    }


    /**
     * Defaults to JSON with UTF-8; the converters in this package set their own media types.
     */
    public String getRequestMediaType() {
        return requestMediaType;
    }

    public void setRequestMediaType(String requestMediaType) {
        this.requestMediaType = requestMediaType;
    }

    public Class<?> getErrorObj() {
        return errorObj;
    }

    public void setErrorObj(Class<?> errorObj) {
        this.errorObj = errorObj;
    }

}

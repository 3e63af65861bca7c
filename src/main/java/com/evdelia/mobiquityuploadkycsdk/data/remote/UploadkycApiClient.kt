/*
 * Supplies Retrofit implementations of the KYC API service. getApiClient reuses the platform
 * client's shared setup, while initBitmapClient builds its own Retrofit instance.
 */
package com.evdelia.mobiquityuploadkycsdk.data.remote

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.ApiClient
import com.evdelia.platformsdk.data.remote.PlatformApiClient
import com.evdelia.platformsdk.data.remote.interceptor.MAFHTTPRequestInterceptor
import com.evdelia.platformsdk.data.remote.interceptor.MAFHTTPResponseInterceptor
import com.evdelia.platformsdk.data.remote.interceptor.MAFHeaderInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object UploadkycApiClient {

    fun getApiClient(): UploadkycApiService {
        return PlatformApiClient.getInstance().initApiService()
            .create(UploadkycApiService::class.java)
    }
    /**
     * Builds a new Retrofit on every call, using CoreSDK's base URL, the RxJava2 call adapter and
     * the header, request and response interceptors in that order. No converter factory is added,
     * so return types depend on Retrofit's built-in converters such as ResponseBody.
     */
    fun initBitmapClient(): UploadkycApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(CoreSDK.getInstance().baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(ApiClient.getUnsafeOkHttpClient()

                .addInterceptor(MAFHeaderInterceptor())
                .addInterceptor(MAFHTTPRequestInterceptor())
                .addInterceptor(MAFHTTPResponseInterceptor())
                .build())
            .build()
        return retrofit.create(UploadkycApiService::class.java)
    }
}

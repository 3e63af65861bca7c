/*
 * Provides DbxpAccountApiService instances in two ways. One comes from the shared
 * PlatformApiClient setup. The other comes from a new OkHttp client that runs
 * CustomHeaderInterceptor, is pointed at CoreSDK's base URL and returns RxJava2 Observables.
 */
package com.evdelia.dbxpaccountsdk.data.remote

import com.evdelia.coresdk.CoreSDK
import com.evdelia.platformsdk.data.remote.PlatformApiClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object DbxpAccountApiClient {
    /**
     * This is a getter with no backing field, so each read creates a new service instead of
     * reusing one.
     */
    val apiClient: DbxpAccountApiService
        get() = PlatformApiClient.getInstance().initApiService().create(DbxpAccountApiService::class.java)

    /**
     * Service built on its own client which adds the bearer token of the current user
     */
    val customClient: DbxpAccountApiService
        get() {
            val interceptor = CustomHeaderInterceptor()
            // Every read of customClient builds a new OkHttpClient and Retrofit, so nothing is
            // cached between reads.
            val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
            val retrofit = Retrofit.Builder()
                .baseUrl(CoreSDK.getInstance().baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
            return retrofit.create(DbxpAccountApiService::class.java)
        }
}

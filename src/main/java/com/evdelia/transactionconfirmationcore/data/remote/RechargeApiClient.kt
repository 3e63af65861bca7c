package com.evdelia.transactionconfirmationcore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient
import com.evdelia.transactionconfirmationcore.data.PromocodeHeaderInterceptor
import com.evdelia.transactionconfirmationcore.data.RechargeEndpointConstants
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This class is used to get the recharge API client and service objects.
 */

object RechargeApiClient {
    /**
     * This method creates the service from the platform's Retrofit instance
     */
    fun getApiClient(): RechargeApiService =
        PlatformApiClient.getInstance().initApiService().create(RechargeApiService::class.java)

    /**
     * Builds a new Retrofit and OkHttpClient on every call; Retrofit rejects a baseUrl whose path
     * does not end in "/".
     */
    fun getApiClients(baseUrl: String, status :Int): RechargeApiService =
        fleetXRetrofit(baseUrl,status).create<RechargeApiService>(RechargeApiService::class.java)

    private fun fleetXRetrofit(baseUrl: String,status: Int): Retrofit {
        return Retrofit.Builder()
                .client(getFleetXUnsafeOkHttpClient(status))
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * Both timeouts are 60 seconds. The logging interceptor is added after the header interceptor,
     * so it sees the headers that one adds.
     */
    private fun getFleetXUnsafeOkHttpClient(status: Int): OkHttpClient {

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // The later assignment wins, so nothing is logged.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()
                .connectTimeout(RechargeEndpointConstants.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(RechargeEndpointConstants.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(if (status == 1) PromocodeHeaderInterceptor() else PromocodeHeaderInterceptor())
                .addInterceptor(interceptor)

        return builder.build()
    }
}

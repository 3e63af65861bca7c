/*
 * Creates RechargeApiService implementations either from the shared Retrofit that
 * PlatformApiClient supplies or, through getApiClients, from a Retrofit built here for a
 * caller-given base URL. That second path runs getApiClients to fleetXRetrofit to
 * getFleetXUnsafeOkHttpClient, and builds fresh Gson, OkHttpClient and Retrofit objects on every
 * call.
 */
package com.evdelia.tvrecharge.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient
import com.evdelia.tvrecharge.BuildConfig
import com.evdelia.tvrecharge.data.FleetXHeaderInterceptor
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RechargeApiClient {

    /**
     * this method uses initApiService to get the retrofit builder
     * @return : RechargeApiService created from the platform's Retrofit instance
     */

    fun getApiClient(): RechargeApiService {
        return PlatformApiClient.getInstance().initApiService()
            .create(RechargeApiService::class.java)
    }


    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException when baseUrl cannot be parsed or
     * when its path lacks a trailing slash.
     */
    fun getApiClients(baseUrl:String): RechargeApiService {
        return fleetXRetrofit(baseUrl).create(RechargeApiService::class.java)
    }

    private  fun fleetXRetrofit(baseUrl: String): Retrofit {
        val gson = GsonBuilder().create()

        return Retrofit.Builder()
            .client(getFleetXUnsafeOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun getFleetXUnsafeOkHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

        // FleetXHeaderInterceptor is added before the logging interceptor, so in debug builds the
        // logged request already includes its changes. Connect and read each time out after 60
        // seconds.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(FleetXHeaderInterceptor())
            .addInterceptor(interceptor)
            .build()
    }

}

package com.evdelia.irecharge.data.remote

import com.evdelia.irecharge.data.FleetXHeaderInterceptor
import com.evdelia.platformsdk.data.remote.PlatformApiClient
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This class responsible for returning the reference of Retrofit ApiService class.
 * On this class return back an object of RechargeApiService.
 */
object RechargeApiClient {

    /**
     * API client tha calls actual recharge API call via
     * Platform API SDK.
     */
    val apiClient: RechargeApiService
        get() {
            // Each read of apiClient calls create() again and so returns a new service proxy.
            // Callers should hold on to the result rather than re-reading the property.
            val platformApiClient = PlatformApiClient.getInstance()
            return  platformApiClient.initApiService().create(RechargeApiService::class.java)

        }
    /**
     * Unlike apiClient, this goes through RetrofitClient's shared instance instead of the platform
     * SDK.
     */
    val newApiClient: RechargeApiService
        get() {
            return  RetrofitClient.getInstance().myApi
        }
    /**
     * API client built on its own Retrofit instance with the FleetX headers.
     * @param baseUrl is the base url of the API.
     * @return API instance for a corresponding interface.
     */
    fun getApiClients(baseUrl: String): RechargeApiService {


        // Every call builds a new OkHttpClient and Retrofit, so separate results share no
        // connection pool.
        return fleetXRetrofit(baseUrl).create(RechargeApiService::class.java)
    }

    private fun fleetXRetrofit(baseUrl: String) = Retrofit.Builder()
        .client(getFleetXUnsafeOkHttpClient())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private fun getFleetXUnsafeOkHttpClient(): OkHttpClient {

        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS

        logging.level = HttpLoggingInterceptor.Level.NONE
        val builder = OkHttpClient.Builder()
        // Connect and read wait up to 60 seconds each. The write timeout keeps the OkHttp default.
        builder.connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        // The header interceptor is added before logging, so the request seen by the logging
        // interceptor already carries the FleetX headers.
        builder.addInterceptor(FleetXHeaderInterceptor())
        builder.addInterceptor(logging)
        return builder.build()
    }
}

/*
 * Builds GetBankToWalletApiService instances in two ways. getApiClient takes its setup from the
 * shared platform client. getApiClients and getApiClientXml build a new OkHttpClient and Retrofit
 * on every call, and differ only in parsing bodies as JSON with Gson or as XML with SimpleXml. In
 * both, the status integer picks which header interceptor is attached, so one interface sends
 * different headers depending on the caller. Nothing is cached here.
 */
package com.evdelia.mobiquity.banktowallet.data.remote

import com.evdelia.mobiquity.banktowallet.data.AccountValidationHeaderInterceptor
import com.evdelia.mobiquity.banktowallet.data.BankListHeaderInterceptor
import com.evdelia.mobiquity.banktowallet.data.EBankingHeaderInterceptor
import com.evdelia.mobiquity.banktowallet.data.NPSBankGetProcessIDHeaderInterceptor
import com.evdelia.mobiquity.banktowallet.data.SdkAuthHeaderInterceptor
import com.evdelia.mobiquity.banktowallet.data.SdkFleetXHeaderInterceptor
import com.evdelia.platformsdk.data.remote.PlatformApiClient
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

object GetBankToWalletApiClient {

    /**
     * The base URL, converters and client come from whatever
     * PlatformApiClient.getInstance().initApiService() configures, not from the builders in this
     * object.
     */
    fun getApiClient(): GetBankToWalletApiService =
        PlatformApiClient.getInstance().initApiService()
        .create(GetBankToWalletApiService::class.java)

    fun getApiClients(baseUrl: String, status : Int): GetBankToWalletApiService {
        //1 -SDK , 2 -BankList, 3- NPS Bank List, 4-Internet Banking
        return fleetXRetrofit(baseUrl, status).create(GetBankToWalletApiService::class.java)
    }

    fun getApiClientXml(baseUrl: String, status : Int): GetBankToWalletApiService {
        //1 -SDK , 2 -BankList, 3- NPS Bank List, 4-Internet Banking
        return fleetXMLRetrofit(baseUrl, status).create(GetBankToWalletApiService::class.java)
    }

    private fun getFleetXUnsafeOkHttpClient(status: Int): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not headers or bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val builder = OkHttpClient.Builder()
        // Only connect and read timeouts are raised to 60 seconds. The header interceptor is added
        // before logging, so the logged request is the one that already carries the chosen
        // headers.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(when(status){
                    1 -> SdkFleetXHeaderInterceptor()
                    2 -> BankListHeaderInterceptor()
                    3 -> NPSBankGetProcessIDHeaderInterceptor()
                    4 -> EBankingHeaderInterceptor()
                    5 -> AccountValidationHeaderInterceptor()
                    else -> SdkAuthHeaderInterceptor()
                })
            .addInterceptor(httpLoggingInterceptor)
        return builder.build()
    }

    /**
     * Retrofit.Builder.baseUrl throws if a base URL with a path does not end in '/'. The RxJava2
     * adapter lets service methods return Observable.
     */
    private fun fleetXRetrofit(baseURL: String, status: Int): Retrofit= Retrofit.Builder()
            .client(getFleetXUnsafeOkHttpClient(status))
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    /**
     * Same as fleetXRetrofit, but responses are parsed as XML; GetEBankingDataSource uses it with
     * status 4.
     */
    private fun fleetXMLRetrofit(baseURL: String, status: Int): Retrofit= Retrofit.Builder()
        .client(getFleetXUnsafeOkHttpClient(status))
        .baseUrl(baseURL)
        .addConverterFactory(SimpleXmlConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
}

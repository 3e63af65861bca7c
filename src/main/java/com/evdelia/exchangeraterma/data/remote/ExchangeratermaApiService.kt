/*
 * Declares a Retrofit GET call for exchange rates; ExchangeratermaApiClient creates it from the
 * platform's Retrofit instance, and callers subscribe to the returned Observable.
 */
package com.evdelia.exchangeraterma.data.remote

import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeratermaResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The exchanger service API interface used by Retrofit.
 * */
interface ExchangeratermaApiService {

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getExchangeRate(
        @Url path: String,
        @QueryMap requestMap: Map<String, String>
    ): Observable<ExchangeratermaResponse>

}

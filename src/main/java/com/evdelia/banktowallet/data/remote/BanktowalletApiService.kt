/*
 * Declares the two Retrofit POST calls for the bank-to-wallet flow, adding money and fetching
 * fees. Each returns an RxJava Observable of its response model. Both name
 * MobiquityErrorCodeDAOList as their ErrorBody errorType.
 */
package com.evdelia.banktowallet.data.remote

import com.evdelia.banktowallet.banktowallet.model.BanktowalletRequest
import com.evdelia.banktowallet.banktowallet.model.BanktowalletResponse
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesRequest
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BanktowalletApiService {
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun addmoneyRequest(@Url path: String, @Body request: BanktowalletRequest): Observable<BanktowalletResponse>


    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun getFees(@Url path: String, @Body request: BanktowalletfeesRequest): Observable<BanktowalletfeesResponse>

}

/*
 * Declares the single balance call: it posts a request body and emits the parsed response as an
 * Observable.
 */
package com.evdelia.merchant.fetchbalancesdk.data.remote

import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceRequest
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface FetchbalanceApiService {
    @POST
    fun fetchBalanceRequest(@Url path: String, @Body request: FetchbalanceRequest): Observable<FetchbalanceResponse>

}

/*
 * Declares the two Retrofit calls for wallet balances. Each takes its full path through @Url, so
 * the endpoint constants decide the target. Each returns an RxJava Observable that emits the
 * parsed response. Both name MobiquityErrorCodeDAOList through @ErrorBody as their error type.
 */
package com.evdelia.mobiquitywalletbalancesdk.data.remote

import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceResponse
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceRequest
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface WalletbalanceApiService {
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun getWalletBalance(@Url path: String, @Body registerRequest: WalletbalanceRequest): Observable<WalletbalanceResponse>

    /**
     * The query map's values are typed Any, and Retrofit turns each into a string for the query.
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun fetchChildBalanceUser(@Url path: String, @QueryMap param: HashMap<String, Any>): Observable<ChilduserbalanceResponse>
}

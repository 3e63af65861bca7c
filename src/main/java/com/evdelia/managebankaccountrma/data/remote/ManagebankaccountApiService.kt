/*
 * Declares the Retrofit endpoints for the bank-account calls, each returning an RxJava Observable
 * of its response model. Callers pass the endpoint path at call time, and each method names its
 * error model through ErrorBody.
 */
package com.evdelia.managebankaccountrma.data.remote

import com.evdelia.managebankaccountrma.addbank.model.AddbankRequest
import com.evdelia.managebankaccountrma.addbank.model.AddbankResponse
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistResponse
import com.evdelia.managebankaccountrma.balanceenquire.model.BalanceenquireResponse
import com.evdelia.managebankaccountrma.fetchbanklist.model.FetchbanklistResponse
import com.evdelia.managebankaccountrma.removebank.model.RemovebankRequest
import com.evdelia.managebankaccountrma.removebank.model.RemovebankResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ManagebankaccountApiService {

    /**
     * Url makes the caller supply the path, and Retrofit resolves a relative value against the
     * client's base URL. The Observable sends the request only when subscribed.
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun addbankRequest(@Url url: String,
                       @Body addbankRequest: AddbankRequest): Observable<AddbankResponse>

    /**
     * QueryMap turns each map entry into a query parameter, using the value's string form.
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun fetchbanklistRequest(@Url url: String,
                             @QueryMap param: HashMap<String, Any>): Observable<FetchbanklistResponse>

    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun balanceEnquireRequest(@Url url: String,
                              @QueryMap param: HashMap<String, Any>): Observable<BalanceenquireResponse>

    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun removeBankRequest(@Url url: String,
                          @Body removeBankRequest: RemovebankRequest): Observable<RemovebankResponse>

    /**
     * Its error type is the MobiquityErrorCodeDAOList from this module's data.remote.model
     * package, not the moneyplatformsdk one used by the other four methods.
     */
    @GET
    @ErrorBody(errorType = com.evdelia.managebankaccountrma.data.remote.model.MobiquityErrorCodeDAOList::class)
    fun allBankListRequest(@Url url: String,
                           @QueryMap param: HashMap<String, Any>): Observable<AllbanklistResponse>

}

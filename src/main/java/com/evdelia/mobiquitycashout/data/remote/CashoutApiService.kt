/*
 * Retrofit service declaring three POST calls, each taking its endpoint through @Url and its
 * payload as the request body, and returning an RxJava Observable. CashoutApiClient builds it from
 * the platform client, and the data source passes the paths from CashoutEndpointConstants. The two
 * pending-transaction calls share one response type and one declared error type.
 */
package com.evdelia.mobiquitycashout.data.remote

import com.evdelia.mobiquitycashout.cashout.model.CashoutRequest
import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApprovepaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityRejectpaymentRequest
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Cashout Transaction api service
 *
 *
 */
interface CashoutApiService {

    /**
     * Service call for cashout transaction
     */
    @POST
    fun cashoutTransaction(@Url path: String, @Body request: CashoutRequest): Observable<CashoutResponse>

    @POST
    @ErrorBody(errorType = MobiquityApproveRejectErrorModel::class)
    fun approvePendingTransaction(@Url path:String, @Body request: MobiquityApprovepaymentRequest): Observable<MobiquityBaseApproveRejectpaymentResponse>

    @POST
    @ErrorBody(errorType= MobiquityApproveRejectErrorModel::class)
    fun rejectPendingTransaction(@Url path:String, @Body request: MobiquityRejectpaymentRequest): Observable<MobiquityBaseApproveRejectpaymentResponse>
}

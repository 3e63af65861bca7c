/*
 * Declares two Retrofit POST calls, approve and reject, which take their URL per call through @Url
 * and send the request object as the body. Both wrap a MobiquityBaseApproveRejectpaymentResponse
 * in an RxJava Observable. Each call is tagged with MobiquityErrorCodeDAOList through the
 * platform's ErrorBody annotation.
 */
package com.evdelia.pendingtxnoperations.data.remote

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsApproveRequest
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsRejectRequest
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PendingtxnoperationsApiService {
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun approvePendingTransaction(
        @Url path: String,
        @Body request: PendingtxnoperationsApproveRequest
    ): Observable<MobiquityBaseApproveRejectpaymentResponse>

    /**
     * Same shape as approve; the data source passes PENDING_TRANSACTION_REJECT as the path.
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun rejectPendingTransaction(
        @Url path: String,
        @Body request: PendingtxnoperationsRejectRequest
    ): Observable<MobiquityBaseApproveRejectpaymentResponse>
}

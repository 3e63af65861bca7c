/*
 * Declares the POST calls for the C2C operation, the fee lookup, and approving or rejecting a
 * pending transaction, each returning an RxJava Observable. Every call receives its full path
 * through @Url, so callers pass one of the C2coperationEndpointConstants values instead of a path
 * fixed in the annotation. ErrorBody names the error type declared for each call.
 */
package com.evdelia.mobiquityc2coperationsdk.data.remote

import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CGetFeesRequest
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationFeesResponse
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationRequest
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApprovepaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityRejectpaymentRequest
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface C2coperationApiService {

    /**
     * The operation and fee calls share MobiquityErrorCodeDAOList as their declared error type.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun c2cOperation(@Url path: String, @Body requestmodel: C2CoperationRequest): Observable<C2CoperationResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFees(@Url path: String, @Body requestmodel: C2CGetFeesRequest): Observable<C2CoperationFeesResponse>

    /**
     * Approve and reject declare MobiquityApproveRejectErrorModel instead, the same type
     * PendingtransactionApproveFlowCallBack.onApproveFailed receives.
     */
    @ErrorBody(errorType = MobiquityApproveRejectErrorModel::class)
    @POST
    fun approvePendingTransaction(@Url path: String, @Body requestmodel: MobiquityApprovepaymentRequest): Observable<MobiquityBaseApproveRejectpaymentResponse>

    @ErrorBody(errorType = MobiquityApproveRejectErrorModel::class)
    @POST
    fun rejectPendingTransaction(@Url path: String, @Body requestmodel: MobiquityRejectpaymentRequest): Observable<MobiquityBaseApproveRejectpaymentResponse>

}

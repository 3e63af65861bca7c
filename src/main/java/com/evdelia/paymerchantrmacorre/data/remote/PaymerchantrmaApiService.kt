/*
 * Declares the four POST calls this module makes. None fixes its path in an annotation: each takes
 * it as a @Url argument, so callers pass a path from PaymerchantrmaEndpointConstants. Each call
 * returns an RxJava Observable of its response type. @ErrorBody names the error type for each
 * call: MobiquityErrorCodeDAOList for pay and fees, and MobiquityApproveRejectErrorModel for
 * approve and reject.
 */
package com.evdelia.paymerchantrmacorre.data.remote

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApprovepaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityRejectpaymentRequest
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesRequest
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaRequest
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymerchantrmaApiService {

//paymerchant
@ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
@POST
fun payMerchant(@Url path: String, @Body request: PaymerchantrmaRequest): Observable<PaymerchantrmaResponse>

    /**
     * Takes a PaymerchantrmaFeesRequest; callGetFeesForPayMerchant calls it with the get-fees
     * path.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFeesForPaymerchant(@Url path: String, @Body request: PaymerchantrmaFeesRequest): Observable<PaymerchantrmaFeesResponse>

//pending transaction
    @ErrorBody(errorType = MobiquityApproveRejectErrorModel::class)
    @POST
    fun approvePendingTransaction(@Url path: String, @Body request: MobiquityApprovepaymentRequest): Observable<MobiquityBaseApproveRejectpaymentResponse>


    /**
     * Reject shares approve's response and error types, and only the request type differs.
     */
    @ErrorBody(errorType = MobiquityApproveRejectErrorModel::class)
    @POST
    fun rejectPendingTransaction(@Url path: String, @Body request: MobiquityRejectpaymentRequest): Observable<MobiquityBaseApproveRejectpaymentResponse>
}

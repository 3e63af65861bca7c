/*
 * Retrofit interface for the bill payment call. It makes one POST to a URL the caller supplies,
 * sends the request as the body and returns an Observable. Error bodies are declared as
 * MobiquityErrorCodeDAOList, the type that BillPaymentViewModel casts them to.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.data.remote

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentRequest
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BillPaymentApiService {

    @ErrorBody(
        errorType = MobiquityErrorCodeDAOList::class
    )
    @POST
    fun billpayment(@Url path: String, @Body request: BillPaymentRequest):
            Observable<BillPaymentResponse>

}

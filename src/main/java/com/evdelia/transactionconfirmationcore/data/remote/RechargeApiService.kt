/*
 * Retrofit endpoint that checks a promo code, sending the request as a body and returning an
 * Observable.
 */
package com.evdelia.transactionconfirmationcore.data.remote

import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeRequest
import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface RechargeApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host, dropping any
     * path in that base URL.
     */
    @POST("/infi/infinity/gifting-service/participation/check-code-benefit")
    fun validatePromocode(@Body request: GetPromocodeRequest): Observable<GetPromocodeResponse>
}

/*
 * Retrofit interface for bill payment, fees and the biller list. Each method takes its relative
 * path through @Url at call time and returns an RxJava Observable of the parsed response.
 */
package com.evdelia.billpay.data.remote

import com.evdelia.billpay.billpay.model.BillpayRequest
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.billpay.billpay.model.BillpayfeeRequest
import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.billpay.billpay.model.parser.BillerResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface BillpayApiService {


    /**
     * Sends the payment request as the JSON body to the given path.
     */
    @POST
    fun billpaymentRequest(
            @Url path: String,
            @Body request: BillpayRequest
    ): Observable<BillpayResponse>

    /**
     * Plain GET with no body, parsed into BillerResponse.
     */
    @GET
     fun getBillerListJson(@Url path: String): Observable<BillerResponse>

    @POST
    fun getFees(@Url path: String,
                      @Body request: BillpayfeeRequest
    ): Observable<BillpayfeesResponse>
}

/*
 * Declares the Retrofit calls behind transaction history. Four GET lookups take their full path
 * from the @Url argument and their query from a map, and one POST sends a request body. Each call
 * returns an RxJava Observable and tags MobiquityErrorCodeDAOList as the error type for the
 * platform's ErrorBody handling.
 */
package com.evdelia.merchant.transactionhistoryrma.data.remote

import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryResponse
import com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.model.OrderhistorydetailResponse
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryResponse
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailResponse
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryRequest
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TransactionhistoryApiService {

    /**
     * Query values are marked as already encoded, so Retrofit passes them unescaped, and callers
     * must encode any reserved characters themselves.
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun fetchOrderHistory(
        @Url path: String,
        @QueryMap(encoded = true) param: HashMap<String, Any>
    ): Observable<OrderhistoryResponse>


    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun fetchOrderHistoryDetail(
        @Url path: String,
        @QueryMap(encoded = true) param: HashMap<String, Any>
    ): Observable<OrderhistorydetailResponse>


    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun fetchPaymentHistory(
        @Url path: String,
        @QueryMap(encoded = true) param: HashMap<String, Any>
    ): Observable<PaymenthistoryResponse>



    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun fetchPaymentHistoryDetail(
        @Url path: String,
        @QueryMap(encoded = true) param: HashMap<String, Any>
    ): Observable<PaymenthistorydetailResponse>

    /**
     * Unlike the fetch calls, this sends its filter as a serialized TransactionhistoryRequest body
     * rather than as query parameters.
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun transactionHistory(
        @Url path: String,
        @Body request: TransactionhistoryRequest
    ): Observable<TransactionhistoryResponse>
}

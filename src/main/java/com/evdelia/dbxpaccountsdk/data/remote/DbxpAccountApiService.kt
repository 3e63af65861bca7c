/*
 * Declares the Retrofit endpoints for account, transaction, export, document, PIN and card calls,
 * each returning an RxJava2 Observable. Every method takes its path through @Url, so the caller
 * picks the endpoint, and a relative path resolves against the base URL of the Retrofit that
 * created the service. Every method except downloadDocument and validatePinRequest names
 * MobiquityErrorCodeDAOList as its error type.
 */
package com.evdelia.dbxpaccountsdk.data.remote

import com.evdelia.dbxpaccountsdk.account.model.AccountDetailsResponse
import com.evdelia.dbxpaccountsdk.account.model.CardAuthRequest
import com.evdelia.dbxpaccountsdk.account.model.CardAuthResponse
import com.evdelia.dbxpaccountsdk.pinauthentication.model.LoginRequest
import com.evdelia.dbxpaccountsdk.pinauthentication.model.LoginResponse
import com.evdelia.dbxpaccountsdk.transactions.model.ExportResponse
import com.evdelia.dbxpaccountsdk.transactions.model.TransactionsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit service for making API calls to server
 */

interface DbxpAccountApiService {

    /**
     * Retrofit leaves a nullable query out of the URL when its value is null. For example, passing
     * null for pageNumber and pageSize sends only accountNumber, instrumentId and any non-null
     * dates.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getAccountDetails(
            @Url path: String,
            @Query("accountNumber") accountNumber: String,
            @Query("instrumentId") instrumentId: String,
            @Query("fromDate") fromDate: String?,
            @Query("toDate") toDate: String?,
            @Query("pageNo") pageNumber: String?,
            @Query("pageSize") pageSize: String?): Observable<AccountDetailsResponse>

    /**
     * The category argument is sent under the query key "filter", not "category". Every nullable
     * argument that is null is left out of the URL.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getTransactions(
        @Url path: String,
        @Query("instrumentId") instrumentId: String,
        @Query("bearerCode") bearerCode: String,
        @Query("accountNumber") accountNumber: String,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("pageNo") pageNumber: String?,
        @Query("pageSize") pageSize: String?,
        @Query("sortBy") sortBy: String?,
        @Query("type") type: String?,
        @Query("filter") category: String?,
        @Query("payee") payee: String?
    ): Observable<TransactionsResponse>

    /**
     * Every parameter is non-null, so all eight query keys always appear in the URL, including
     * emailId.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun exportBankStatement(@Url path: String,
                            @Query("instrumentId") instrumentId: String,
                            @Query("bearerCode") bearerCode: String,
                            @Query("fromDate") fromDate: String,
                            @Query("toDate") toDate: String,
                            @Query("statementType") statementType: String,
                            @Query("action") action: String,
                            @Query("currency") currency: String,
                            @Query("emailId") emailId: String
    ): Observable<ExportResponse>

    @Streaming
    @GET
    fun downloadDocument(@Url path: String): Observable<ResponseBody>

    /**
     * The LoginRequest is sent as the POST body. Unlike most methods here, this one declares no
     * error type.
     */
    @POST
    fun validatePinRequest(@Url path: String,
                           @Body loginRequest: LoginRequest
    ): Observable<LoginResponse>

    /**
     * The caller supplies the Authorization and Content-Type headers. If the service comes from
     * customClient, CustomHeaderInterceptor runs after this header is set, and its header() call
     * overwrites it with the user's token.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun cardAuthRequest(@Header("Authorization") authToken: String,
                        @Header("Content-Type") contentType: String,
                        @Url path: String,
                        @Body cardAJson: CardAuthRequest
    ): Observable<CardAuthResponse>

    /**
     * The default null lets Kotlin callers omit emailId, and a null value leaves the emailId query
     * out of the URL.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun exportTransactionRequestEmail(@Url path: String,
                                      @Query("fromDate") fromDate: String,
                                      @Query("toDate") toDate: String,
                                      @Query("statementType") statementType: String,
                                      @Query("currency") currency: String,
                                      @Query("walletType") walletType: String,
                                      @Query("action") action: String,
                                      @Query("emailId") emailId: String? = null
    ): Observable<ExportResponse>

    /**
     * This matches exportTransactionRequestEmail except that it has no emailId parameter, so that
     * key is never sent.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun exportTransactionRequestDownload(@Url path: String,
                                         @Query("fromDate") fromDate: String,
                                         @Query("toDate") toDate: String,
                                         @Query("statementType") statementType: String,
                                         @Query("currency") currency: String,
                                         @Query("walletType") walletType: String,
                                         @Query("action") action: String
    ): Observable<ExportResponse>
}

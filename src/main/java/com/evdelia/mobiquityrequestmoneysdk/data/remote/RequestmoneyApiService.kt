/*
 * Declares the two POST calls of the request-money flow as Retrofit methods. The caller passes the
 * full path on each call through @Url, so the service holds no fixed routes. Each call returns an
 * Observable of its parsed response.
 */
package com.evdelia.mobiquityrequestmoneysdk.data.remote

import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesRequest
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesResponse
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyRequest
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RequestmoneyApiService {


    /**
     * Fee enquiry for a request; RequestmoneyDataSource passes the get-fees endpoint constant as
     * the path.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getRequestMoneyGetFees(
        @Url path: String,
        @Body request: RequestmoneyFeesRequest
    ): Observable<RequestmoneyFeesResponse>

    /**
     * Submits the money request itself; RequestmoneyDataSource passes the main endpoint and a body
     * that carries the PIN.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getRequestMoney(
        @Url path: String,
        @Body request: RequestmoneyRequest
    ): Observable<RequestmoneyResponse>
}

/*
 * Declares the four send-money POST calls as Retrofit methods, each returning an RxJava Observable
 * of the decoded body. The caller supplies the endpoint through @Url, so registered and
 * unregistered paths go through the same interface.
 */
package com.evdelia.mobiquitysendmoneysdk.data.remote

import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesRequest
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterRequest
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterFeesRequest
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterRequest
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SendmoneyApiService {

    /**
     * All four methods carry the same ErrorBody annotation naming MobiquityErrorCodeDAOList.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun p2pRegisterOperation(@Url path: String, @Body registerRequest: SendmoneyRegisterRequest):
            Observable<SendmoneyRegisterResponse>

    /**
     * Unregistered transfers reuse SendmoneyRegisterResponse, so callers read both transfer kinds
     * with one model.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun p2pUnRegisterOperation(@Url path: String, @Body registerRequest: SendmoneyUnRegisterRequest):
            Observable<SendmoneyRegisterResponse>

    /**
     * Both fee calls decode into SendmoneyFeesResponse; only the request body type differs.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFees(@Url path: String, @Body request: SendmoneyFeesRequest):
            Observable<SendmoneyFeesResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFeesUnRegister(@Url path: String, @Body request: SendmoneyUnRegisterFeesRequest):
            Observable<SendmoneyFeesResponse>
}

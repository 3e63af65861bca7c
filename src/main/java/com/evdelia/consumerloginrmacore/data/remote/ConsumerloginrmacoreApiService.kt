/*
 * Declares the two Retrofit calls for login and service privileges, each returning an RxJava
 * Observable. Callers pass the full endpoint path through the Url parameter, and each call is
 * tagged with ErrorBody naming MobiquityErrorCodeDAOList as its error type.
 */
package com.evdelia.consumerloginrmacore.data.remote

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaRequest
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaResponse
import com.evdelia.consumerloginrmacore.serviceprivileges.model.ServiceprivilegesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * This is the interface contains the api's for consumer login rma core
 */
interface ConsumerloginrmacoreApiService {

    /**
     * The request object is serialised as the POST body.
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun loginRequest(@Url path: String, @Body request: LoginrmaRequest)
            : Observable<LoginrmaResponse>

    /**
     * Each map entry becomes a URL query parameter.
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun getServicePrivileges(@Url path: String, @QueryMap param: HashMap<String, Any>)
            : Observable<ServiceprivilegesResponse>
}

/*
 * Declares the Retrofit endpoints for recharge fees, operator lists, bill payment, plan browsing
 * and the validation calls for internet providers. Every method takes its path through @Url, so
 * the caller supplies the endpoint on each call: a full URL replaces the client's base URL, and a
 * relative one is resolved against it. The first four calls return RxJava Observables, which only
 * send the request once subscribed. The validate calls return Retrofit Call objects that the
 * caller must enqueue or execute itself, once per Call. Each method carries the same ErrorBody
 * annotation naming MobiquityErrorCodeDAOList as its error type.
 */
package com.evdelia.irecharge.data.remote

import com.evdelia.irecharge.recharge.model.InternetValidaterResponse
import com.evdelia.irecharge.recharge.model.MobiquityErrorCodeDAOList
import com.evdelia.irecharge.recharge.model.OperatorResponse
import com.evdelia.irecharge.recharge.model.RechargeRequest
import com.evdelia.irecharge.recharge.model.RechargeResponse
import com.evdelia.irecharge.recharge.model.RechargefeeRequest
import com.evdelia.irecharge.recharge.model.RechargefeesResponse
import com.evdelia.irecharge.recharge.model.test.ServiceResponse
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Instances come from Retrofit.create in RechargeApiClient, which returns a proxy that implements
 * each method below from its annotations.
 */
interface RechargeApiService {

    /**
     * To make Get Recharge Fees API call @getFees(@path, request)
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun getFees(
        @Url path: String,
        @Body request: RechargefeeRequest): Observable<RechargefeesResponse>

    /**
     * To make Get Operator List API call @getOperatorsRequest(@path, param)
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun getOperatorsRequest(
        @Url path: String,
        @QueryMap param: HashMap<String, Any>): Observable<OperatorResponse>

    /**
     * To make Recharge API call @billpaymentRequest(@path, request)
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun billpaymentRequest(
        @Url path: String, @Body request: RechargeRequest): Observable<RechargeResponse>

    /**
     * Builds the query string from param, one name=value pair per entry, with each value turned
     * into text by Retrofit; a null value in the map makes the request fail instead of being sent.
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun browsePlanRequest(
        @Url path: String,
        @QueryMap param: HashMap<String, Any>): Observable<ServiceResponse>
    /**
     * The validate calls from here down share one shape: the map is written as a JSON object body
     * by the configured converter, and they differ only in the method name and the path the caller
     * passes.
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateVivaNet(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>

    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateFirstLink(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateSubisu(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateWebSurfer(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>

    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateWorldLink(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>

    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateArrowNet(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateBroadLink(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateTechMinds(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateCosmicNet(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun validateClassicTech(@Url path: String, @Body request: HashMap<String, String>): Call<InternetValidaterResponse>
}

/*
 * Declares the Retrofit endpoints for TV recharge: fee lookup, the recharge request, operator
 * listing, plan browsing, and ten provider-specific subscriber validations. Every method takes its
 * address through @Url, so the same interface works whether RechargeApiClient builds it on the
 * platform Retrofit or on a caller-given base URL. A relative path resolves against that base, and
 * an absolute URL replaces it. Each call returns an RxJava2 Observable that sends nothing until
 * something subscribes. Every method names MobiquityErrorCodeDAOList as its @ErrorBody type.
 */
package com.evdelia.tvrecharge.data.remote

import com.evdelia.platformsdk.data.ErrorBody
import com.evdelia.tvrecharge.recharge.model.MobiquityErrorCodeDAOList
import com.evdelia.tvrecharge.recharge.model.OperatorResponse
import com.evdelia.tvrecharge.recharge.model.RechargeRequest
import com.evdelia.tvrecharge.recharge.model.RechargeResponse
import com.evdelia.tvrecharge.recharge.model.RechargefeeRequest
import com.evdelia.tvrecharge.recharge.model.RechargefeesResponse
import com.evdelia.tvrecharge.recharge.model.TVValidaterResponse
import com.evdelia.tvrecharge.recharge.model.test.ServiceResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RechargeApiService {

    /** Recharge Fees API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFees(
        @Url path: String,
        @Body request: RechargefeeRequest
    ): Observable<RechargefeesResponse>

    /** Recharge Request API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun billpaymentRequest(
        @Url path: String,
        @Body request: RechargeRequest
    ): Observable<RechargeResponse>

    /** Get service list API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getOperatorsRequest(
        @Url path: String,
        @QueryMap
        param: HashMap<String, Any>
    ): Observable<OperatorResponse>

    /** Browse plan API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun browsePlanRequest(
        @Url path: String,
        @QueryMap
        param: HashMap<String, Any>
    ): Observable<ServiceResponse>

    /** validate ARROW NETWORK  API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateArrowNet(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate  SUBISU  API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateSubisu(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate FIRSTLINK  API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateFirstLink(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate WEBSURFER API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateWebSurfer(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate BROADLINK API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateBroadLink(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate VIVANET API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateVivaNet(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate CLASSICTECH API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateClassicTech(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate WORLDLINK API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateWorldLink(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

    /* validate COSMICNET API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateCosmicNet(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>

/* validate TECHMINDS API call */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateTechMinds(
        @Url path: String,
        @Body request: HashMap<String, String>
    ): Observable<TVValidaterResponse>
}

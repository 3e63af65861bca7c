/*
 * Declares the Retrofit calls for recharge, fee lookup, plan browsing and operator listing. Each
 * method receives its full endpoint as a @Url argument instead of a fixed annotation path, and
 * each one names MobiquityErrorCodeDAOList in its ErrorBody annotation. Results come back as
 * RxJava Observables.
 */
package com.evdelia.recharge.data.remote

import com.evdelia.platformsdk.data.ErrorBody
import com.evdelia.recharge.recharge.model.MobiquityErrorCodeDAOList
import com.evdelia.recharge.recharge.model.OperatorResponse
import com.evdelia.recharge.recharge.model.RechargeRequest
import com.evdelia.recharge.recharge.model.RechargeResponse
import com.evdelia.recharge.recharge.model.RechargefeeRequest
import com.evdelia.recharge.recharge.model.RechargefeesResponse
import com.evdelia.recharge.recharge.model.test.ServiceResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RechargeApiService {
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun billpaymentRequest(@Url path : String,@Body request: RechargeRequest): Observable<RechargeResponse>

    /**
     * The map's entries become query-string parameters, and Retrofit rejects a null key or value
     * in a QueryMap by throwing.
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun browsePlanRequest( @Url path : String,@QueryMap param: HashMap<String, Any>): Observable<ServiceResponse>

    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun getFees(@Url path : String,@Body request: RechargefeeRequest): Observable<RechargefeesResponse>

    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun  getOperatorsRequest( @Url path : String, @QueryMap param: HashMap<String, Any>): Observable<OperatorResponse>
}

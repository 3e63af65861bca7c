/*
 * Declares the two Retrofit calls of the referral code flow: a GET that fetches a code and a POST
 * that validates one. Both take the full endpoint path as a @Url argument and return an RxJava
 * Observable.
 */
package com.evdelia.mobiquityreferralcode.data.remote

import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeResponse
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeRequest
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeResponse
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
 * @ReferralcodeApiService
 * Provides end point defination
 * */
interface ReferralcodeApiService {
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getReferralCode(
        @Url path: String, @QueryMap param: HashMap<String, Any>
    ): Observable<ReferralcodeResponse>

    /**
     * The request object is sent as the body.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun validateReferralCode(
        @Url path: String, @Body request: ValidatereferralcodeRequest
    ): Observable<ValidatereferralcodeResponse>
}

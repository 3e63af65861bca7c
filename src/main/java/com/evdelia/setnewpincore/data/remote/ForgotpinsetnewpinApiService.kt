/*
 * Declares the five POST calls of the forgot-PIN flow as a Retrofit interface. Each method takes
 * its endpoint as a @Url argument, which callers such as OtpValidationDataSource take from
 * ForgotpinsetnewpinEndpointConstants. The request object is sent as the serialized body. Results
 * come back as RxJava Observables, so the caller chooses the threads and when to subscribe.
 */
package com.evdelia.setnewpincore.data.remote

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinRequest
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinResponse
import com.evdelia.setnewpincore.otpvalidation.model.OtpValidationRequest
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateRequest
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateResponse
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaRequest
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaResponse
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinRequest
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ForgotpinsetnewpinApiService {

    @POST
    fun setnewpinRequest(@Url url: String, @Body setnewpinRequest: SetnewpinRequest): Observable<SetnewpinResponse>

    /**
     * Four of the five methods carry this annotation naming MobiquityErrorCodeDAOList as the error
     * type; setnewpinRequest has none.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun setSecurityInitiate(@Url url: String, @Body securityinitiateRequest: SecurityinitiateRequest): Observable<SecurityinitiateResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun setSecurityQna(@Url url: String, @Body securityqnaRequest: SecurityqnaRequest): Observable<SecurityqnaResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun setConfirmPin(@Url url: String, @Body confirmpinRequest: ConfirmpinRequest): Observable<ConfirmpinResponse>

    /**
     * OTP validation uses the same reply type as setSecurityInitiate, so the OTP classes work with
     * the security-initiate models.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun setValidateOtp(@Url url: String, @Body otpvalidationRequest: OtpValidationRequest): Observable<SecurityinitiateResponse>
}

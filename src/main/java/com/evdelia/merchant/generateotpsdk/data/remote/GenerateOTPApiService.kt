/*
 * Declares the OTP API's two POST calls as Retrofit methods that return RxJava Observables.
 */
package com.evdelia.merchant.generateotpsdk.data.remote

import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPRequest
import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPResponse
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPRequest
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GenerateOTPApiService {

    @POST
    fun generateOTP(@Url path: String, @Body request: GenerateOTPRequest): Observable<GenerateOTPResponse>

    /**
     * Posts the validate request body to the path given in the call, and the result arrives
     * through the returned Observable.
     */
    @POST
    fun validateOTP(@Url path: String, @Body request: ValidateOTPRequest): Observable<ValidateOTPResponse>

}

/*
 * Declares the three POST calls of the register, verify and resend-OTP flow as Retrofit methods.
 * Each one takes its full endpoint path at call time through @Url and sends the request object as
 * the body. Each returns an RxJava Observable that carries the parsed response; no request is made
 * until something subscribes.
 */
package com.evdelia.mobiquity.registerverifyaccount.data.remote

import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountRequest
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountResponse
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpRequest
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpResponse
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountRequest
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GetRVAApiService {

    @POST
    fun getRegisterAccount(@Url apiEndPoint: String, @Body getRegisterAccount: GetRegisterAccountRequest
    ): Observable<GetRegisterAccountResponse>

    /**
     * Intended for VERIFY_ACCOUNT_SERVICE_ENDPOINT from GetRVAEndpointConstants.
     */
    @POST
    fun getVerifyAccount(@Url apiEndPoint: String, @Body getVerifyAccount: GetVerifyAccountRequest
    ): Observable<GetVerifyAccountResponse>

    /**
     * Intended for RESEND_OTP_SERVICE_ENDPOINT from GetRVAEndpointConstants.
     */
    @POST
    fun getResendOTP(@Url apiEndPoint: String, @Body getResendOtp: GetResendOtpRequest
    ): Observable<GetResendOtpResponse>
}

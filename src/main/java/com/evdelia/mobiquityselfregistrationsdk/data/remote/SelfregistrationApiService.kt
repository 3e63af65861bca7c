/*
 * Declares the Retrofit calls the SDK makes: a POST to register, a GET for static registration
 * data, and PUTs for KYC details and an email change. Each method takes its endpoint path as a
 * @Url argument rather than a fixed path, so callers pass the values from
 * SelfregistrationEndpointConstants. Each returns an RxJava Observable, and no request is made
 * until it is subscribed.
 */
package com.evdelia.mobiquityselfregistrationsdk.data.remote

import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailRequest
import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailResponse
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateRequest
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationRequest
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface SelfregistrationApiService {
    //  Retrofit API interface
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun selfRegistration(@Url path: String,
                         @Body registerRequest: SelfregistrationRequest):
            Observable<SelfregistrationResponse>


    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getRegistrationData(@Url path: String):
            Observable<RegistrationdataResponse>


    /**
     * This error type is the MobiquityErrorCodeDAOList from the moneyplatformsdk base model
     * package; the unqualified name on the other methods, with no import, resolves within this
     * package.
     */
    @ErrorBody(errorType = com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList::class)
    @PUT
    fun sendKycDetails(
            @Url path: String,
            @Body request: KYCUpdateRequest
    ): Observable<KYCUpdateResponse>

    /**
     * EditEmailDataSource calls this with SEND_EDIT_EMAIL_ENDPOINT and a body holding the old and
     * new email.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @PUT
    fun updateEditEmail(@Url path: String,
                        @Body editEmailRequest: EditEmailRequest):
            Observable<EditEmailResponse>

}

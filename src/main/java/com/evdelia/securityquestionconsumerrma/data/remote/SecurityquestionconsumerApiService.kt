/*
 * Declares the Retrofit contract for four security-question calls. Each is a POST whose URL is
 * supplied per call through @Url and whose request object is sent as the body. Each method returns
 * an RxJava Observable of its typed response. Every method's ErrorBody annotation names
 * MobiquityErrorCodeDAOList as its error type. The String paths in
 * SecurityquestionconsumerEndpointConstants fit the @Url parameter, and
 * SecurityquestionconsumerApiClient creates the implementation of this interface.
 */
package com.evdelia.securityquestionconsumerrma.data.remote

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsRequest
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsRequest
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsResponse
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsRequest
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerRequest
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * This interface provides method for network requests
 */
@Suppress("unused")
interface SecurityquestionconsumerApiService {
    /** This method fetches all security questions.
     * @param path [String]     Endpoint of the API
     * @param request [SecurityquestionconsumerRequest] request body to pass in service
     * @return [Observable] emitting the [SecurityquestionconsumerResponse] from the service.
     */
    @POST
    @ErrorBody(errorType = com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList::class)
    fun getAllSecurityQuestions(
        @Url path: String,
        @Body request: SecurityquestionconsumerRequest
    ): Observable<SecurityquestionconsumerResponse>

    @POST
    @ErrorBody(errorType = com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList::class)
    fun setSecurityQuestions(
        @Url path: String,
        @Body request: AddsecurityquestionsRequest
    ): Observable<AddsecurityquestionsResponse>


    /**
     * Follows the same pattern as the others; only the body type,
     * FetchusersecurityquestionsRequest, and the response type differ.
     */
    @POST
    @ErrorBody(errorType = com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList::class)
    fun getUserSecurityQuestions(
        @Url path: String,
        @Body request: FetchusersecurityquestionsRequest
    ): Observable<FetchusersecurityquestionsResponse>


    /**
     * The error type is named through the import here rather than fully qualified, but it is the
     * same MobiquityErrorCodeDAOList class.
     */
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun checkUserQuestions(
        @Url path: String,
        @Body request: CheckuserquestionsRequest
    ): Observable<CheckuserquestionsResponse>
}

/*
 * Declares five POST calls for the security question flows as a Retrofit interface. Each call
 * takes its relative path at call time through @Url, normally one of the paths in
 * ForgotpinverifysecurityquestionEndpointConstants, and sends its request object as the body. Each
 * returns an RxJava Observable, so no request is sent until something subscribes.
 */
package com.evdelia.verifysecurityquestioncore.data.remote

import com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionRequest
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsRequest
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansRequest
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerRequest
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * ApiService to perform all rest operation.
 */
interface ForgotpinverifysecurityquestionApiService {

  /**
   * Method to perform POST operation with annotation @POST.
   *
   * @param path POST path
   * @param request Request to POST
   * @return Observable All FetchallsecurityquestionsResponse
   */
  @POST
  fun fetchAllSecurityquestionRequest(@Url
      path: String, @Body request: FetchallsecurityquestionsRequest): Observable<FetchallsecurityquestionsResponse>

    @POST
    fun fetchQuestionAnswerRequest(@Url
                                      path: String, @Body request: FetchquestionansRequest): Observable<FetchquestionansResponse>


    /**
     * Sends the user's chosen question and answer to the given path and maps the reply to
     * SetquestionanswerResponse.
     */
    @POST
    fun setQuestionAnswerRequest(@Url
                                      path: String, @Body request: SetquestionanswerRequest): Observable<SetquestionanswerResponse>

    /**
     * Posts a VerifysecurityquestionRequest to the given path and maps the reply to
     * VerifysecurityquestionResponse.
     */
    @POST
    fun verifysecurityquestionRequest(@Url
                                 path: String, @Body request: VerifysecurityquestionRequest): Observable<VerifysecurityquestionResponse>


    /**
     * Takes the same request type as verifysecurityquestionRequest but maps the reply to
     * FetchsecurityquestionResponse, so one built request could be posted to either call.
     */
    @POST
    fun fetchSecurityquestionRequest(@Url
                                 path: String, @Body request: VerifysecurityquestionRequest): Observable<FetchsecurityquestionResponse>



}

package com.evdelia.mobiquitygetfees.data.remote

import com.evdelia.mobiquitygetfees.getfees.model.GetfeesRequest
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Contains all the getfees sdk API calls.
 */
interface GetfeesApiService {
    /**
     * The Service interface method for calling the get fees API using Retrofit client. It
     * takes url endpoint and [GetfeesRequest] body as parameter and contains [GetfeesResponse]
     * response.
     *
     * @param serviceValue the endpoint url string
     * @param request      the request body with [GetfeesRequest] as object
     * @return the Observable [GetfeesResponse]
     */
    @POST
    fun getFees(
        @Url serviceValue: String,
        @Body request: GetfeesRequest
    ): Observable<GetfeesResponse>
}

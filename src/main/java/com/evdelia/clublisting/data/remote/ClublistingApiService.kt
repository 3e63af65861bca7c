package com.evdelia.clublisting.data.remote

import com.evdelia.clublisting.clublisting.model.ClubListingRequest
import com.evdelia.clublisting.clublisting.models.ServiceResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * A club listing service class which provides a listing method
 */
interface ClublistingApiService {
    /**
     * Creates a club listing request
     *
     * @param path The path the request is posted to
     * @param request The club listing request
     * @return an Observable that emits the response from the server
     */
    @POST
    fun createClubListingRequest(
        @Url path: String,
        @Body request: ClubListingRequest
    ): Observable<ServiceResponse>
}

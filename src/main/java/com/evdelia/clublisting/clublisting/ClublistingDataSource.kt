/*
 * Turns the SDK's current fields into a club listing request and returns the API call as an
 * Observable.
 */
package com.evdelia.clublisting.clublisting

import com.evdelia.clublisting.ClublistingSDK
import com.evdelia.clublisting.clublisting.model.ClubListingRequest
import com.evdelia.clublisting.clublisting.models.ServiceResponse
import com.evdelia.clublisting.data.ClublistingEndpointConstants
import com.evdelia.clublisting.data.remote.ClublistingApiClient

import io.reactivex.Observable

class ClublistingDataSource(private val clublistingSDK: ClublistingSDK) {


    /**
     * Values are read from the SDK when this runs, so changes made just before the call are
     * included, such as the clubId the fragment sets.
     */
    fun createClubListingRequest(amount: String): Observable<ServiceResponse> {
        val request = ClubListingRequest()
        request.bearerCode = clublistingSDK.bearerCode
        request.clubId = clublistingSDK.clubId
        request.currency = clublistingSDK.currency
        request.language = clublistingSDK.language
        request.msisdn = clublistingSDK.msisdn

        // Extra parameters are added after the fixed fields, with one setAdditionalParams call for
        // each map entry.
        clublistingSDK.extraParam.forEach {
            (key, value) -> request.setAdditionalParams(key, value)
        }

        // Returns the client's Observable for the club listing path, and leaves subscribing and
        // threading to the caller.
        return ClublistingApiClient.apiClient.createClubListingRequest(
            ClublistingEndpointConstants.CLUB_LISTING_CONTEXT_PATH, request
        )
    }

}

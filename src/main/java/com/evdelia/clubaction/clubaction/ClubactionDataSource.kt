/*
 * Builds create, join and resign request bodies from the current ClubactionSDK fields and returns
 * the API client's Observable for each. Every method reads the SDK at call time, copies the
 * standard fields, appends each extra parameter through setAdditionalParams, then calls the client
 * with that action's fixed context path. No state is kept between calls.
 */
package com.evdelia.clubaction.clubaction

import com.evdelia.clubaction.ClubactionSDK
import com.evdelia.clubaction.clubaction.model.ClubactionCreateClubRequest
import com.evdelia.clubaction.clubaction.model.ClubactionJoinClubRequest
import com.evdelia.clubaction.clubaction.model.ClubactionResignClubRequest
import com.evdelia.clubaction.clubaction.model.ClubactionResponse
import com.evdelia.clubaction.data.ClubactionEndpointConstants
import com.evdelia.clubaction.data.remote.ClubactionApiClient

import io.reactivex.Observable

class ClubactionDataSource constructor(
    private val clubactionSDK: ClubactionSDK
) {

    /**
     * The create request carries the club name, location and type and the user grade, but no mpin,
     * pin, productId or clubId.
     */
    fun createClubRequest(
        amount: String
    ): Observable<ClubactionResponse> {
        val createClubRequest = ClubactionCreateClubRequest().apply {
            msisdn           = clubactionSDK.msisdn
            currency         = clubactionSDK.currency
            language         = clubactionSDK.language
            clubName         = clubactionSDK.clubName
            clubLocation     = clubactionSDK.clubLocation
            clubType         = clubactionSDK.clubType
            userType         = clubactionSDK.userType
            userGrade         = clubactionSDK.userGrade
            bearerCode       = clubactionSDK.bearerCode
        }
        // An empty map adds nothing, and entries follow HashMap iteration order, which is not
        // fixed.
        for (param in clubactionSDK.clubActionExtraParam) {
            createClubRequest.setAdditionalParams(param.key, param.value)
        }
        // The client is fetched on every call, and the path constant selects the endpoint.
        return ClubactionApiClient.getApiClient()
            .createClubRequest(ClubactionEndpointConstants.CREATE_CLUB_CONTEXT_PATH, createClubRequest)
    }

    /**
     * The join request identifies its target by productId and clubId and authenticates with mpin
     * and pin, but carries no club name.
     */
    fun joinClubRequest(
        amount: String
    ): Observable<ClubactionResponse> {
        val clubactionJoinClubRequest = ClubactionJoinClubRequest().apply {
            msisdn = clubactionSDK.msisdn
            currency = clubactionSDK.currency
            language = clubactionSDK.language
            mpin = clubactionSDK.mpin
            pin = clubactionSDK.pin
            this.userType = clubactionSDK.userType
            this.bearerCode = clubactionSDK.bearerCode
            this.productId = clubactionSDK.productId
            this.clubId = clubactionSDK.clubId
        }
        for (param in clubactionSDK.clubActionExtraParam) {
            clubactionJoinClubRequest.setAdditionalParams(param.key, param.value)
        }
        return ClubactionApiClient.getApiClient()
            .joinClubRequest(ClubactionEndpointConstants.JOIN_CLUB_CONTEXT_PATH, clubactionJoinClubRequest)
    }

    /**
     * The resign request carries both the identifiers and credentials used by join and the
     * clubName used by create.
     */
    fun resignClubRequest(
        amount: String
    ): Observable<ClubactionResponse> {
        val clubactionResignClubRequest = ClubactionResignClubRequest().apply {
            msisdn        = clubactionSDK.msisdn
            mpin          = clubactionSDK.mpin
            pin           = clubactionSDK.pin
            currency      = clubactionSDK.currency
            language      = clubactionSDK.language
            productId     = clubactionSDK.productId
            clubId        = clubactionSDK.clubId
            userType      = clubactionSDK.userType
            clubName      = clubactionSDK.clubName
            bearerCode    = clubactionSDK.bearerCode
        }
        for (param in clubactionSDK.clubActionExtraParam) {
            clubactionResignClubRequest.setAdditionalParams(param.key, param.value)
        }
        return ClubactionApiClient.getApiClient()
            .resignClubRequest(ClubactionEndpointConstants.RESIGN_CLUB_CONTEXT_PATH, clubactionResignClubRequest)
    }
}

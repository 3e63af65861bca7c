/*
 * Builds the two network calls of the account flow on DbxpAccountApiClient.apiClient and returns
 * them as Observables without subscribing, so nothing is sent until the caller subscribes.
 * fetchAccountDetails passes its date and paging strings through unchanged. callCardAuthInfoApi
 * builds a CardAuthRequest from the card token and the current user's language, then sends it with
 * a bearer token taken from PlatformDataManager.
 */
package com.evdelia.dbxpaccountsdk.account

import com.evdelia.coresdk.data.remote.model.UserDataModel
import com.evdelia.dbxpaccountsdk.account.model.AccountDetailsResponse
import com.evdelia.dbxpaccountsdk.account.model.CardAuthRequest
import com.evdelia.dbxpaccountsdk.account.model.CardAuthResponse
import com.evdelia.dbxpaccountsdk.data.DbxpAccountEndpointConstants
import com.evdelia.dbxpaccountsdk.data.remote.DbxpAccountApiClient
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.UserInfo
import io.reactivex.Observable

class AccountDataSource {

    companion object {
        /**
         * Returns a new object on every call; instances hold no state, so nothing is shared
         * between them.
         */
        fun getInstance(): AccountDataSource {
            return AccountDataSource()
        }
    }

    fun fetchAccountDetails(
        accountNumber: String, instrumentId: String,
        fromDate: String, toDate: String, pageNo: String, pageSize: String
    ): Observable<AccountDetailsResponse> {
        // Arguments follow the context path in the same order they arrive, all as strings.
        return DbxpAccountApiClient.apiClient.getAccountDetails(
            DbxpAccountEndpointConstants.accountGetContextPath,
            accountNumber,
            instrumentId,
            fromDate,
            toDate, pageNo, pageSize
        )
    }

    /**
     * Reads user info and the API token at call time, so both must already be set in
     * PlatformDataManager before this is called.
     */
    fun callCardAuthInfoApi(cardTokenNumber: String): Observable<CardAuthResponse> {
        var cardAuthRequest = CardAuthRequest()
        cardAuthRequest.instrumentType = "card"
        cardAuthRequest.identifierValue = ""
        val userInfo: UserInfo = PlatformDataManager.getUserInfo()
        cardAuthRequest.language = userInfo.userLanguageCode
        cardAuthRequest.identifierType=""
        cardAuthRequest.instrumentValue=cardTokenNumber
        cardAuthRequest.authType="NA"
        val userDataModel: UserDataModel = PlatformDataManager.getUserDataModel()
        // The authorization header is "Bearer " followed by the stored apiToken, and the body is
        // sent as JSON.
        return DbxpAccountApiClient.apiClient.cardAuthRequest("Bearer " +  userDataModel.apiToken, "application/json",
            DbxpAccountEndpointConstants.cardAuthContextPath,
            cardAuthRequest
        )

    }

}

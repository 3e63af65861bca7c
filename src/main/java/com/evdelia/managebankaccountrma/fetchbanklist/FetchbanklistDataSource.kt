/*
 * Builds the request for the bank list of the current money user and returns it as an Observable.
 * The path and extra parameters come from the SDK object; the user ID comes from platform data.
 */
package com.evdelia.managebankaccountrma.fetchbanklist

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.data.ManagebankaccountEndpointConstants
import com.evdelia.managebankaccountrma.data.remote.ManagebankaccountApiClient
import com.evdelia.managebankaccountrma.fetchbanklist.model.FetchbanklistResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class FetchbanklistDataSource(private val managebankaccountSDK: ManagebankaccountSDK) {
    fun fetchBankList(): Observable<FetchbanklistResponse> {
        val contextPath = ManagebankaccountEndpointConstants.FETCH_BANK_LIST_CONTEXT_PATH
        // The user ID becomes a path segment, so it must be set before this call.
        val msisdn = PlatformDataManager.getMoneyUserInfo().userID
        val fetchBankListPathToAppend = managebankaccountSDK.fetchBankListPathToAppend
        val extraParams = managebankaccountSDK.fetchBankListExtraParam
        // The parts join as context path, "/", user ID, then the suffix with no separator, so
        // "ctx", "123" and "/banks" give "ctx/123/banks". The Observable is returned unsubscribed;
        // the caller picks threads and handles errors.
        return ManagebankaccountApiClient.getApiClient().fetchbanklistRequest(
            "$contextPath/$msisdn$fetchBankListPathToAppend",
            extraParams
        )
    }
}

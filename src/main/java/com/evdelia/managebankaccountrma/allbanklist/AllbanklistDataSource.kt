/*
 * Sends the all-banks request through the shared API client and returns the result as an
 * Observable of AllbanklistResponse. The request uses the fixed context path and the extra
 * parameters held on the SDK object.
 */
package com.evdelia.managebankaccountrma.allbanklist

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistResponse
import com.evdelia.managebankaccountrma.data.ManagebankaccountEndpointConstants
import com.evdelia.managebankaccountrma.data.remote.ManagebankaccountApiClient

import io.reactivex.Observable

class AllbanklistDataSource(private val managebankaccountSDK: ManagebankaccountSDK) {

    /**
     * This function is used to request the list of all banks
     * @return Observable<AllbanklistResponse>
     */
    fun allBankListRequest() : Observable<AllbanklistResponse> = ManagebankaccountApiClient.getApiClient().allBankListRequest(ManagebankaccountEndpointConstants.ALL_BANK_LIST_CONTEXT_PATH,
            managebankaccountSDK.allBankListExtraParam)

}

/*
 * Sends the balance enquiry network call through the shared API client, using a fixed endpoint
 * path and extra parameters held on the SDK object. The response comes back as an Observable for
 * the view model to subscribe to.
 */
package com.evdelia.managebankaccountrma.balanceenquire

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.balanceenquire.model.BalanceenquireResponse
import com.evdelia.managebankaccountrma.data.ManagebankaccountEndpointConstants
import com.evdelia.managebankaccountrma.data.remote.ManagebankaccountApiClient

import io.reactivex.Observable

class BalanceenquireDataSource(private val managebankaccountSDK: ManagebankaccountSDK) {
    fun balanceEnquireRequest(): Observable<BalanceenquireResponse> {
        // The extra parameters are read from the SDK object each time this method is called, so a
        // value set there later is used by the next request.
        return ManagebankaccountApiClient.getApiClient().balanceEnquireRequest(
            ManagebankaccountEndpointConstants.BALANCE_ENQUIRE_CONTEXT_PATH,
            managebankaccountSDK.balanceEnquireExtraParam
        )
    }
}

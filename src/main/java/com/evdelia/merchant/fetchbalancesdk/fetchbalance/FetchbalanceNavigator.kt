/*
 * Forwards each stage of a balance call to the callback that the SDK returns. The callback is
 * looked up again on every forward.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import com.evdelia.merchant.fetchbalancesdk.FetchbalanceSDK
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceResponse

class FetchbalanceNavigator(val fetchbalanceSDK: FetchbalanceSDK) {

    fun onApiCalled() {
        fetchbalanceSDK.getFetchbalanceFlowCallback().onApiCalled()
    }

    fun onApiSuccess(fetchbalanceResponse: FetchbalanceResponse) {
        fetchbalanceSDK.getFetchbalanceFlowCallback().onApiSuccess(fetchbalanceResponse)

    }

    /**
     * Reached only from the view model's non-200 branch, so network errors never arrive here.
     */
    fun onApiFailed(fetchbalanceResponse: FetchbalanceResponse) {
        fetchbalanceSDK.getFetchbalanceFlowCallback().onApiFailed(fetchbalanceResponse)
    }

}

/*
 * Turns a mobile number into a balance request from fixed constants, SDK locale and language, and
 * any extra parameters. It returns the service's Observable for that request, and the view model
 * subscribes to it.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import com.evdelia.merchant.fetchbalancesdk.FetchbalanceSDK
import com.evdelia.merchant.fetchbalancesdk.data.FetchbalanceEndpointConstants
import com.evdelia.merchant.fetchbalancesdk.data.remote.FetchbalanceApiClient
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceRequest
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceResponse
import io.reactivex.Observable

class FetchbalanceDataSource(val fetchbalanceSDK: FetchbalanceSDK) {

    fun fetchBalance(msisdn: String): Observable<FetchbalanceResponse> {
        // Field order follows the request constructor: fixed constants, then the number, then the
        // SDK's locale and language.
        val fetchbalanceRequest =
            FetchbalanceRequest(
                FetchbalanceEndpointConstants.API_TYPE,
                msisdn,
                FetchbalanceEndpointConstants.BLOCKSMS,
                FetchbalanceEndpointConstants.PROVIDER,
                FetchbalanceEndpointConstants.PAYID,
                fetchbalanceSDK.locale,
                fetchbalanceSDK.language
            )

        // Each extra parameter the SDK holds is copied onto the request by key. An empty map adds
        // nothing.
        for (entry: Map.Entry<String, String> in fetchbalanceSDK.fetchbalanceExtraParam) {
            val key = entry.key
            val value = entry.value
            fetchbalanceRequest.setAdditionalParams(key, value);
        }
        // A service instance is built here for every request and posted to the path read from
        // resources.
        return FetchbalanceApiClient.getApiClient()
            .fetchBalanceRequest(
                FetchbalanceEndpointConstants.FETCHBALANCE_API_CONTEXT_PATH,
                fetchbalanceRequest
            )

    }

}

/*
 * Supplies the raw configuration request that the view model works from.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import com.evdelia.mobiquityappconfigsdk.AppconfigSDK
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfgResponse
import com.evdelia.mobiquityappconfigsdk.data.AppconfigEndpointConstants
import com.evdelia.mobiquityappconfigsdk.data.remote.AppconfigApiClient
import io.reactivex.Observable

class AppconfigDataSource(private val appConfigSDK: AppconfigSDK) {

    /**
     * Returns the API client's observable for the service endpoint constant; threading and
     * subscription are left to the caller.
     */
    fun fetchCurrency(): Observable<AppconfgResponse> {
        return AppconfigApiClient.getApiClient().getCurrentDetails(AppconfigEndpointConstants.SERVICE_ENDPOINT)
    }

}

/*
 * Sends the electricity biller request through the shared API service, using the SDK instance's
 * extra parameters as the query values.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers

import com.evdelia.mobiquity.getbillersrma.data.GetbillersEndpointConstants
import com.evdelia.mobiquity.getbillersrma.data.remote.GetbillersApiClient
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse

import io.reactivex.Observable

class GetelectricitybillersDataSource constructor(val getbillersSDK: getbillersSDK) {

    /**
     * Creates an API call using [GetbillersApiClient]
     */
    fun getbillers(): Observable<GetelectricitybillersResponse> {
        // The request runs only when the returned Observable is subscribed. Entries put into
        // getbillersExtraParam before that are sent as query parameters.
        return GetbillersApiClient.getApiClient()
            .getBillers(GetbillersEndpointConstants.GET_ELECTRICITY_BILLERS_ENDPOINT,getbillersSDK.getbillersExtraParam)
    }
}

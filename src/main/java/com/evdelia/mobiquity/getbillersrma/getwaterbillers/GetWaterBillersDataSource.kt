/*
 * Builds the water billers request by asking the shared API client for the water endpoint along
 * with the SDK's extra parameter. It returns the Observable and leaves subscription and threading
 * to the caller.
 */
package com.evdelia.mobiquity.getbillersrma.getwaterbillers

import com.evdelia.mobiquity.getbillersrma.data.GetbillersEndpointConstants
import com.evdelia.mobiquity.getbillersrma.data.remote.GetbillersApiClient
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import io.reactivex.Observable

class GetWaterBillersDataSource(val getbillersSDK: getbillersSDK) {


    /**
     * The extra parameter is read from the SDK on each call, not at construction.
     */
    fun getWaterBillers(): Observable<GetelectricitybillersResponse> {
        return GetbillersApiClient.getApiClient()
            .getBillers(GetbillersEndpointConstants.GET_WATER_BILLERS_ENDPOINT,getbillersSDK.getbillersExtraParam)
    }
}

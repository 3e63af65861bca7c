/*
 * Builds the landline billers request by pointing the shared billers API client at the landline
 * endpoint with the SDK's extra parameters. It reuses the electricity billers response type.
 */
package com.evdelia.mobiquity.getbillersrma.getlandlinebiller

import com.evdelia.mobiquity.getbillersrma.data.GetbillersEndpointConstants
import com.evdelia.mobiquity.getbillersrma.data.remote.GetbillersApiClient
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import io.reactivex.Observable

class GetLandlineBillersDataSource(val getbillersSDK: getbillersSDK) {

    /**
     * Only returns the Observable, and the caller decides when to subscribe.
     */
    fun getLandlineBillers(): Observable<GetelectricitybillersResponse> {

        return GetbillersApiClient.getApiClient()
                .getBillers(path = GetbillersEndpointConstants.GET_LANDLINE_BILLERS_ENDPOINT,
                        param = getbillersSDK.getbillersExtraParam)
    }
}

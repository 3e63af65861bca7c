package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills

import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.DueBillsItem
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse

/**
 * Interface for callbacks from the get Pending electricity Bills module flow to the parent
 * application
 * That doesn't necessarily need to be a fragment or an activity
 */
interface GetPendingElectricityBillsFlowCallBack {
    /**
     * Called when the API call is being initiated.
     * This will generally result in a loader being displayed or changing state based on the
     * calling application's implementation
     */
    fun onApiCalled()

    /**
     * Called when the API call successfully returns.
     * @param getCountersResponse the response object we are returning to the caller
     */
    fun onApiSuccess(
        getCountersResponse: GetPendingElectricityBillsResponse,
        pendingElectricityBillsList: List<DueBillsItem>
    )

    /**
     * Called when the API call fails
     */
    fun onApiFailed(getCountersResponse: GetPendingElectricityBillsResponse?)
}

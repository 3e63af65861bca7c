/*
 * Forwards the flow's three events to the callback that the SDK object returns: call started,
 * success with the due bills list, and failure with a response that may be null. When that
 * callback is null, the safe call drops the event without error.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills

import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.DueBillsItem
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse

class GetPendingElectricityBillsNavigator(val getPendingBillsSDK: GetPendingBillsSDK) {

    fun onApiCalled() {
        // The callback is requested from the SDK object on every event rather than stored in this
        // class.
        getPendingBillsSDK.getPendingElectricityBillsFlowCallBack()?.onApiCalled()
    }

    fun onApiSuccess(
        getPendingElectricityBillsResponse: GetPendingElectricityBillsResponse,
        pendingElectricityBillsList: List<DueBillsItem>
    ) {
        getPendingBillsSDK.getPendingElectricityBillsFlowCallBack()?.onApiSuccess(
            getPendingElectricityBillsResponse,
            pendingElectricityBillsList
        )
    }

    fun onApiFailed(getPendingElectricityBillsResponse: GetPendingElectricityBillsResponse?) {
        getPendingBillsSDK.getPendingElectricityBillsFlowCallBack()?.onApiFailed(
            getPendingElectricityBillsResponse
        )
    }
}

/*
 * Forwards the three stages of an instrument-list request (started, succeeded, failed) to the flow
 * callback held by the GetInstrumentListSdk. Each method passes its arguments on unchanged, and
 * the safe call makes it do nothing while no callback is set.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist

import com.evdelia.mobiquity.getinstrumentlistsdk.GetInstrumentListSdk
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.InstrumentItem

class GetInstrumentListNavigator(
    val getInstrumentListSdk: GetInstrumentListSdk
) {

    fun onApiCalled() {
        getInstrumentListSdk.instrumentListFlowCallBack?.onApiCalled()
    }

    fun onApiSuccess(
        getInstrumentListResponse: GetInstrumentListResponse,
        pendingElectricityBillsList: List<InstrumentItem>
    ) {
        getInstrumentListSdk.instrumentListFlowCallBack?.onApiSuccess(getInstrumentListResponse,pendingElectricityBillsList)
    }

    /**
     * The response is nullable because the view model calls this with null after a thrown error
     * and with the whole response when the status is not a success.
     */
    fun onApiFailed(getInstrumentListResponse: GetInstrumentListResponse?) {
        getInstrumentListSdk.instrumentListFlowCallBack?.onApiFailed(getInstrumentListResponse)
    }
}

/*
 * Contract for hearing that the instrument list call started, succeeded with its response and
 * instrument list, or failed, possibly with no response.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist

import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.InstrumentItem

interface GetInstrumentListFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(
        instrumentListApiResponse: GetInstrumentListResponse,
        instrumentList: List<InstrumentItem>
    )
    fun onApiFailed(
        instrumentListApiResponse: GetInstrumentListResponse?
    )
}

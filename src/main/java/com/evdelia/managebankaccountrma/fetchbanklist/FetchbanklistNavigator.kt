/*
 * Passes each outcome of the bank-list flow to the callback held on the SDK object, one method per
 * outcome. The callback is read on every call, so it must be set by then, and a replaced callback
 * receives the next result.
 */
package com.evdelia.managebankaccountrma.fetchbanklist

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel

class FetchbanklistNavigator(private val managebankaccountSDK: ManagebankaccountSDK) {

    fun onFetchBankListSuccess(fetchbanklistResponse: InstrumentTypeUIModel) {
        managebankaccountSDK.fetchBankListFlowCallback.onFetchBankListSuccess(fetchbanklistResponse)
    }

    fun onFetchBankListError(throwable: Throwable) {
        managebankaccountSDK.fetchBankListFlowCallback.onFetchBankListError(throwable)
    }

    fun onFetchBankListFailure(instrumentTypeErrorModel: InstrumentTypeErrorModel) {
        managebankaccountSDK.fetchBankListFlowCallback.onFetchBankListFailure(
            instrumentTypeErrorModel
        )
    }
}

/*
 * Passes each outcome of the all-banks request to the client's AllbanklistFlowCallBack held on the
 * SDK object. The outcomes are a success response, a failure response, or a thrown error. The view
 * model calls it after publishing the same outcome to its own subjects.
 */
package com.evdelia.managebankaccountrma.allbanklist

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistResponse

class AllbanklistNavigator(private val managebankaccountSDK: ManagebankaccountSDK) {
    fun onAllBankListSuccess(allbanklistResponse: AllbanklistResponse) {
        managebankaccountSDK.allBankListFlowCallBack.onAllBankListSuccess(allbanklistResponse)
    }

    fun onAllBankListError(throwable: Throwable) {
        managebankaccountSDK.allBankListFlowCallBack.onAllBankListError(throwable)
    }

    fun onAllBankListFailure(allbanklistResponse: AllbanklistResponse) {
        managebankaccountSDK.allBankListFlowCallBack.onAllBankListFailure(allbanklistResponse)
    }

}

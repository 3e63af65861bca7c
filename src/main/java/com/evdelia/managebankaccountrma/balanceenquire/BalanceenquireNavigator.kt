/*
 * Passes each balance enquiry outcome to the flow callback the host app registered on the SDK
 * object, so the view model never refers to the callback directly.
 */
package com.evdelia.managebankaccountrma.balanceenquire

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireErrorUiModel

class BalanceenquireNavigator(private val managebankaccountSDK: ManagebankaccountSDK) {
    /**
     * When no callback is registered on the SDK, each of these methods does nothing, and the
     * outcome is not forwarded.
     */
    fun onBalanceenquireSuccess(balanceenquireDataUiModel: BalanceenquireDataUiModel) {
        managebankaccountSDK.balanceEnquireFlowCallback?.onBalanceEnquireSuccess(balanceenquireDataUiModel)
    }

    fun onBalanceenquireError(throwable: Throwable) {
        managebankaccountSDK.balanceEnquireFlowCallback?.onBalanceEnquireError(throwable)
    }

    fun onBalanceenquireFailure(balanceenquireErrorUiModel: BalanceenquireErrorUiModel) {
        managebankaccountSDK.balanceEnquireFlowCallback?.onBalanceEnquireFailure(balanceenquireErrorUiModel)
    }


}

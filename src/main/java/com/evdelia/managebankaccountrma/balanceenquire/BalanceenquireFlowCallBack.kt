/*
 * The host app implements this contract to learn the outcome of a balance enquiry: a mapped
 * success, an error payload turned into a failure model, or any other throwable.
 */
package com.evdelia.managebankaccountrma.balanceenquire

import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireErrorUiModel

interface BalanceenquireFlowCallBack {
    fun onBalanceEnquireSuccess(balanceenquireDataUiModel: BalanceenquireDataUiModel)
    fun onBalanceEnquireError(throwable: Throwable)
    fun onBalanceEnquireFailure(balanceenquireErrorUiModel: BalanceenquireErrorUiModel)
}

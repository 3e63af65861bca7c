/*
 * Forwards bank-to-wallet outcomes to the flow callback held by the SDK, with one method per
 * outcome: success and failure carry UI models, error carries a Throwable. Nothing is stored; each
 * call reads banktowalletFlowCallBack afresh, so replacing it on the SDK affects later calls.
 */
package com.evdelia.banktowallet.banktowallet

import com.evdelia.banktowallet.BanktowalletSDK
import com.evdelia.banktowallet.banktowallet.model.BanktowalletErrorUiModel
import com.evdelia.banktowallet.banktowallet.model.BanktowalletSuccessUiModel

class BanktowalletNavigator(private val banktowalletSDK: BanktowalletSDK) {
    fun onBanktowalletSuccess(banktowalletResponse: BanktowalletSuccessUiModel) {
        banktowalletSDK.banktowalletFlowCallBack.onBanktowalletSuccess(banktowalletResponse)
    }

    fun onBanktowalletError(throwable: Throwable) {
        banktowalletSDK.banktowalletFlowCallBack.onBanktowalletError(throwable)
    }

    fun onBanktowalletFailure(banktowalletResponse: BanktowalletErrorUiModel) {
        banktowalletSDK.banktowalletFlowCallBack.onBanktowalletFailure(banktowalletResponse)
    }
}

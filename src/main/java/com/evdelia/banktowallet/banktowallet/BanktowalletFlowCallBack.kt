package com.evdelia.banktowallet.banktowallet

import com.evdelia.banktowallet.banktowallet.model.BanktowalletErrorUiModel
import com.evdelia.banktowallet.banktowallet.model.BanktowalletSuccessUiModel

/**
 * Callback for the results of the banktowallet flow.
 */
interface BanktowalletFlowCallBack {

    /**
     * This method is for banktowallet response
     *
     * @param banktowalletResponse
     * @see BanktowalletSuccessUiModel
     */
    fun onBanktowalletSuccess(banktowalletResponse: BanktowalletSuccessUiModel)

    /**
     * This method is for banktowallet failure response
     *
     * @param banktowalletResponse
     * @see BanktowalletErrorUiModel
     */
    fun onBanktowalletFailure(banktowalletResponse: BanktowalletErrorUiModel)

    /**
     * This method is for banktowallet error
     *
     * @param throwable the throwable
     */
    fun onBanktowalletError(throwable: Throwable)
}

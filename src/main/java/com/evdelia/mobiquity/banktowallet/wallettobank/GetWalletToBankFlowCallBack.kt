/*
 * Callbacks the navigator forwards to when a wallet-to-bank call starts, succeeds or fails; a
 * failure may carry no response.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank

import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankResponse

interface GetWalletToBankFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getResendOtpResponse: GetWalletToBankResponse)
    fun onApiFailed(getResendOtpResponse: GetWalletToBankResponse?)
}

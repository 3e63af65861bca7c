/*
 * The host implements this to learn when the call starts, succeeds or fails; a failure may carry
 * no response.
 */
package com.evdelia.mobiquity.banktowallet.btw

import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletResponse

interface GetBankToWalletFlowCallBack {

    fun onApiCalled()

    fun onApiSuccess(getCountersResponse: GetBankToWalletResponse)

    fun onApiFailed(getCountersResponse: GetBankToWalletResponse?)
}

/*
 * Relays the e-banking view model's API events to the SDK's e-banking flow callback, fetching the
 * callback again on each call, so a null callback silently drops the event.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

class GetEBankingNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK)  {


        fun onApiCalled() {
            getBankToWalletToBankSDK.getEBankingFlowCallback()?.onApiCalled()
        }


        fun onApiSuccess(getRegisterResponse: String) {
            getBankToWalletToBankSDK.getEBankingFlowCallback()?.onApiSuccess(getRegisterResponse)
        }


        fun onApiFailed(getRegisterResponse: String?) {
            getBankToWalletToBankSDK.getEBankingFlowCallback()?.onApiFailed(getRegisterResponse)
        }


}

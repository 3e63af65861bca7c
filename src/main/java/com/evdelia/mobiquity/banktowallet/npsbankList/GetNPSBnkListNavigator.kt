/*
 * Relays bank-list flow events to the callback registered on the SDK, looking it up again on every
 * call so that the latest registration is used.
 */
package com.evdelia.mobiquity.banktowallet.npsbankList

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.bankList.GetBnkListFlowCallBack
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankListResponse

class GetNPSBnkListNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        // A null callback makes the safe call skip notification silently, so events with no
        // registered listener are dropped.
        val bnKListFlowCallback: GetBnkListFlowCallBack? = getBankToWalletToBankSDK.getBnKListFlowCallback()
        bnKListFlowCallback?.onApiCalled()
    }

    fun onApiSuccess(getRegisterResponse: ArrayList<GetBankListResponse>) {
        val bnKListFlowCallback: GetBnkListFlowCallBack? = getBankToWalletToBankSDK.getBnKListFlowCallback()
        bnKListFlowCallback?.onApiSuccess(getRegisterResponse)
    }

    fun onApiFailed(getRegisterResponse: ArrayList<GetBankListResponse>?) {
        val bnKListFlowCallback: GetBnkListFlowCallBack? = getBankToWalletToBankSDK.getBnKListFlowCallback()
        bnKListFlowCallback?.onApiFailed(getRegisterResponse)
    }
}

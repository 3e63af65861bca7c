package com.evdelia.mobiquity.banktowallet.bankList

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankListResponse

import java.util.ArrayList

/**
 * @Class : GetBnkListNavigator
 *
 * Navigator for GetBnkListViewModel which forwards the API results to the flow callback, if one is set.
 *
 */
class GetBnkListNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {
    /**
     * Each method does nothing when no flow callback is set, because getBnKListFlowCallback
     * returning null skips the call.
     */
    fun onApiCalled() {
        getBankToWalletToBankSDK.getBnKListFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getRegisterResponse: ArrayList<GetBankListResponse>) {
        getBankToWalletToBankSDK.getBnKListFlowCallback()?.onApiSuccess(getRegisterResponse)
    }

    fun onApiFailed(getRegisterResponse: ArrayList<GetBankListResponse>?) {
        getBankToWalletToBankSDK.getBnKListFlowCallback()?.onApiFailed(getRegisterResponse)
    }
}

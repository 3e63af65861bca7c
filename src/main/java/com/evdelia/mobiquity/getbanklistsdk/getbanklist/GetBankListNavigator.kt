/*
 * Forwards the view model's outcomes to whatever flow callback the SDK returns at that moment. The
 * callback is fetched again on every call, and when it is null the method does nothing.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist

import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse

class GetBankListNavigator(val getBankListSDK: GetBankListSDK) {

    fun onApiCalled() {
        val flowCallBack = getBankListSDK.getBankListFlowCallBack()
        flowCallBack?.onApiCalled()
    }

    fun onApiSuccess(getBankListResponse: GetBankListResponse, pendingElectricityBillsList: List<BankItem>) {
        val flowCallBack = getBankListSDK.getBankListFlowCallBack()
        flowCallBack?.onApiSuccess(getBankListResponse, pendingElectricityBillsList)
    }

    /**
     * The response is null when the request threw, and it is the actual response when the bank
     * list came back empty.
     */
    fun onApiFailed(getBankListResponse: GetBankListResponse?) {
        val flowCallBack = getBankListSDK.getBankListFlowCallBack()
        flowCallBack?.onApiFailed(getBankListResponse)
    }
}

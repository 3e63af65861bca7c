package com.evdelia.transactionconfirmationcore.promocode

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeResponse

/**
 * Forwards promo-code API events to the SDK's promocodeFlowCallBack, read anew on each call, so a
 * listener replaced later still receives them.
 */
class PromocodeNavigator(val rechargeSDK: TransactionconfirmationcoreSDK) {


    fun onApiCalled() {
        rechargeSDK.promocodeFlowCallBack.onApiCalled()
    }

    fun onApiSuccess(getPromocodeResponse: GetPromocodeResponse) {
        rechargeSDK.promocodeFlowCallBack.onApiSuccess(getPromocodeResponse)
    }

    /**
     * A null response is passed on unchanged.
     */
    fun onApiFailed(getPromocodeResponse: GetPromocodeResponse?) {
        rechargeSDK.promocodeFlowCallBack.onApiFailed(getPromocodeResponse)
    }
}

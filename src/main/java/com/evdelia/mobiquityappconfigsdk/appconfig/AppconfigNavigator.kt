/*
 * Forwards each fetch outcome, unchanged, to the AppconfigFlowCallBack held by the SDK.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import com.evdelia.mobiquityappconfigsdk.AppconfigSDK
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigErrorUIModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigUiModel

class AppconfigNavigator(private val appConfigSDK: AppconfigSDK){

    /**
     * The callback is read from the SDK on each call, so a callback assigned later still receives
     * the outcomes that follow.
     */
    fun onFetchCurrencySuccess(response: AppconfigUiModel) {
        this.appConfigSDK.appConfigFlowCallBack.onFetchCurrencySuccess(response)
    }

    fun onFetchCurrencyFailure(response: AppconfigErrorUIModel) {
        this.appConfigSDK.appConfigFlowCallBack.onFetchCurrencyFailure(response)
    }

    fun onFetchCurrencyThrowable(throwable: Throwable) {
        this.appConfigSDK.appConfigFlowCallBack.onFetchCurrencyThrowable(throwable)
    }
}

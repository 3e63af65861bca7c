package com.evdelia.mobiquityrequestmoneysdk.requestmoney

import com.evdelia.mobiquityrequestmoneysdk.RequestmoneySDK
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyErrorUiModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyUiModel

/**
 * Forwards API outcomes to the flow callback registered on the SDK. The callback is looked up on
 * every call, so one set or replaced later is still used.
 */
class RequestmoneyNavigator(private val requestmoneySDK: RequestmoneySDK) {

    /**
     * method call when view model get the success response from API
     *
     * @param requestmoneyUiModel RequestmoneyUiModel received from server
     */

    fun onRequestmoneySuccess(requestmoneyUiModel: RequestmoneyUiModel) {
        // If no callback is registered, the result is dropped without notice. The same applies to
        // the failure and throwable paths.
        requestmoneySDK.getRequestMoneyFlowCallBack()?.onRequestmoneyApiSuccess(requestmoneyUiModel)
    }

    /**
     * method call when view model get the failure response from API
     * @param requestmoneyErrorUiModel RequestmoneyErrorUiModel received from server
     */

    fun onRequestmoneyFailure(requestmoneyErrorUiModel: RequestmoneyErrorUiModel) {
        requestmoneySDK.getRequestMoneyFlowCallBack()?.onRequestmoneyApiFailed(requestmoneyErrorUiModel)
    }

    /**
     * method call when view model get the throwable response from API
     * @param error throwable error received from server
     */

    fun onRequestmoneyThrowble(error: Throwable) {
        requestmoneySDK.getRequestMoneyFlowCallBack()?.onRequestmoneyThrowable(error)
    }

}

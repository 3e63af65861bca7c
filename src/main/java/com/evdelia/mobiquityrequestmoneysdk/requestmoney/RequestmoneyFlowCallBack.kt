/*
 * Receives the outcome of a request-money call as either a success UI model, an error UI model, or
 * the raw Throwable.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney

import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyErrorUiModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyUiModel

interface RequestmoneyFlowCallBack {

    fun onRequestmoneyApiSuccess(requestmoneyUiModel: RequestmoneyUiModel)

    fun onRequestmoneyApiFailed(requestmoneyErrorUiModel: RequestmoneyErrorUiModel)

    fun onRequestmoneyThrowable(error: Throwable)
}

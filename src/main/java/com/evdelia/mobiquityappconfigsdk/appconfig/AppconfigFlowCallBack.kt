/*
 * Receives one fetch outcome through one of three methods: a mapped success model, a server error
 * model, or a thrown exception.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigErrorUIModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigUiModel

interface AppconfigFlowCallBack {

    fun onFetchCurrencySuccess(response: AppconfigUiModel)

    fun onFetchCurrencyFailure(response: AppconfigErrorUIModel)

    fun onFetchCurrencyThrowable(error: Throwable)

}

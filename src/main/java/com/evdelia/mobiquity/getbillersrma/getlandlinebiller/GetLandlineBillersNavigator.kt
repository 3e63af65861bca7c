/*
 * Forwards landline billers results to the host through the flow callback taken from the SDK.
 * Thrown errors, successful responses and failed responses each map to their own callback method.
 * The callback is fetched again on every call, and when it is null the event is silently dropped.
 */
package com.evdelia.mobiquity.getbillersrma.getlandlinebiller

import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse

class GetLandlineBillersNavigator(val getBillersSDK: getbillersSDK) {

    fun onApiCalled(throwable: Throwable) {

        var laBillerFlowCallBack: GetLandlinesBillersFlowCallBack? = getBillersSDK.getlandlinebillersFlowCallback()
        laBillerFlowCallBack?.onBillerApiCalled(throwable)
    }

    fun onApiSuccess(getelectricitysresponse: GetelectricitybillersResponse) {

        var laBillerFlowCallBack: GetLandlinesBillersFlowCallBack? = getBillersSDK.getlandlinebillersFlowCallback()
        laBillerFlowCallBack?.onBillerApiSuccess(getelectricitysresponse)
    }

    fun onApiFailed(getelectricitysresponse: GetelectricitybillersResponse) {

        var laBillerFlowCallBack: GetLandlinesBillersFlowCallBack? = getBillersSDK.getlandlinebillersFlowCallback()
        laBillerFlowCallBack?.onBillerApiFailed(getelectricitysresponse)
    }
}

/*
 * Relays water biller outcomes to the flow callback held by the SDK. The callback is looked up
 * again on each call, so one registered later is still reached. When the lookup returns null, the
 * safe call drops the event silently. Each method forwards to the callback method of matching
 * meaning: error, success or failure.
 */
package com.evdelia.mobiquity.getbillersrma.getwaterbillers

import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse

class GetWaterBillersNavigator(val getBillersSDK: getbillersSDK) {
    fun onApiCalled(throwable: Throwable)
    {
        val wBillersFlowCallBack = getBillersSDK.getwbillersFlowCallback()
        wBillersFlowCallBack?.onBillerApiCalled(throwable)
    }

    fun onApiSuccess(getelectricitysresponse: GetelectricitybillersResponse)
    {
        val wBillersFlowCallBack = getBillersSDK.getwbillersFlowCallback()
        wBillersFlowCallBack?.onBillerApiSuccess(getelectricitysresponse)
    }


    fun onApiFailed(getelectricitysresponse: GetelectricitybillersResponse)
    {

        val wbillersFlowCallBack = getBillersSDK.getwbillersFlowCallback()
        wbillersFlowCallBack?.onBillerApiFailed(getelectricitysresponse)
    }
}

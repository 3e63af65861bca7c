/*
 * Forwards water bills call events to the host callback held by the SDK object. Each method looks
 * up the callback at call time and does nothing when none is registered, so events sent before
 * registration are dropped.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills

import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse

class GetPendingWaterBillsNavigator(val getPendingBillsSDK: GetPendingBillsSDK) {
    fun onApiCalled() {
        val callBack = getPendingBillsSDK.getPendingWaterBillsFlowCallBack()
        if (callBack != null) {
            callBack!!.onApiCalled()
        }
    }

    fun onApiSuccess(response: GetPendingWaterBillsResponse) {
        val callBack = getPendingBillsSDK.getPendingWaterBillsFlowCallBack()
        if (callBack != null) {
            callBack!!.onApiSuccess(response)
        }
    }


    fun onApiFailed(response: GetPendingWaterBillsResponse?) {
        val callBack = getPendingBillsSDK.getPendingWaterBillsFlowCallBack()
        if (callBack != null) {
            callBack!!.onApiFailed(response)
        }
    }

}

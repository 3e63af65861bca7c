package com.evdelia.mobiquity.getbillersrma.getelectricitybillers

import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse

/**
 * The callback is looked up on each event, so one set after construction is still used.
 */
class GetelectricitybillersNavigator constructor(val getbillersSDK: getbillersSDK) {

    /**
     * Callback when [getbillers] APi is called
     *
     * @param throwable: Throwable error object
     *
     */
    fun onApiCalled(throwable: Throwable) {
        // With no callback set, the event is dropped without error.
        getbillersSDK.getgetbillersFlowCallback()?.onBillerApiCalled(throwable)
    }

    /**
     * Callback when [getbillers] APi is success
     *
     * @param sucessUImodel: [GetelectricitybillersResponse] model object
     *
     */
    fun onApiSuccess(sucessUImodel: GetelectricitybillersResponse) {
        getbillersSDK.getgetbillersFlowCallback()?.onBillerApiSuccess(sucessUImodel)
    }

    /**
     * Callback when [getbillers] APi is failed
     *
     * @param getelectricitysresponse: [GetelectricitybillersResponse] model object
     *
     */
    fun onApiFailed(getelectricitysresponse: GetelectricitybillersResponse) {
        getbillersSDK.getgetbillersFlowCallback()?.onBillerApiFailed(getelectricitysresponse)
    }

}

package com.evdelia.mobiquitygetfees.getfees

import com.evdelia.mobiquitygetfees.GetfeesSDK
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse

class GetfeesNavigator(private val getfeesSDK: GetfeesSDK) {
    /**
     * To initialise rest of the flow after successful response.
     *
     * @param getfeesResponse response from server
     */
    fun onGetFeesSuccess(getfeesResponse: GetfeesResponse) {
        // The next step is decided by the host app's getfeesFlowCallBack, not by this module.
        getfeesSDK.getfeesFlowCallBack.onApiSuccess(getfeesResponse)
    }

    /**
     * To on getfees failure.
     *
     * @param getfeesResponse
     */
    fun onGetFeesFailure(getfeesResponse: GetfeesResponse){
        getfeesSDK.getfeesFlowCallBack.onApiFailed(getfeesResponse)
    }
}

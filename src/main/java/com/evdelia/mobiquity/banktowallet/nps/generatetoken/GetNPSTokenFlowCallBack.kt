package com.evdelia.mobiquity.banktowallet.nps.generatetoken

import com.evdelia.mobiquity.banktowallet.nps.generatetoken.model.GetNPSTokenResponse

/**
 * This be implemented to receive the responses of the NPS token flow
 */
interface GetNPSTokenFlowCallBack {

    /**
     * This function will be called once the API call is done.(This could be success or failure cases)
     */
    fun onApiCalled(){

    }

    /**
     * This function will be invoked when API call succeed
     * @param getCountersResponse response for current request
     */
    fun onApiSuccess(getCountersResponse: GetNPSTokenResponse)

    /**
     * This function will be invoked when API call failed.
     * @param getCountersResponse response from server.
     */
    fun onApiFailed(getCountersResponse: GetNPSTokenResponse?)

}

package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount

import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountResponse

/**
 * Lets the host app hear the three stages of the register call; GetRegisterAccountNavigator relays
 * them through GetRVOSDK.
 */
interface GetRegisterAccountFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: GetRegisterAccountResponse)
    fun onApiFailed(getCountersResponse: GetRegisterAccountResponse)
}

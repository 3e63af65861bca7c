/*
 * Lets the host app follow a verify-account call: it is told before the request is sent, then gets
 * the response on success or failure.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse

interface GetVerifyAccountFlowCallBack {

    fun onApiCalled()

    fun onApiSuccess(getCountersResponse: GetVerifyAccountResponse)

    fun onApiFailed(getCountersResponse: GetVerifyAccountResponse)
}

package com.evdelia.transactionconfirmationcore.promocode

import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeResponse

/**
 * Listener told when the promo-code request starts, succeeds or fails; the failure response may be
 * null.
 */
interface PromocodeFlowCallBack {
    fun onApiCalled()

    fun onApiSuccess(getCountersResponse: GetPromocodeResponse)

    fun onApiFailed(getCountersResponse: GetPromocodeResponse?)
}

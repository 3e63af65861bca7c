/*
 * Callbacks for the start, success and failure of the details call.
 */
package com.evdelia.mobiquity.banktowallet.connectIpsDetails

import com.evdelia.mobiquity.banktowallet.connectIpsDetails.model.ConnectIpsTxnDetailsResponse

interface GetConnectIpsTxnDetailsFlowCallBack {
fun onApiCalled()

fun onApiSuccess(connectIpsTxnDetailsResponse: ConnectIpsTxnDetailsResponse)

/**
 * The navigator passes null here in every case.
 */
fun onApiFailed(connectIpsTxnDetailsResponse: String?)

}

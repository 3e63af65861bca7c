/*
 * Callback contract for the Jigsaw flow; onApiFailed takes a nullable response so that failures
 * without a parsed body can still be reported.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw

import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse

interface GetJigsawFlowCallBack {

    fun onApiSuccess(getCountersResponse:GetJigsawResponse)

    fun onApiCalled()

    fun onApiFailed(getCountersResponse:GetJigsawResponse?)

}

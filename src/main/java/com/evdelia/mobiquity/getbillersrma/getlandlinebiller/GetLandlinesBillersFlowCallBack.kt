/*
 * Contract a host implements to hear the landline biller result: a thrown error, a response with
 * billers, or a response without them.
 */
package com.evdelia.mobiquity.getbillersrma.getlandlinebiller

import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse

interface GetLandlinesBillersFlowCallBack {

    fun onBillerApiCalled(throwable: Throwable)

    fun onBillerApiSuccess(getwaterresponse: GetelectricitybillersResponse)

    fun onBillerApiFailed(getwatersresponse: GetelectricitybillersResponse)
}

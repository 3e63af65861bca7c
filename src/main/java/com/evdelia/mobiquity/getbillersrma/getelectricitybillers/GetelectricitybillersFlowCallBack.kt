package com.evdelia.mobiquity.getbillersrma.getelectricitybillers

import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse

/**
 * The host implements this and registers it through setLoginFlowCallback. When none is set, the
 * navigator drops these events.
 */
interface GetelectricitybillersFlowCallBack {

    /**
     * Callback function which is called when [getbillers] API is called
     *
     * @param throwable: Throwable object response
     *
     */
    fun onBillerApiCalled(throwable: Throwable)

    /**
     * Callback function which is called when [getbillers] API is Failed
     *
     * @param getelectricitysresponse: [GetelectricitybillersResponse] object response
     *
     */
    fun onBillerApiFailed(getelectricitysresponse: GetelectricitybillersResponse)

    /**
     * Callback function which is called when [getbillers] API is success
     *
     * @param sucessUImodel: [GetelectricitybillersResponse] object response
     *
     */
    fun onBillerApiSuccess(sucessUImodel: GetelectricitybillersResponse)
}

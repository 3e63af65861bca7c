/*
 * These two callbacks report a set-new-PIN outcome, and both success and failure receive a
 * SetnewpinResponse.
 */
package com.evdelia.setnewpincore.setnewpin

import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse

interface SetnewpinFlowCallBack {
    fun onSetNewPinSuccess(responseModel: SetnewpinResponse)
    fun onSetNewPinFailure(errordetails: SetnewpinResponse)

}

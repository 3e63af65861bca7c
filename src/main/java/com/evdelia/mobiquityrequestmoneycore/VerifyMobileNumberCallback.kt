/*
 * Implements the user information callback, which reports a fetch for a user as a failure with an
 * error model, a success with a UI model, or a thrown error.
 */
package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

class VerifyMobileNumberCallback : UserinformacoreFlowCallBack {

    override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {
    }

    override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {
    }

    override fun onFetchUserinfoThrowable(error: Throwable) {
    }
}

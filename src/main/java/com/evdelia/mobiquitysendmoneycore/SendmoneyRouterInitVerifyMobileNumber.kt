/*
 * Receives the results of a user-info fetch and ignores them: the success, failure and
 * thrown-error methods are all empty, so a fetch given this callback changes nothing in the
 * send-money flow.
 */
package com.evdelia.mobiquitysendmoneycore

import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

class SendmoneyRouterInitVerifyMobileNumber internal constructor() : UserinformacoreFlowCallBack {
    override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {
        // no action required
    }

    override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {
        // no action required
    }

    override fun onFetchUserinfoThrowable(error: Throwable) {
        // no action required
    }
}

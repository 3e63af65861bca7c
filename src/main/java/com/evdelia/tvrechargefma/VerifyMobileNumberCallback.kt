/*
 * Accepts user info fetch results and takes no action on success, failure or exceptions.
 */
package com.evdelia.tvrechargefma

import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

class VerifyMobileNumberCallback internal constructor():UserinformacoreFlowCallBack{
    override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {
        // success callback
    }

    override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {
        // failure callback
    }

    /**
     * Exceptions are dropped silently, and no loader or error view is touched.
     */
    override fun onFetchUserinfoThrowable(error: Throwable) {
    }
}

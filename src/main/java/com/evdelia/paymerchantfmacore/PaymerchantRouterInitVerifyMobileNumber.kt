/*
 * Implements the user-info fetch callback, but all three outcomes (failure, success and throwable)
 * have empty bodies, so nothing from the fetch reaches the router.
 */
package com.evdelia.paymerchantfmacore

import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

class PaymerchantRouterInitVerifyMobileNumber : UserinformacoreFlowCallBack {

    override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {
    }

    override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {
    }

    override fun onFetchUserinfoThrowable(error: Throwable) {
    }
}

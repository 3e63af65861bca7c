/*
 * Receives the result of a user information lookup: a UI model on success, an error model on
 * failure, or a thrown error. All three handlers do nothing.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

class VerifyMobileNumberCallback :UserinformacoreFlowCallBack{
    override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {

    }

    override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {
    }

    override fun onFetchUserinfoThrowable(error: Throwable) {
    }

}

/*
 * Receives the outcome of a user-information fetch as failure, success or a thrown error. All
 * three bodies are empty, so no outcome changes router state or the UI.
 */
package com.evdelia.billpayfmacore

import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

class BillPayRouterInitVerifyMobileNumber : UserinformacoreFlowCallBack {
    override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {

    }

    override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {

    }

    override fun onFetchUserinfoThrowable(error: Throwable) {

    }


}

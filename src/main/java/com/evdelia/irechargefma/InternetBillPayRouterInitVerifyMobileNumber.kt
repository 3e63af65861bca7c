/*
 * Serves as the user-info fetch callback but ignores all three outcomes (success, failure and
 * throwable), so passing it stores nothing and shows nothing whatever the fetch returns.
 */
package com.evdelia.irechargefma

import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

/** This class receives call back response from initVerifyMobileNumber method */
class InternetBillPayRouterInitVerifyMobileNumber : UserinformacoreFlowCallBack {

    override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {}
    override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {}
    override fun onFetchUserinfoThrowable(error: Throwable) {}

}

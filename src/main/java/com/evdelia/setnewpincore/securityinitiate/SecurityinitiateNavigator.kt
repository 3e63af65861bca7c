/*
 * Forwards security-initiate outcomes to the host app. Each method fetches the callback from the
 * SDK object at the moment of the call and passes its argument to the matching callback method.
 */
package com.evdelia.setnewpincore.securityinitiate

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

/**
 * Navigator class used to communicate between sdk and client
 *
 */
class SecurityinitiateNavigator(val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK) {

    fun onSecurityInitiateSuccess(securityinitiateSuccessUiModel: SecurityinitiateSuccessUiModel) {
        // Because the callback is looked up on every call rather than cached, a callback replaced
        // on the SDK receives all later results.
        forgotpinsetnewpinSDK.getSecurityInitiateCallBack().onSecurityInitiateApiSuccess(securityinitiateSuccessUiModel)
    }

    fun onSecurityInitiateFailure(securityinitiateErrorUiModel: SecurityinitiateErrorUiModel) {
        forgotpinsetnewpinSDK.getSecurityInitiateCallBack().onSecurityInitiateApiFailed(
                securityinitiateErrorUiModel
        )
    }

    fun onSecurityInitiateThrowable(error: Throwable) {
        forgotpinsetnewpinSDK.getSecurityInitiateCallBack().onSecurityInitiateThrowable(error)
    }

}

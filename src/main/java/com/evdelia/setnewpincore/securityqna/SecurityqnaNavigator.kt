/*
 * Forwards each security question outcome to the matching method of the callback that the SDK
 * object supplies. The callback is fetched from the SDK on every call rather than stored, so
 * whichever callback the SDK returns at that moment receives the result.
 */
package com.evdelia.setnewpincore.securityqna

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaErrorUiModel
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaSuccessUiModel

class SecurityqnaNavigator(val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK) {

    fun onSecurityQnaSuccess(securityqnaSuccessUiModel: SecurityqnaSuccessUiModel) {
        forgotpinsetnewpinSDK.getSecurityQnaCallBack().onSecurityQnaApiSuccess(securityqnaSuccessUiModel)
    }

    fun onSecurityQnaFailure(securityqnaErrorUiModel: SecurityqnaErrorUiModel) {
        forgotpinsetnewpinSDK.getSecurityQnaCallBack().onSecurityQnaApiFailed(securityqnaErrorUiModel)
    }

    fun onSecurityQnaThrowable(error: Throwable) {
        forgotpinsetnewpinSDK.getSecurityQnaCallBack().onSecurityQnaThrowable(error)
    }
}

/*
 * Routes each confirm-PIN outcome to the matching method of the ConfirmnewpinFlowCallBack that the
 * SDK holds.
 */
package com.evdelia.setnewpincore.confirmnewpin

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinErrorUiModel
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinSuccessUiModel

class ConfirmnewpinNavigator(val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK) {

    /**
     * The callback is fetched from the SDK on every call rather than stored, so replacing it in
     * the SDK takes effect for the next result.
     */
    fun onConfirmPinSuccess(confirmpinSuccessUiModel: ConfirmpinSuccessUiModel) =
        forgotpinsetnewpinSDK.getConfirmPinCallBack().onConfirmPinApiSuccess(confirmpinSuccessUiModel)



    fun onConfirmPinFailure(confirmpinErrorUiModel: ConfirmpinErrorUiModel) =
        forgotpinsetnewpinSDK.getConfirmPinCallBack().onConfirmPinApiFailed(confirmpinErrorUiModel)

    fun onConfirmPinThrowable(error: Throwable) = forgotpinsetnewpinSDK.getConfirmPinCallBack().onConfirmPinThrowable(error)
}

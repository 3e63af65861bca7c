/*
 * Forwards each OTP validation outcome to the callback the SDK returns, with one method per
 * outcome.
 */
package com.evdelia.setnewpincore.otpvalidation

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

class OtpValidationNavigator(val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK) {
    /**
     * The callback is fetched from the SDK on each call rather than stored, so whatever the SDK
     * returns at that moment receives the outcome.
     */
    fun onConfirmPinSuccess(confirmpinSuccessUiModel: SecurityinitiateSuccessUiModel) {
        forgotpinsetnewpinSDK.getOtpValidationCallBack().onConfirmPinApiSuccess(confirmpinSuccessUiModel)
    }

    fun onConfirmPinFailure(confirmpinErrorUiModel: SecurityinitiateErrorUiModel) {
        forgotpinsetnewpinSDK.getOtpValidationCallBack().onConfirmPinApiFailed(confirmpinErrorUiModel)
    }

    fun onConfirmPinThrowable(error: Throwable) {
        forgotpinsetnewpinSDK.getOtpValidationCallBack().onConfirmPinThrowable(error)
    }
}

/*
 * Outcome callbacks for OTP validation, which the navigator fetches from the SDK. There is one
 * method each for an API success, an API error reply and a thrown error.
 */
package com.evdelia.setnewpincore.otpvalidation

import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

interface OtpValidationFlowCallBack {
    fun onConfirmPinApiSuccess(confirmpinSuccessUiModel: SecurityinitiateSuccessUiModel)

    fun onConfirmPinApiFailed(confirmpinErrorUiModel: SecurityinitiateErrorUiModel)

    fun onConfirmPinThrowable(error: Throwable)
}

/*
 * Runs forgot-PIN OTP validation through the set-new-PIN SDK shared via ForgotpincoreRouter. It
 * lazily creates one OTP validation view model from OtpValidationModule, bound to that SDK, and
 * hands it the entered code. It then registers a flow callback on the SDK whose three outcomes
 * only write log lines. The public string fields are plain mutable holders that callers can set.
 */
package com.evdelia.forgotpincore.verificationotp

import android.util.Log
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.otpvalidation.OtpValidationFlowCallBack
import com.evdelia.setnewpincore.otpvalidation.OtpValidationModule
import com.evdelia.setnewpincore.otpvalidation.OtpValidationViewModelProtocol
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

class VerifyPinForgotViewModel() : MobiquityBaseViewModel() {

    private var otpValidationViewModel: OtpValidationViewModelProtocol? = null
    var otpCode: String = ""
    var linkId: String = ""
    var bankCode: String = ""
    var transId: String = ""
    var SERVICE_TYPE: String = ""
    var serviceFlowId: String = ""
    /**
     * The module's SDK reference is reassigned on every call, even when the cached instance is
     * returned. The view model itself is created once and then reused for the life of this object.
     */
    fun getOtpValidationViewModel(): OtpValidationViewModelProtocol {
        OtpValidationModule.forgotpinsetnewpinSDK = ForgotpincoreRouter.setnewpinSDK
        if (otpValidationViewModel == null) {
            otpValidationViewModel = OtpValidationModule.createOtpValidationViewModel()
        }
        return otpValidationViewModel!!
    }



    /**
     * The router records its service request id first, then the SDK is initialized without opening
     * its security-initiate screen. Only after that does the code reach the OTP view model.
     */
    fun callInitiatedApi(mobileNumber: String,otp: String) {
        ForgotpincoreRouter.setOtpValidation(ForgotpincoreRouter.serviceRequestId)
        ForgotpincoreRouter.setnewpinSDK.initWithoutLaunchingSecurityInitiate()

        // Fills the cached field. The null-safe call on the next line depends on it, and without
        // it the code would silently be skipped.
        getOtpValidationViewModel()
        otpValidationViewModel?.setOtpValidations(otp)

        // Every outcome is only logged under one tag, and none of them is passed on to the
        // fragment or activity.
        ForgotpincoreRouter.setnewpinSDK.setOtpValidationCallBack(object : OtpValidationFlowCallBack {
           override fun onConfirmPinApiSuccess(confirmpinSuccessUiModel: SecurityinitiateSuccessUiModel) {
                Log.i("DebugTag", "API Success")
            }

            override fun onConfirmPinApiFailed(confirmpinErrorUiModel: SecurityinitiateErrorUiModel) {
                Log.i("DebugTag", "API Failure")
            }

            override fun onConfirmPinThrowable(error: Throwable) {

                Log.i("DebugTag", "API Throwable")

            }

        })

    }
}

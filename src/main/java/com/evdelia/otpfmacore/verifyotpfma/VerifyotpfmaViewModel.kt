/*
 * Thin view model that passes an entered OTP on to the verify view model supplied by the router's
 * SDK.
 */
package com.evdelia.otpfmacore.verifyotpfma

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otpfmacore.OtpfmacoreRouter
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaViewModel

open class VerifyotpfmaViewModel : MobiquityBaseViewModel() {


    /**
     * Read once at construction, so the router's otprmsdk must be set before this view model is
     * built. The SDK getter caches its result, so every instance shares one verify view model.
     */
    val verifyotprmaViewModel : VerifyotprmaViewModel = OtpfmacoreRouter.otprmsdk.getVerifyotprmarmaViewModel()




    fun callOtpApi(otp: String) {
        verifyotprmaViewModel.onVerifyotprmaClicked(otp)
    }
}

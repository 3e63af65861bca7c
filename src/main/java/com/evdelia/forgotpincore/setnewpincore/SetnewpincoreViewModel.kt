/*
 * Lazily creates and caches one confirm-new-pin view model per instance and uses it to submit a
 * new PIN and its confirmation. The module's SDK field is pointed at the router's SDK on every
 * call to the getter, before any creation. callInitiatedApi runs in a fixed order: it records OTP
 * validation with the router's service request id, calls initWithoutLaunchingSecurityInitiate on
 * the SDK, makes sure the view model exists, submits both PINs, and then registers a confirm-pin
 * callback on that same SDK.
 */
package com.evdelia.forgotpincore.setnewpincore

import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinFlowCallBack
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinModule
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinViewModelProtocol
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinErrorUiModel
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinSuccessUiModel

class SetnewpincoreViewModel : MobiquityBaseViewModel() {

    /**
     * Null until the first getConfirmNewPinViewModel call, then reused for the rest of this
     * instance's life.
     */
    private var confirmnewpinViewModel: ConfirmnewpinViewModelProtocol? = null

    //get expose object for setpin view model
    fun getConfirmNewPinViewModel(): ConfirmnewpinViewModelProtocol {
        // Set on every call, so a view model created here is built against the router's current
        // SDK.
        ConfirmnewpinModule.forgotpinsetnewpinSDK = ForgotpincoreRouter.setnewpinSDK
        var confirmNewPinViewModel = confirmnewpinViewModel
        if (confirmNewPinViewModel == null) {
            confirmnewpinViewModel = ConfirmnewpinModule.createConfirmPinViewModel()
        }
        // This cast succeeds because the field was filled just above whenever it was null.
        return confirmnewpinViewModel as ConfirmnewpinViewModelProtocol
    }

    /**
     * Set new pin and confirm pin Api call.
     */
    fun callInitiatedApi(newAuthenticator: String, confirmAuthenticator: String) {
        ForgotpincoreRouter.setOtpValidation(ForgotpincoreRouter.serviceRequestId)
        ForgotpincoreRouter.setnewpinSDK.initWithoutLaunchingSecurityInitiate()
        // Called only for its side effect of creating and caching the view model, so the safe call
        // below reaches an instance.
        getConfirmNewPinViewModel()
        confirmnewpinViewModel?.setNewPin(newAuthenticator, confirmAuthenticator)
        // Registered only after setNewPin has been called.
        ForgotpincoreRouter.setnewpinSDK.setConfirmPinCallBack(object : ConfirmnewpinFlowCallBack {
            override fun onConfirmPinApiSuccess(confirmpinSuccessUiModel: ConfirmpinSuccessUiModel) {
            }

            override fun onConfirmPinApiFailed(confirmpinErrorUiModel: ConfirmpinErrorUiModel) {
            }

            override fun onConfirmPinThrowable(error: Throwable) {
            }
        })
    }

}

/*
 * Validates a new PIN and its confirmation and reports each result on its own PublishSubject. An
 * empty string means valid; otherwise the subject emits a localized error from CoreSDK's context.
 * A PublishSubject does not replay, so subscribers only see results emitted after they subscribe.
 * A SelfregistrationViewModel is created at construction and exposed to callers.
 */
package com.evdelia.mobiquityselfregistrationcore.setpin

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.SelfregistrationModule
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.SelfregistrationViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.subjects.PublishSubject

open class SetpinViewModel : MobiquityBaseViewModel() {
    val selfRegistrationViewModel: SelfregistrationViewModel =
        SelfregistrationModule.createSelfregistrationViewModel()
    val pinErrorSubject = PublishSubject.create<String>()
    val confirmPinErrorSubject = PublishSubject.create<String>()

    fun validateNewPin(pin: String) {
        // An empty string emitted on the subject means the pin is valid
        val isInvalidLength =
            pin.isEmpty() or (pin.length != CoreSDK.getInstance().getPinMaxLength())
        if (isInvalidLength) {
            pinErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setpin_invalid_error))
        } else {
            pinErrorSubject.onNext("")
        }
    }

    /**
     * Checks exact string equality only and does not check length, which validateNewPin enforces.
     */
    fun validateConfirmPin(pin: String, confirmPin: String) {
        if (pin == confirmPin) {
            confirmPinErrorSubject.onNext("")
        } else {
            confirmPinErrorSubject.onNext(
                CoreSDK.getInstance().context.getString(R.string.setpin_mismatch_error)
            )
        }
    }

}

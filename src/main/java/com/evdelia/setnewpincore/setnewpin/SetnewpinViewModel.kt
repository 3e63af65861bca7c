/*
 * Checks a new PIN and its confirmation, then submits both through the data source and routes the
 * result to subjects and the navigator. Validation messages go to the two validate subjects: an
 * empty string means valid, otherwise a localized error. While the request runs, the CoreSDK
 * product name is switched to its temporary name and restored to the actual name afterwards.
 */
package com.evdelia.setnewpincore.setnewpin

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * This class is responsible to handle the business logic for Setnewpin screen.
 */
class SetnewpinViewModel(
    private val setnewpinSDK: ForgotpinsetnewpinSDK,
    private val dataSource: SetnewpinDataSource,
    private val navigator: SetnewpinNavigator
) : MobiquityBaseViewModel() {

    val newPinValidateSubject = PublishSubject.create<String>()
    val confirmPinValidateSubject = PublishSubject.create<String>()
    val newPinSuccessSubject = PublishSubject.create<SetnewpinResponse>()
    val newPinFailureSubject = PublishSubject.create<SetnewpinResponse>()
    val newPinThrowableSubject = PublishSubject.create<Throwable>()

    /**
     * Nothing is submitted unless both PINs pass validation, so an invalid form never reaches the
     * data source.
     */
    fun onSetNewPin(newPin: String, confirmPin: String) {
        if (pinValidation(newPin,confirmPin)) {
            // This must be set before the request, because doFinally switches it back to
            // actualName once the stream succeeds, fails or is disposed.
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            compositeDisposable.add(dataSource.setNewPin(newPin,confirmPin)
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                }
                .subscribe({response ->
                    setShowLoading(false)
                    handleSetNewPinSuccess(response)
                }, {ex ->
                    setShowLoading(false)
                    handleSetNewPinError(ex,newPin,confirmPin)
                })
            )
        }
    }

    fun handleSetNewPinError(error: Throwable, newPin: String, confirmPin: String) {
        newPinThrowableSubject.onNext(error)
        // The retry lambda reruns the whole flow, including validation, with the same two PINs.
        MobiquityUtils.handleError(error, this, null) {
            onSetNewPin(newPin,confirmPin)
        }
    }

    fun handleSetNewPinSuccess(response: SetnewpinResponse) {
        // Only the exact string "200" counts as success; any other status, even a non-empty one,
        // goes to the failure subject and the navigator's failure path.
        if (response.setnewpinCommandResponse.txnstatus == "200") {
            newPinSuccessSubject.onNext(response)
            navigator.onSetNewPinSuccess(response)
        } else {
            newPinFailureSubject.onNext(response)
            navigator.onSetNewPinFailure(response)
        }
    }

    /**
     * With pinMaxLength 4, "1234" emits "" and returns true, "123" emits the length error, and ""
     * emits the empty error.
     */
    fun validateNewPin(newpin: String): Boolean = if (newpin.isNotEmpty() && newpin.length == CoreSDK.getInstance().pinMaxLength) {
        newPinValidateSubject.onNext("")
        true
    } else {
        invalidNewPin(newpin)
    }

    /**
     * When reached from validateNewPin, the else branch means the PIN is empty.
     */
    fun invalidNewPin(newpin: String): Boolean = if (newpin.isNotEmpty() && newpin.length != CoreSDK.getInstance().pinMaxLength) {
        newPinValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_newpin_length_error))
        false
    } else {
        newPinValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_newpin_empty_error))
        false
    }

    /**
     * An empty confirmation fails even if the new PIN is also empty.
     */
    fun validateConfirmPin(confirmpin: String, newpin: String): Boolean = if (confirmpin.isNotEmpty() && confirmpin == newpin) {
        confirmPinValidateSubject.onNext("")
        true
    } else {
        invalidConfirmPin(confirmpin, newpin)
    }

    fun invalidConfirmPin(confirmpin: String, newpin: String): Boolean {
        if(confirmpin.isNotEmpty() && confirmpin != newpin) {
            confirmPinValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_confirmpin_match_error))
        } else{
            confirmPinValidateSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_confirmpin_empty_error))
        }
        // Returns false on every path so validateConfirmPin can return this call's result
        // directly.
        return false
    }

    /**
     * The && short-circuits, so an invalid new PIN leaves the confirm subject without any emission
     * for this attempt.
     */
    fun pinValidation(newpin: String, confirmpin: String):Boolean = validateNewPin(newpin) && validateConfirmPin(confirmpin, newpin)
}

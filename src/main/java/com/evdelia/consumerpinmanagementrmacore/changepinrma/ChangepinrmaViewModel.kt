/*
 * Checks the old, new and confirmation PINs and, only when all three pass, asks the data source to
 * change the PIN, then reports the outcome through RxJava PublishSubjects and the SDK's change-PIN
 * flow callback. Each validator pushes its verdict onto its own subject as it runs, so the view
 * can show field errors before any request is made. The request runs on the computation scheduler
 * and is observed on the main thread. CoreSDK's productName is switched to tempName for the call
 * and set back to actualName when it finishes.
 */
package com.evdelia.consumerpinmanagementrmacore.changepinrma

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.consumerpinmanagementrmacore.R
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaError
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse
import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreEndpointConstants
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ChangepinrmaViewModel(private val pinmanagementSDK: PinmanagementrmacoreSDK, private val dataSource: ChangepinrmaDataSource): MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so views must subscribe before validation or a call runs or
     * they miss those events.
     */
    private val oldPinValidateSubject = PublishSubject.create<Boolean>()
    private val newPinValidationSubject = PublishSubject.create<String>()
    private val confirmPinValidationSubject = PublishSubject.create<String>()
    private val changePinSuccessSubject = PublishSubject.create<ChangepinrmaResponse>()
    private val changePinFaliureSubject = PublishSubject.create<ChangepinrmaResponse>()


    /**
     * The && chain short-circuits: if the old PIN fails, the new and confirm validators never run
     * and their subjects emit nothing for this attempt.
     */
    fun pinValidation(oldpin: String, newpin: String, confirmpin: String): Boolean {
        return validateOldPin(oldpin) && validateNewPin(newpin, oldpin) && validateConfirmPin(newpin, confirmpin)
    }

    fun changePinCall(oldpin: String, newpin: String, confirmpin: String) {
        if (pinValidation(oldpin, newpin, confirmpin)) {
            setShowLoading(true)
            // Use the temporary product name for the duration of the call
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            compositeDisposable.add(dataSource.callChangepinSelf(oldpin, newpin, confirmpin)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).doFinally {
                        setShowLoading(false)
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    }.subscribe({ response ->
                        onChangePinSuccess(response)
                    }) { e -> onChangePinFailure(e, oldpin, newpin, confirmpin) })
        }
    }

    fun onChangePinFailure(error: Throwable, oldpin: String, newpin: String, confirmpin: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Only the first entry of the error list is used; its code and message become the
            // single error on an otherwise empty response.
            val errordao = error.error as MobiquityErrorCodeDAOList
            val response = ChangepinrmaResponse("","","","","","","")
            val errorCodeDAO = errordao.errorCodeDAOList.get(0).code.let { errordao.errorCodeDAOList.get(0).message.let { it1 -> ChangepinrmaError(it, it1) } }
            val errorlist = ArrayList<ChangepinrmaError>()
            errorlist.add(errorCodeDAO)
            response.errors = errorlist
            changePinFaliureSubject.onNext(response)
            pinmanagementSDK.getChangepinFlowCallback().onChangepinFailed(response)

        } else {

            // The retry lambda reruns changePinCall with the same PINs, so validation, the loading
            // flag and the productName switch all happen again.
            MobiquityUtils.handleError(error, this, null) {
                changePinCall(oldpin, newpin, confirmpin)
            }

        }
    }

    fun onChangePinSuccess(response: ChangepinrmaResponse) {
        // Any status other than successStatue, not just an explicit error, goes down the failure
        // path and fires onChangepinFailed.
        if (PinmanagementrmacoreEndpointConstants.successStatue.equals(response.status)) {
            changePinSuccessSubject.onNext(response)
            pinmanagementSDK.getChangepinFlowCallback().onChangepinSuccess(response)
        } else {
            changePinFaliureSubject.onNext(response)
            pinmanagementSDK.getChangepinFlowCallback().onChangepinFailed(response)
        }
    }

    fun validateOldPin(oldpin: String): Boolean {
        val validofOldPin = validatePin(oldpin)
        oldPinValidateSubject.onNext(validofOldPin)
        return validofOldPin
    }

    fun validateNewPin(newpin: String, oldpin: String): Boolean {
        // A valid new PIN is non-empty, has exactly pinMaxLength characters and differs from the
        // old PIN; an empty string on the subject means no error. For example, with pinMaxLength 4
        // and oldpin "5678": "1234" emits "" and passes, "5678" emits the current-PIN error, and
        // "123" emits the new-PIN error.
        if (!newpin.isNullOrEmpty() && Integer.valueOf(CoreSDK.getInstance().pinMaxLength).equals(newpin.length) && !newpin.equals(oldpin)) {
            newPinValidationSubject.onNext("")
            return true
        } else if (!newpin.isNullOrEmpty() && Integer.valueOf(CoreSDK.getInstance().pinMaxLength).equals(newpin.length) && newpin.equals(oldpin)) {
            newPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.changepin_currentpin_newpin_error))
            return false
        } else if (newpin.isNullOrEmpty() || !Integer.valueOf(CoreSDK.getInstance().pinMaxLength).equals(newpin.length)) {
            newPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.changepin_newpin_error))
            return false
        } else {
            return false
        }
    }

    fun validateConfirmPin(newpin: String, confirmpin: String): Boolean {
        // Confirmation follows the same pattern: with pinMaxLength 4 and newpin "1234", "1234"
        // emits "" and passes, "1243" emits the mismatch error, and "12" emits the confirm-PIN
        // error.
        if (!confirmpin.isNullOrEmpty() && Integer.valueOf(CoreSDK.getInstance().pinMaxLength).equals(confirmpin.length)
                && newpin.equals(confirmpin)) {
            confirmPinValidationSubject.onNext("")
            return true
        } else if (!confirmpin.isNullOrEmpty() && Integer.valueOf(CoreSDK.getInstance().pinMaxLength).equals(confirmpin.length)
                && !newpin.equals(confirmpin)) {
            confirmPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.changepin_newpin_confirmpin_error))
            return false
        } else if (confirmpin.isNullOrEmpty() || !Integer.valueOf(CoreSDK.getInstance().pinMaxLength).equals(confirmpin.length)) {
            confirmPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.changepin_confirmpin_error))
            return false
        } else {
            return false
        }
    }

    /**
     * These getters return the subjects themselves, so anything holding them can emit as well as
     * subscribe.
     */
    fun getChangePinSuccessSubject(): PublishSubject<ChangepinrmaResponse> {
        return changePinSuccessSubject
    }

    fun getChangePinFailedSubject(): PublishSubject<ChangepinrmaResponse> {
        return changePinFaliureSubject
    }

    fun getNewPinValidation(): PublishSubject<String> {
        return newPinValidationSubject
    }

    fun getOldPinValidation(): PublishSubject<Boolean> {
        return oldPinValidateSubject
    }

    fun getConfirmPinValidation(): PublishSubject<String> {
        return confirmPinValidationSubject
    }
}

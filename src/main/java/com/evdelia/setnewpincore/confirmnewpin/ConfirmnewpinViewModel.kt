/*
 * Validates a new PIN and its confirmation, then sends both through the data source and reports
 * the outcome. setNewPin checks the two fields first and pushes either an error text or an empty
 * string into each validation subject. Only when both pass does it subscribe to confirmPin on the
 * computation scheduler and observe results on the main thread. Success and failure are each
 * mapped to a UI model, then sent to both the navigator and a subject. The subscription is added
 * to the base class's compositeDisposable.
 */
package com.evdelia.setnewpincore.confirmnewpin

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinErrorUiModel
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinResponse
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinSuccessUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ConfirmnewpinViewModel constructor(
    forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK,
    confirmPinDataSource: ConfirmnewpinDataSource,
    private val navigator: ConfirmnewpinNavigator
) : MobiquityBaseViewModel(),
    ConfirmnewpinViewModelProtocol {

    private val forgotPinSetNewPinSDk = forgotpinsetnewpinSDK
    private val dataSource = confirmPinDataSource

    /**
     * Each validation subject emits an error text when its field fails and an empty string when it
     * passes, so an observer can clear a shown error.
     */
    override val newPinValidationSubject: PublishSubject<String> = PublishSubject.create()
    override val confirmPinValidationSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * These outcome subjects are PublishSubjects and replay nothing, so a listener that subscribes
     * after a result arrives misses it.
     */
    override val successConfirmPinResponse: PublishSubject<ConfirmpinSuccessUiModel> = PublishSubject.create()
    override val errorConfirmPinResponse: PublishSubject<ConfirmpinErrorUiModel> = PublishSubject.create()
    override val throwableConfirmPinResponse: PublishSubject<Throwable> = PublishSubject.create()


    override fun setNewPin(newAuthenticationValue: String, confirmedAuthenticationValue: String) {
        // Validation emits its own messages on the subjects, and a false result simply skips the
        // request.
        if (pinValidation(newAuthenticationValue, confirmedAuthenticationValue)) {
            // productName is switched to tempName for the duration of the request. doFinally puts
            // it back to actualName after the success or error handler runs, or on disposal.
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            compositeDisposable.add(
                dataSource.confirmPin(newAuthenticationValue, confirmedAuthenticationValue)
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe {
                        setShowLoading(true)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                        setShowLoading(false)
                    }
                    .subscribe(
                        {
                            setShowLoading(false)
                            handleConfirmPinSuccess(it)
                        },
                        {
                            setShowLoading(false)
                            handleConfirmPinFailure(it, newAuthenticationValue, confirmedAuthenticationValue)
                        }

                    )
            )

        }
    }

    private fun handleConfirmPinFailure(
        error: Any?,
        newAuthenticationValue: String,
        confirmedAuthenticationValue: String
    ) {

        // A ResponseError carries a server error body, and only the first entry of
        // errorCodeDAOList supplies the code and message shown.
        if (error is PlatformResponseExceptionHandler.ResponseError) {

            val errorBody = (error.error as MobiquityErrorCodeDAOList)
            val errorUiModel = ConfirmpinErrorUiModel(
                errorBody.errorCodeDAOList[0].code,
                errorBody.errorCodeDAOList[0].message
            )
            navigator.onConfirmPinFailure(errorUiModel)
            errorConfirmPinResponse.onNext(errorUiModel)
        } else {
            // Any other error is treated as a Throwable and handed to MobiquityUtils.handleError.
            // The lambda passed with it re-runs setNewPin with the same two values, which repeats
            // validation as well as the request.
            val throwable = error as Throwable
            throwableConfirmPinResponse.onNext(throwable)
            navigator.onConfirmPinThrowable(throwable)
            MobiquityUtils.handleError(throwable, this,null) {
                setNewPin(newAuthenticationValue, confirmedAuthenticationValue)
            }
        }
    }

    private fun handleConfirmPinSuccess(
        confirmpinResponse: ConfirmpinResponse
    ) {
        // A missing message or serviceRequestId becomes an empty string, so the UI model never
        // holds null.
        val successUiModel = ConfirmpinSuccessUiModel(
            confirmpinResponse.message ?: "",
            confirmpinResponse.serviceRequestId ?: ""
        )
        successConfirmPinResponse.onNext(successUiModel)
        navigator.onConfirmPinSuccess(successUiModel)

    }


    /**
     * A PIN is valid only when it is non-empty and exactly pinMaxLength long. For example, with
     * pinMaxLength 4, "1234" passes and emits "", while "123" gets the length error.
     */
    private fun validateNewPin(newPin: String): Boolean {
        if (newPin.isEmpty() || (CoreSDK.getInstance().pinMaxLength != newPin.length)) {
            return invalidNewPin(newPin)
        }
        newPinValidationSubject.onNext("")
        return true
    }

    private fun invalidNewPin(newPin: String): Boolean {
        // This is reached only after a failed check, so the else branch covers the empty PIN.
        if ((newPin.isNotEmpty()) && (CoreSDK.getInstance().pinMaxLength != newPin.length)) {
            newPinValidationSubject.onNext(
                CoreSDK.getInstance()
                    .context.getString(R.string.setnewpin_newpin_length_error)
            )
            return false
        } else {
            newPinValidationSubject.onNext(
                CoreSDK.getInstance()
                    .context.getString(R.string.setnewpin_newpin_empty_error)
            )
            return false
        }
    }


    private fun validateConfirmPin(confirmPin: String, newPin: String): Boolean {
        // The confirmation must equal the new PIN exactly: "1243" against "1234" gives the match
        // error, and "" gives the empty error.
        if (confirmPin.isEmpty() || (confirmPin != newPin)) {
            return invalidConfirmPin(confirmPin, newPin)
        }
        confirmPinValidationSubject.onNext("")
        return true
    }


    private fun invalidConfirmPin(confirmPin: String, newPin: String): Boolean {
        if ((confirmPin.isNotEmpty()) && (confirmPin != newPin)) {
            confirmPinValidationSubject.onNext(
                CoreSDK.getInstance()
                    .context.getString(R.string.setnewpin_confirmpin_match_error)
            )
        } else {
            confirmPinValidationSubject.onNext(
                CoreSDK.getInstance()
                    .context.getString(R.string.setnewpin_confirmpin_empty_error)
            )
        }

        return false
    }

    private fun pinValidation(newPin: String, confirmPin: String): Boolean {
        // && short-circuits, so if the new PIN fails, the confirmation is not checked and its
        // subject emits nothing on this call.
        return validateNewPin(newPin) && validateConfirmPin(confirmPin, newPin)
    }


}

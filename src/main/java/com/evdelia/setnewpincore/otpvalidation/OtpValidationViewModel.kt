/*
 * Sends an OTP to the data source on a background scheduler and reports the result twice: once on
 * a PublishSubject and once through the navigator. While the request runs, the CoreSDK product
 * name is switched to its temporary value, and it is put back whichever way the stream ends.
 * Server errors become an error UI model built from the first error code. Other throwables also go
 * to MobiquityUtils along with a retry callback. Private PIN checks emit one message per field,
 * and an empty string means the field passed.
 */
package com.evdelia.setnewpincore.otpvalidation

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateResponse
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class OtpValidationViewModel(private val forgotPinSetNewPinSDk:ForgotpinsetnewpinSDK,private val dataSource: OtpValidationDataSource, private val navigator: OtpValidationNavigator): MobiquityBaseViewModel(), OtpValidationViewModelProtocol {

    /**
     * Both validation subjects emit an empty string for a valid PIN and a localized error text
     * otherwise; being PublishSubjects, they give late subscribers no earlier values.
     */
    override val newPinValidationSubject: PublishSubject<String> = PublishSubject.create()
    override val confirmPinValidationSubject: PublishSubject<String> = PublishSubject.create()
    override val successConfirmPinResponse: PublishSubject<SecurityinitiateSuccessUiModel> = PublishSubject.create()
    override val errorConfirmPinResponse: PublishSubject<SecurityinitiateErrorUiModel> = PublishSubject.create()
    override val throwableConfirmPinResponse: PublishSubject<Throwable> = PublishSubject.create()


    override fun setOtpValidations(otp:String) {

        // The temporary product name is used for the request and the actual one restored afterwards
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)

        // The subscription is added to the base class's compositeDisposable, which ties it to that
        // container's lifetime. Loading is shown as soon as the subscription starts.
        compositeDisposable.add(dataSource.OtpValidation(otp)
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success, error or disposal, so the product name is
                    // restored on every one of those paths. Hiding the loader here repeats the
                    // call already made in the subscribe callbacks.
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                    setShowLoading(false)
                }
                .subscribe({ response ->
                    setShowLoading(false)
                    handleConfirmPinSuccess(response)
                }, { throwable ->
                    setShowLoading(false)
                    // The empty string fills confirmedAuthenticationValue, which
                    // handleConfirmPinFailure does not read.
                    handleConfirmPinFailure(throwable,otp,"")
                })

        )
    }

    private fun handleConfirmPinFailure(error: Any?, newAuthenticationValue: String, confirmedAuthenticationValue: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // The cast expects the response error to carry a MobiquityErrorCodeDAOList. Only the
            // first entry's code and message are used, so the list must hold at least one entry.
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val securityinitiateErrorUiModel = SecurityinitiateErrorUiModel(
                    mobiquityErrorCodeDAOList.errorCodeDAOList[0].code,
                    mobiquityErrorCodeDAOList.errorCodeDAOList[0].message)

            navigator.onConfirmPinFailure(securityinitiateErrorUiModel)
            errorConfirmPinResponse.onNext(securityinitiateErrorUiModel)
        } else {
            throwableConfirmPinResponse.onNext(error as Throwable)
            navigator.onConfirmPinThrowable(error)
            // The callback repeats the request with the same OTP; whether and when it runs is
            // decided by MobiquityUtils.
            MobiquityUtils.handleError(error, this, null) { setOtpValidations(newAuthenticationValue) }
        }
    }

    private fun handleConfirmPinSuccess(response: SecurityinitiateResponse) {
        val securityinitiateSuccessUiModel = SecurityinitiateSuccessUiModel(response.message
                ?: "", response.serviceRequestId ?: "")
        successConfirmPinResponse.onNext(securityinitiateSuccessUiModel)
        navigator.onConfirmPinSuccess(securityinitiateSuccessUiModel)
    }

    private fun validateNewPin(newPin: String): Boolean {
        if (newPin.isNotEmpty() && CoreSDK.getInstance().pinMaxLength == newPin.length) {
            newPinValidationSubject.onNext("")
            return true

        }
        return invalidNewPin(newPin)
    }

    private fun invalidNewPin(newPin: String): Boolean {
        // Only an empty PIN reaches the else branch, because a non-empty PIN of the right length
        // already returned true. With pinMaxLength 4, "12" gets the length error and "" gets the
        // empty error.
        if (newPin.isNotEmpty() && CoreSDK.getInstance().pinMaxLength != newPin.length) {
            newPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_newpin_length_error))
        } else
            newPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_newpin_empty_error))
        return false
    }

    private fun validateConfirmPin(confirmPin: String, newPin: String): Boolean {
        if (confirmPin.isNotEmpty() && confirmPin == newPin) {
            confirmPinValidationSubject.onNext("")
            return true
        }
        return invalidConfirmPin(confirmPin, newPin)
    }

    private fun invalidConfirmPin(confirmPin: String, newPin: String): Boolean {
        // For newPin "1234", a confirm value of "1243" gets the mismatch text and "" gets the
        // empty text.
        if (confirmPin.isNotEmpty() && confirmPin != newPin) {
            confirmPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_confirmpin_match_error))
        } else
            confirmPinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_confirmpin_empty_error))
        return false
    }

    private fun pinValidation(newPin: String, confirmPin: String): Boolean {
        // The && short-circuits, so the confirm PIN is checked, and its subject emits, only when
        // the new PIN passes.
        return validateNewPin(newPin) && validateConfirmPin(confirmPin, newPin)

    }


}

/*
 * Checks a new PIN and its confirmation, then sends them with the security question answers and
 * publishes the result. setNewPin runs pinValidation first. Only if both checks pass does it
 * switch CoreSDK's product name to the temporary name and call the data source on the computation
 * scheduler, observing on the main thread with the loading flag set around the call. Validation
 * results go to two string subjects, where an empty string means valid. Results go to both the
 * response subjects and the navigator.
 */
package com.evdelia.consumerpinmanagementrmacore.setnewpinrma

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.consumerpinmanagementrmacore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaDetails
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class SetnewpinrmaViewModel(
    private val dataSource: SetnewpinrmaDataSource,
    private val navigator: SetnewpinrmaNavigator,
    private val pinmanagementSDK: PinmanagementrmacoreSDK
) :
    MobiquityBaseViewModel() {

    //Validation subject
    val newpinValidationSubject = PublishSubject.create<String>()
    val confirmpinValidationSubject = PublishSubject.create<String>()
    //Response subject
    val successSetnewpinResponse = PublishSubject.create<SetnewpinrmaResponse>()
    val errorSetnewpinResponse = PublishSubject.create<SetnewpinrmaResponse>()
    val throwableSetnewpinResponse = PublishSubject.create<Throwable>()
    /**
     * Make an api call for set new pin
     *
     * [List<SetnewpinrmaDetails>] Security question answers
     * [String] New pin
     * [String] Confirm pin
     */
    fun setNewPin(
        questionList: List<SetnewpinrmaDetails>,
        newPin: String,
        confirmPin: String
    ) {
        // A failed check emits its error text on the validation subjects and makes no request.
        if (pinValidation(newPin, confirmPin)) {
            //Setting the temp product name to the apis
            CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
            compositeDisposable.add(
                dataSource
                    .callSetNewPin(questionList, newPin, confirmPin)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally {
                        // doFinally runs after success, error or disposal, so the loading flag is
                        // cleared and the actual product name restored in every case.
                        setShowLoading(false)
                        //Setting the actual product name to the apis
                        CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                    }
                    .subscribe({ newpinResponse ->
                        handleSuccess(newpinResponse)
                    }, { error ->
                        handleFailure(error, questionList, newPin, confirmPin)
                    })
            )

        }
    }

    /**
     * Function to validate new pin
     */
    open fun validateNewPin(newpin: String): Boolean {
        // Passes only when the PIN is non-empty and its length equals pinMaxLength; with a max of
        // "4", "1234" passes and "123" does not.
        if (newpin.isNotEmpty() && CoreSDK.getInstance().pinMaxLength?.toInt()
                ?.equals(newpin.length)!!
        ) {
            // An empty string clears any earlier error message for this field.
            newpinValidationSubject.onNext("")
            return true
        }
        // Emits the matching error message and always returns false.
        return invalidNewPin(newpin)

    }

    /**
     * Emits the new pin error message
     */
    fun invalidNewPin(newpin: String): Boolean {
        // Non-empty input of the wrong length gets the length message, and empty input falls to
        // the else branch and gets the empty message.
        if (newpin.isNotEmpty() && !CoreSDK.getInstance().pinMaxLength!!.toInt()
                .equals(newpin.length)
        ) {
            newpinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_newpin_length_error))
        } else {
            newpinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_newpin_empty_error))
        }
        return false
    }


    /**
     * Function to check the confirm pin
     */
    open fun validateConfirmPin(confirmpin: String, newpin: String): Boolean {
        // Uses exact string equality, so "1234" and "1234 " do not match.
        if (confirmpin.isNotEmpty() && confirmpin.equals(newpin)) {
            confirmpinValidationSubject.onNext("")
            return true
        }
        return invalidConfirmPin(confirmpin, newpin)

    }
    /**
     * Emits the confirm pin error message
     */
    fun invalidConfirmPin(confirmpin: String, newpin: String): Boolean {
        // Empty input gets the empty message even when the new PIN is also empty.
        if (confirmpin.isNotEmpty() && !confirmpin.equals(newpin)) {
            confirmpinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_confirmpin_match_error))
        } else {
            confirmpinValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.setnewpin_confirmpin_empty_error))
        }
        return false
    }

    /**
     * Function to check pin validation
     */
    open fun pinValidation(newpin: String, confirmpin: String): Boolean {
        // Because && short-circuits, a failing new PIN skips the confirm check, and the confirm
        // subject keeps its last message.
        if (validateNewPin(newpin) && validateConfirmPin(confirmpin, newpin)) {
            return true
        }
        return false
    }


    open fun handleFailure(
        error: Any,
        questionList: List<SetnewpinrmaDetails>,
        newPin: String,
        confirmPin: String
    ) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Copies the server's error codes into a fresh response, so the navigator and the
            // subject receive the same object.
            val loginError = error.error as MobiquityErrorCodeDAOList
            val errorResponse: SetnewpinrmaResponse = SetnewpinrmaResponse()
            errorResponse.errorCodeDAOList.addAll(loginError.errorCodeDAOList)
            navigator.onSetSecurityquestionFailure(errorResponse)
            errorSetnewpinResponse.onNext(errorResponse)
        } else {
            // Any error that is not a ResponseError is cast to Throwable here.
            throwableSetnewpinResponse.onNext(error as Throwable)
            navigator.onSetSecurityquestionThrowble(error)
            // The lambda given to handleError reruns setNewPin with the same arguments if it is
            // invoked, which repeats validation and the product name switch.
            MobiquityUtils.handleError(error, this@SetnewpinrmaViewModel, null) {
                setNewPin(questionList, newPin, confirmPin)
            }
        }
    }
    /**
     *
     * Handle Success Response [SetnewpinrmaResponse]
     * @param response [SetnewpinrmaResponse]
     */
    open fun handleSuccess(response: SetnewpinrmaResponse) {

        // The subject is notified before the navigator, while the failure path calls the navigator
        // first.
        successSetnewpinResponse.onNext(response)
        navigator.onSetSecurityquestionSuccess(response)
    }


}

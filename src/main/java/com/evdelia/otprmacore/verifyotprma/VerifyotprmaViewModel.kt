/*
 * Checks an OTP, sends it to the verify API and reports the outcome through three publish subjects
 * and the SDK's verify flow callback. A click validates the OTP first, so the API is only called
 * when the length is right. The call runs on the computation scheduler and its result is handled
 * on the main thread. During the call the loading flag is set and CoreSDK's productName is swapped
 * to tempName; both are reset when the call ends. Its subscription is held in compositeDisposable,
 * and on a generic error the retry action repeats the whole click path.
 */
package com.evdelia.otprmacore.verifyotprma

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.R
import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.data.model.CommonOtpError
import com.evdelia.otprmacore.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class VerifyotprmaViewModel(private val otprmacoreSDK: OtprmacoreSDK,
                                 private val dataSource: VerifyotprmaDataSource) : MobiquityBaseViewModel() {

    /**
     * Each validation emits one value: a localized error text, or empty text when the OTP is
     * accepted.
     */
    val otpValidationSubject = (PublishSubject.create<String>())
    val verifyotpApiFailureSubject = (PublishSubject.create<VerifyotprmaResponse>())
    val verifyotpApiSuccessSubject = (PublishSubject.create<VerifyotprmaResponse>())

    fun onVerifyotprmaClicked(otp: String) {
        if (validateOtp(otp)) {
            // productName holds tempName only for the request; doFinally resets it to actualName
            // on success, error or disposal.
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            setShowLoading(true)
            compositeDisposable.add(dataSource.callVerifyotprmaApi(otp)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        setShowLoading(false);
                        CoreSDK.getInstance().productName =  CoreSDK.getInstance().actualName;
                    }.subscribe(Consumer {
                        onVerifyotprmaSuccess(it)
                    }, Consumer {
                        // The retry action calls the click handler again with the same OTP, so
                        // validation runs again before the next request.
                        onVerifyotprmaFailure(it) { onVerifyotprmaClicked(otp) }
                    }))
        }
    }

    open fun onVerifyotprmaFailure(error: Throwable, action: () -> Unit) {
        // Server-reported errors go to verifyotpApiFailureSubject with their code. Any other
        // throwable goes to throwableSubject, the throwable callback and the shared error handler.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // The server error payload must be a MobiquityErrorCodeDAOList for this cast to
            // succeed.
            val errorList = (error.error as MobiquityErrorCodeDAOList)
            val verifyotprmaResponse  = VerifyotprmaResponse()
            // Only the first server error's code and message are passed on, wrapped in a new
            // response with a one-item error list.
            val otpError = CommonOtpError(errorList.errorCodeDAOList!![0].code, errorList.errorCodeDAOList!![0].message)
            val errorArr :MutableList<CommonOtpError> = java.util.ArrayList()
            errorArr.add(otpError)
            verifyotprmaResponse.error = errorArr
            verifyotpApiFailureSubject.onNext(verifyotprmaResponse)
        } else {
            throwableSubject.onNext(error)
            otprmacoreSDK.getVerifyotprmaFlowCallback().onVerifyotprmaThrowable(error)
            MobiquityUtils.handleError(error, this, null, action)
        }
    }

    /**
     * Emits exactly one value to otpValidationSubject per call and returns true only in the final
     * branch.
     */
    open fun validateOtp(otp: String): Boolean {

        var isValid = false

        if (otp.isEmpty()) {
            otpValidationSubject.onNext(
                    CoreSDK.getInstance().context.getString(R.string.otprmacore_otp_empty_text)
            )
        } else if ( otp.length != otprmacoreSDK.otpMaxLength) {
            otpValidationSubject.onNext(
                    CoreSDK.getInstance().context.getString(R.string.otprmacore_otp_invalid_text)
            )
        } else {
            otpValidationSubject.onNext("")
            isValid = true
        }

        return isValid
    }

    open fun onVerifyotprmaSuccess(response: VerifyotprmaResponse) {
        // A status counts as success when it matches successStatue ignoring case; any other status
        // goes to the failure subject and onVerifyotprmaFailed.
        if (OtprmacoreEndpointConstants.successStatue.equals(response.status, true)) {
            verifyotpApiSuccessSubject.onNext(response)
            otprmacoreSDK.getVerifyotprmaFlowCallback().onVerifyotprmaSuccess(response)
        } else {
            verifyotpApiFailureSubject.onNext(response)
            otprmacoreSDK.getVerifyotprmaFlowCallback().onVerifyotprmaFailed(response)
        }
    }
}

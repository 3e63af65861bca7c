/*
 * Sends the resend-OTP request and delivers its outcome both to two subjects and to the SDK's
 * resend flow callback. onResendotprmaClicked sets CoreSDK's productName to tempName while the
 * request runs and shows loading. doFinally hides loading and sets the name back to actualName on
 * success, error or disposal. A response goes to onResendotprmaSuccess, which splits on status. An
 * error goes to onResendotprmaFailure with a retry action that repeats the whole click.
 */
package com.evdelia.otprmacore.resendotprma

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.data.model.CommonOtpError
import com.evdelia.otprmacore.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ResendotprmaViewModel(private val otprmacoreSDK: OtprmacoreSDK,
                                     private val dataSource: ResendotprmaDataSource) : MobiquityBaseViewModel() {
    val resendotpApiFailureSubject: PublishSubject<ResendotprmaResponse> = PublishSubject.create()
    val resendotpApiSuccessSubject: PublishSubject<ResendotprmaResponse> = PublishSubject.create()

    fun onResendotprmaClicked() {
        // This swap must stay paired with the restore in doFinally, or productName stays on
        // tempName after the call.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        setShowLoading(true)
        // The request runs on the computation scheduler and results are observed on the main
        // thread, so subjects and callbacks are fed there. The subscription is held in
        // compositeDisposable.
        compositeDisposable.add(dataSource.callResendotprmaApi()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    setShowLoading(false)
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                }
                .subscribe(
                        { response -> onResendotprmaSuccess(response) },
                        { error -> onResendotprmaFailure(error) {onResendotprmaClicked()} }
                )
        )
    }

    /**
     * A ResponseError is an error reported by the server. Only its first code and message are
     * wrapped into a response for the subject and callback. Any other Throwable goes to
     * throwableSubject, the throwable callback and the shared handler, together with the retry
     * action.
     */
    open fun onResendotprmaFailure(error: Throwable, action: () -> Unit) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorcodeDAOList = error.error as MobiquityErrorCodeDAOList
            val commonOtpError = CommonOtpError(errorcodeDAOList.errorCodeDAOList[0].code, errorcodeDAOList.errorCodeDAOList[0].message)
            val commonOtpErrorList: ArrayList<CommonOtpError> = arrayListOf(commonOtpError)
            val repponse = ResendotprmaResponse()
            repponse.error = commonOtpErrorList
            resendotpApiFailureSubject.onNext(repponse)
            otprmacoreSDK.getResendotprmaFlowCallback().onResendotprmaFailed(repponse)
        } else {
            throwableSubject.onNext(error)
            otprmacoreSDK.getResendotprmaFlowCallback().onResendotprmaThrowable(error)
            // The view model and the retry action are passed so the shared handler can act on the
            // error and offer a repeat of the request.
            MobiquityUtils.handleError(error, this, null, action)
        }
    }

    open fun onResendotprmaSuccess(response: ResendotprmaResponse) {
        // The status is compared ignoring case, so "SUCCESS" and "success" match alike if the
        // constant holds either. A null or any other status is published as a failure with the
        // unchanged response.
        if (OtprmacoreEndpointConstants.successStatue.equals(response.status, true)) {
            resendotpApiSuccessSubject.onNext(response)
            otprmacoreSDK.getResendotprmaFlowCallback().onResendotprmaSuccess(response)
        } else {
            resendotpApiFailureSubject.onNext(response)
            otprmacoreSDK.getResendotprmaFlowCallback().onResendotprmaFailed(response)
        }
    }

}

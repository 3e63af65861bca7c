/*
 * Runs the generate-new-OTP request and reports its outcome in two ways: on one of three subjects
 * for views, and through the navigator to the SDK's flow callback. Server errors are repacked into
 * a response that carries their error codes. Other throwables go to the throwable subject and to a
 * shared error handler that is given a retry action.
 */
package com.evdelia.otprmacore.generateotpnew

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The type Generateotpnew view model.
 *
 * @param dataSource The data source for the generate new OTP call.
 * @property navigator Forwards the results to the flow callback.
 */
open class GenerateotpnewViewModel(
    private val dataSource: GenerateotpnewDataSource,
    private val navigator: GenerateotpnewNavigator,
    otprmacoreSDK: OtprmacoreSDK
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects keep no value, so a view must subscribe before the request finishes or it
     * misses the result.
     */
    val generateNewOTPSuccessSubject: PublishSubject<GenerateotpnewResponse> =
        PublishSubject.create()

    val generateNewOTPFailureSubject: PublishSubject<GenerateotpnewResponse> =
        PublishSubject.create()

    val generateNewOTPThrowableSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * The work is subscribed on the computation scheduler and results arrive on the main thread.
     * Loading is shown on subscribe and hidden in doFinally, which runs after success, error or
     * disposal alike.
     */
    fun generateNewOTP(mobileNumber: String) {
        compositeDisposable.add(
            dataSource
                .callGenerateOtpNew(mobileNumber)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }

                .subscribe(
                    { generateotpnewResponse -> handleGenerateOtpSuccess(generateotpnewResponse) },
                    { throwable -> handleGenerateOtpFailure(throwable, mobileNumber) }
                )
        )
    }

    open fun handleGenerateOtpSuccess(response: GenerateotpnewResponse) {
        generateNewOTPSuccessSubject.onNext(response)
        navigator.onGenerateOtpNewSuccess(response)
    }

    /**
     * A ResponseError's payload is cast to an error-code list and its codes are copied into a
     * fresh response, so failure listeners get the same type as success listeners.
     */
    open fun handleGenerateOtpFailure(error: Throwable, mobileNumber: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList =
                (error.error) as MobiquityErrorCodeDAOList
            val generateotpnewResponse = GenerateotpnewResponse()
            generateotpnewResponse
                .errorCodeDAOList.addAll(mobiquityErrorCodeDAOList.errorCodeDAOList)

            generateNewOTPFailureSubject.onNext(generateotpnewResponse)
            navigator.onGenerateOtpNewFailure(generateotpnewResponse)
        } else {
            generateNewOTPThrowableSubject.onNext(error)
            navigator.onGenerateOtpNewThrowble(error)
            // The retry lambda starts a whole new request with the same number, which adds a new
            // subscription instead of reusing the finished one.
            MobiquityUtils.handleError(error, this, null) {
                generateNewOTP(mobileNumber)
            }
        }
    }
}

/*
 * Runs referral code validation through the data source and reports each result in two ways: on
 * this view model's publish subjects for observers, and through the navigator to the SDK callback.
 * validateReferralCode switches the CoreSDK product name for the life of the request, toggles the
 * loading flag and sends the outcome to handleSuccess or handleFailure. Failures split into parsed
 * API errors and other throwables. Other throwables are also handed to MobiquityUtils along with
 * an action that repeats the request.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeResponse
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ValidatereferralcodeViewModel(
    private val dataSource: ValidatereferralcodeDataSource,
    private val navigator: ValidatereferralcodeNavigator,
    private val referralcodeSDK: ReferralcodeSDK
) : MobiquityBaseViewModel() {


    /**
     * PublishSubjects replay nothing, so an observer that subscribes after a result has been
     * emitted never receives it.
     */
    val successValidatereferralcodeResponse: PublishSubject<ValidatereferralcodeSuccessUiModel> =
        PublishSubject.create()


    val errorValidatereferralcodeResponse: PublishSubject<ReferralcodeErrorUiModel> =
        PublishSubject.create()


    val throwableValidatereferralcodeResponse: PublishSubject<Throwable> = PublishSubject.create()


    fun validateReferralCode(referralCode: String) {

        // Set before subscribing and restored to actualName in doFinally, so the name reverts
        // whether the request succeeds, fails or is disposed.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(
            dataSource.validateReferralCode(referralCode)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    setShowLoading(false)
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                }
                .subscribe({ successResponse ->
                    handleSuccess(successResponse)

                }, { error ->
                    handleFailure(error, referralCode)
                })
        )
    }

    open fun handleFailure(
        error: Throwable,
        referralCode: String
    ) {
        // Only a ResponseError carries the server's error list, which is cast to
        // MobiquityErrorCodeDAOList; only the first entry's code and message are used.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse =
                error.error as MobiquityErrorCodeDAOList
            val errorUiModel = ReferralcodeErrorUiModel(
                errorResponse.errorCodeDAOList[0].code,
                errorResponse.errorCodeDAOList[0].message
            )
            navigator.onValidatereferralcodeFailure(errorUiModel)
            errorValidatereferralcodeResponse.onNext(errorUiModel)
        } else {
            throwableValidatereferralcodeResponse.onNext(error)
            navigator.onValidatereferralcodeThrowble(
                error
            )
            // If MobiquityUtils invokes the lambda, it re-runs validation with the same code,
            // repeating the loading flag and the product-name switch.
            MobiquityUtils.handleError(error, this, null) {
                validateReferralCode(referralCode)
            }
        }
    }

    open fun handleSuccess(
        response: ValidatereferralcodeResponse
    ) {
        val successUiModel = ValidatereferralcodeSuccessUiModel(
            response.referrerUserId
        )
        // Subject observers are notified before the SDK callback here, while API errors in
        // handleFailure go to the navigator first.
        successValidatereferralcodeResponse.onNext(successUiModel)

        navigator.onValidatereferralcodeSuccess(successUiModel)

    }

}

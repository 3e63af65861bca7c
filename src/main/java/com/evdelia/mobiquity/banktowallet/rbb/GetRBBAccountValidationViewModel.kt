/*
 * Runs the RBB account validation request from the data source and reports the outcome through
 * three publish subjects and the navigator. The request is subscribed on the computation scheduler
 * and its results are delivered on the main thread. The loading flag is raised for as long as the
 * call is in flight. Every outcome, success or either kind of failure, reaches the navigator
 * exactly once.
 */
package com.evdelia.mobiquity.banktowallet.rbb

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.rbb.model.GetRBBAccountValidationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetRBBAccountValidationViewModel(private val getBankToWalletSDK: GetBankToWalletToBankSDK, private val dataSource: GetRBBAccountValidationDataSource, private val navigator: GetRBBAccountValidationNavigator) : MobiquityBaseViewModel() {

    /**
     * PublishSubject replays nothing, so only observers subscribed before getRBBAccountValidation
     * emits receive the outcome.
     */
    val successDataResponse: PublishSubject<GetRBBAccountValidationResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getRBBAccountValidation() {
        compositeDisposable.add(
            dataSource.getRBBAccountValidationWtoB()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleSuccess(it)
                }, {
                    // handleError runs before CommonUtils.handleErrorCode, so subjects and
                    // navigator are notified first.
                    handleError(it)
                    CommonUtils.handleErrorCode(it, this, null)
                })
        )
    }

    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // If the error body is not a MobiquityErrorCodeDAOList, or its list is empty (index 0
            // throws), the catch falls back to publishing the raw throwable.
            try {
                val errorTransferResponse = error.error as MobiquityErrorCodeDAOList
                // Only the first error message is published, and the navigator is told of the
                // failure.
                errorDataResponse.onNext(errorTransferResponse.errorCodeDAOList[0].message)
                navigator.onApiFailed(null)

            } catch (e: Exception) {
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }
    }
    /**
     * Success is published to the subject before the navigator is told, both with the same
     * response object.
     */
    fun handleSuccess(response: GetRBBAccountValidationResponse) {
        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)

    }
}

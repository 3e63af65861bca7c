/*
 * Runs an account validation request through its data source and turns the outcome into events. A
 * success emits the response and then notifies the navigator. A failure emits either a
 * server-supplied message or the raw throwable, and notifies the navigator with null. The request
 * is subscribed on the computation scheduler and delivered on the Android main thread, with its
 * subscription held in the inherited compositeDisposable.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model.GetNPSAccountValidationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetNPSAccountValidationViewModel(private val getBankToWalletSDK: GetBankToWalletToBankSDK,
                                       private val dataSource: GetNPSAccountValidationDataSource,
                                       private val navigator: GetNPSAccountValidationNavigator): MobiquityBaseViewModel() {

    /**
     * PublishSubject replays nothing, so a view must subscribe before getNPSAccountValidation is
     * called to receive the result.
     */
    val successDataResponse = PublishSubject.create<GetNPSAccountValidationResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()

    fun getNPSAccountValidation() {
        // doOnSubscribe turns loading on as the request starts, and doFinally turns it off again
        // on success, error or disposal alike.
        compositeDisposable.add(dataSource.getNPSAccountValidationWtoB()
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally { setShowLoading(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleSuccess(it) },
                {
                    handleError(it)
                    CommonUtils.handleErrorCode(it, this, null)
                }
            ))
    }

    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                // A payload of another type throws ClassCastException, and an empty list throws on
                // index 0; both land in the catch below, so the throwable is emitted instead of a
                // message.
                val errorData = error.error as MobiquityErrorCodeDAOList
                errorDataResponse.onNext(errorData.errorCodeDAOList[0].message)
                navigator.onApiFailed(null)
            } catch (e: Exception){
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }
    }

    fun handleSuccess(response: GetNPSAccountValidationResponse) {
        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }
}

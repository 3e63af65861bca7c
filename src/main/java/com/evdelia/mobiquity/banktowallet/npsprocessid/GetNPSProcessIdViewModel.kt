/*
 * Runs the NPS process id request and turns its outcome into stream events and navigator
 * callbacks. getNPSAccountValidation subscribes to the data source off the main thread, keeps the
 * loading flag on for the life of the call and delivers the result on the main thread. Success
 * goes to handleSuccess, and failure goes to handleError and then to CommonUtils.handleErrorCode.
 * The three subjects do not replay, so observers must subscribe before the call to see its events.
 */
package com.evdelia.mobiquity.banktowallet.npsprocessid

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetNPSProcessIdViewModel(private val getBankToWalletSDK: GetBankToWalletToBankSDK,
                               private val dataSource: GetNPSProcessIdDataSource,
                               private val navigator: GetNPSProcessIdNavigator):MobiquityBaseViewModel() {

    fun getNPSAccountValidation() {
        // The subscription is kept in the inherited compositeDisposable, so disposing it stops the
        // request; doFinally clears the loading flag on success, error and disposal alike.
        compositeDisposable.add(dataSource.getNPSProcessId()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleSuccess(response) },
                        { exception: Throwable ->
                            (this!!.handleError(exception))
                            CommonUtils.handleErrorCode(exception, this, null)
                        })
        )
    }

    private fun handleError(error: Throwable) {
        // A ResponseError whose body is a MobiquityErrorCodeDAOList yields the message of its
        // first entry. A body of another type or an empty list throws inside the try and falls
        // back to the raw throwable. Each path ends by calling onApiFailed(null).
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                val errorList = error.getError() as MobiquityErrorCodeDAOList
                val errorDAO = errorList.errorCodeDAOList[0]
                errorDataResponse.onNext(errorDAO.message)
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

    val successDataResponse : PublishSubject<GetNPSProcessIdResponse> = PublishSubject.create()
    val errorDataResponse : PublishSubject<String> = PublishSubject.create()
    val throwableResponse : PublishSubject<Throwable> = PublishSubject.create()

    fun handleSuccess(response: GetNPSProcessIdResponse) {
        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }

}

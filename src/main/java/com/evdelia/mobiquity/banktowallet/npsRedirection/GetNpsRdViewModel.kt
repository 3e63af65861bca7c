/*
 * Fetches a result from the data source in the background and reports it two ways: as values
 * pushed into three PublishSubjects that a view can observe, and as calls on the navigator.
 * getNpsRd starts the request, toggles the loading flag around it, and sends the outcome to
 * handleSuccess or handleError on the main thread. Because these are PublishSubjects, observers
 * only receive values emitted after they subscribe.
 */
package com.evdelia.mobiquity.banktowallet.npsRedirection

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetNpsRdViewModel(
    private val getBankToWalletSDK: GetBankToWalletToBankSDK,
    private val dataSource: GetNpsRdDataSource,
    private val navigator: GetNpsRdNavigator
) : MobiquityBaseViewModel() {

    /**
     * Each outcome feeds one of these three subjects: the success text, a server error message, or
     * the raw throwable.
     */
    val successDataResponse: PublishSubject<String> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getNpsRd() {
        compositeDisposable.add(
            dataSource.getNpsRd()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .doFinally {
                    // doFinally runs on success, error or disposal, so the loading indicator is
                    // cleared in every case.
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: String? ->
                        handleSuccess(response!!)
                    }) { e: Throwable? ->
                    handleError(e!!)
                    CommonUtils.handleErrorCode(e, this, null)
                }
        )
    }

    /**
     * Server errors whose payload casts to MobiquityErrorCodeDAOList publish the first entry's
     * message. An empty list or a failed cast throws into the catch, which publishes the throwable
     * instead, as happens for any other error type. The navigator gets onApiFailed(null) on every
     * path.
     */
    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                val errors = error.getError() as MobiquityErrorCodeDAOList
                val errorDAO: MobiquityErrorCodeDAO = errors.errorCodeDAOList[0]
                errorDataResponse.onNext(errorDAO.getMessage())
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

    fun handleSuccess(response: String) {
        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }
}

/*
 * Fetches a promocode result from the data source and passes the outcome to three PublishSubjects
 * and the navigator. getPromocodeValidation does the work on the computation scheduler and turns
 * the loading flag on at subscribe and off when the call ends. Results are delivered on the main
 * thread. A success goes to handleSuccess; a failure goes to handleError and then to
 * CommonUtils.handleErrorCode. The subjects replay nothing, so observers must subscribe before the
 * call starts.
 */
package com.evdelia.transactionconfirmationcore.promocode

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class PromocodeViewModel(private val dataSource: PromocodeDataSource,
                         private val navigator: PromocodeNavigator
) :
    MobiquityBaseViewModel() {

    val successDataResponse = PublishSubject.create<GetPromocodeResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()

    fun getPromocodeValidation() {
        compositeDisposable.add(
            dataSource.getPromocode()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { disposable -> setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.handleSuccess(it) }) { error ->
                    this.handleError(error)
                    CommonUtils.handleErrorCode(error, this, null)
                })
    }

    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // The message comes from the first entry of the error-code list. If the list is empty
            // or the payload is another type, an exception is thrown and the catch falls back to
            // the generic failure path.
            try {
                errorDataResponse.onNext(
                    (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList[0].message
                )
            } catch (ex: Exception) {
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }

    }

    fun handleSuccess(response: GetPromocodeResponse) {
        // The navigator hears onApiCalled first, then observers get the response, and onApiSuccess
        // comes last.
        this@PromocodeViewModel.navigator.onApiCalled()
        successDataResponse.onNext(response)
        this@PromocodeViewModel.navigator.onApiSuccess(response)
    }
}

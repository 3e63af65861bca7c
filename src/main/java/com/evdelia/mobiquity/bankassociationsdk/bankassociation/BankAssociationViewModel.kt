/*
 * Runs the bank association request with a loading flag around it and sends results on the main
 * thread to handleSuccess or handleError. Each handler emits on one of three PublishSubjects for
 * observing views and notifies the navigator, which forwards to the SDK callback.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class BankAssociationViewModel(
    private val bankAssociationSdk: BankAssociationSdk,
    private val dataSource: BankAssociationDataSource,
    private val navigator: BankAssociationNavigator
) :
    MobiquityBaseViewModel() {
    /**
     * PublishSubjects do not replay, so observers must subscribe before onBankAssociationApiCall
     * emits or they miss the event.
     */
    val successDataResponse: PublishSubject<BankAssociationResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun onBankAssociationApiCall() {
        compositeDisposable.add(
            dataSource.bankAssociationApiCall()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: BankAssociationResponse? ->
                        handleSuccess(response!!)
                    }
                ) { e: Throwable ->
                    handleError(e)
                    CommonUtils.handleErrorCode(e, this, null)
                }
        )
    }

    fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Tries to surface the first server error message. A failed cast or an empty error
            // list throws, and the catch falls back to emitting the raw throwable.
            try {
                val errorCodeDAOList =
                    error.error as MobiquityErrorCodeDAOList
                errorDataResponse.onNext(errorCodeDAOList.errorCodeDAOList[0].message)
                navigator.onApiFailed(null)
            } catch (exception: Exception) {
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }
    }

    /**
     * Only a status of exactly SUCCEEDED counts as success. Any other status is a failure that
     * passes the response to the navigator, unlike handleError, which passes null.
     */
    fun handleSuccess(response: BankAssociationResponse) {
        if (response.status == "SUCCEEDED") {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext("")
            navigator.onApiFailed(response)
        }


    }
}

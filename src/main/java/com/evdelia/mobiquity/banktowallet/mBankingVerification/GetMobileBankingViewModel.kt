/*
 * Loads the mobile banking list through the data source and reports the outcome two ways: to the
 * view through PublishSubjects, and to the SDK-level flow callback through the navigator. The
 * request runs on the computation scheduler, results arrive on the Android main thread, and the
 * loading flag covers the whole request. The subscription is kept in the base class's composite
 * disposable.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.mBankingVerification.model.MobileBankingResponsePojo
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetMobileBankingViewModel(private val getBankToWalletSDK: GetBankToWalletToBankSDK,
                                private val dataSource: GetMobileBankingDataSource,
                                private val navigator: GetMobileBankingNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so a view must subscribe before getMobileBankingList emits
     * or it misses the result.
     */
    val successDataResponse: PublishSubject<MobileBankingResponsePojo> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getMobileBankingList() {
        compositeDisposable.add(dataSource.getMobileBankingList()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pojo ->
                    handleSuccess(pojo)

                }, { error ->
                    handleError(error)
                    // This runs after handleError, so the subjects and the navigator already know
                    // of the failure.
                    CommonUtils.handleErrorCode(error, this, null)
                }))
    }

    /**
     * A readable message comes only from a ResponseError whose payload is a
     * MobiquityErrorCodeDAOList with at least one entry. A failed cast or an empty list throws
     * inside the try, and the code falls back to emitting the raw throwable.
     */
    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                val responseError: MobiquityErrorCodeDAOList =
                    error.getError() as MobiquityErrorCodeDAOList
                errorDataResponse.onNext(responseError.errorCodeDAOList[0].message)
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

    fun handleSuccess(response: MobileBankingResponsePojo) {
        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }

}

/*
 * Fetches wallet-to-bank data from the data source and reports the outcome through three
 * PublishSubjects and the navigator. getWalletToBank first validates the SDK's bearer code and
 * currency. It then subscribes on a computation thread, shows loading for the length of the call,
 * and delivers the result on the main thread to handleSuccess or handleError.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank

import android.text.TextUtils

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetWalletToBankViewModel(
    private val getWalletToBankSDK: GetBankToWalletToBankSDK,
    private val dataSource: GetWalletToBankDataSource,
    private val navigator: GetWalletToBankNavigator
) :
    MobiquityBaseViewModel() {

    /**
     * PublishSubjects only emit to observers already subscribed, so the view must subscribe before
     * calling getWalletToBank.
     */
    val successDataResponse = PublishSubject.create<GetWalletToBankResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()


    /**
     * We can call viewModel.getWalletToBank to getWalletToBank data from our sources.
     */
    fun getWalletToBank() {
        // If either value is null or empty, no request is made and only errorDataResponse emits.
        if (checkData()) {
            compositeDisposable.add(
                dataSource.getWalletToBank()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally {
                        // doFinally runs on success, error or disposal, so loading is always
                        // cleared.
                        setShowLoading(false)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        handleSuccess(response)

                    }, { e ->
                        handleError(e)
                        CommonUtils.handleErrorCode(e, this, null)
                    }
                    )
            )
        } else {
            errorDataResponse.onNext("Request Parameter cannet be empty")
        }

    }

    /**
     * Only a ResponseError whose payload casts to MobiquityErrorCodeDAOList produces a message,
     * taken from its first entry.
     */
    fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                val errorCodeDAOList = error.error as MobiquityErrorCodeDAOList
                errorDataResponse.onNext(errorCodeDAOList.errorCodeDAOList[0].message)
                navigator.onApiFailed(null)
            } catch (e: Exception) {
                // Reached when the cast fails or the error list is empty; the raw throwable is
                // emitted instead.
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }

    }

    /**
     * A non-empty code means success. For example, code "" sends status.toString() to
     * errorDataResponse and passes the response to onApiFailed.
     */
    private fun handleSuccess(response: GetWalletToBankResponse) {
        if (response.code.isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)

        }
    }

    private fun checkData() : Boolean {
        return !TextUtils.isEmpty(getWalletToBankSDK.walletToBankBearerCode) &&
                !TextUtils.isEmpty(getWalletToBankSDK.walletToBankCurrency)

    }

}

/*
 * Runs the bank-to-wallet request and turns its outcome into UI streams plus navigator events for
 * the host. getBankToWallet checks the required fields and subscribes to the data source on a
 * computation thread, showing loading around the call. The result is routed to handleSuccess or
 * handleError on the main thread. The streams are PublishSubjects, so only observers subscribed
 * when an event fires receive it.
 */
package com.evdelia.mobiquity.banktowallet.btw

import android.text.TextUtils

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetBankToWalletViewModel constructor(
    private val getBankToWalletSDK: GetBankToWalletToBankSDK,
    private val dataSource: GetBankToWalletDataSource,
    private val navigator: GetBankToWalletNavigator
) : MobiquityBaseViewModel() {

    val successDataResponse: PublishSubject<GetBankToWalletResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getBankToWallet() {
        // If the check fails, no request is sent and the navigator is not told. Only
        // errorDataResponse gets the fixed message.
        if (checkData()) {
            compositeDisposable.add(
                dataSource.getRegister()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally {
                        // doFinally also runs when the subscription is disposed, so clearing the
                        // disposables hides the loading indicator too.
                        setShowLoading(false)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        handleSuccess(response)
                    }, { error ->
                        handleError(error)
                        // This runs after handleError, so the streams and navigator are already
                        // notified before the shared error-code handling sees this view model.
                        CommonUtils.handleErrorCode(error, this, null)
                    })
            )
        } else errorDataResponse.onNext("Request Parameter cannet be empty")
    }

    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                val errorList = error.getError() as MobiquityErrorCodeDAOList
                // Only the first error entry is used. An empty list or an error of another type
                // throws, which lands in the catch and emits the throwable instead.
                val model = errorList.getErrorCodeDAOList()[0]
                // A parsed server message is sent to errorDataResponse; the catch path sends the
                // throwable. Both notify the navigator with null.
                errorDataResponse.onNext(model.getMessage())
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

    fun handleSuccess(response: GetBankToWalletResponse) {
        // Any non-empty code counts as success, whatever the status. An empty code sends the
        // status text as an error and passes the response to onApiFailed.
        if (response.getCode().isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.getStatus().toString())
            navigator.onApiFailed(response)
        }
    }

    private fun checkData(): Boolean {
        // TextUtils.isEmpty treats null and an empty string alike, so either field being missing
        // blocks the request.
        return !TextUtils.isEmpty(getBankToWalletSDK.bankToWalletBearerCode) && !TextUtils.isEmpty(
            getBankToWalletSDK.bankToWalletCurrency
        )
    }

}

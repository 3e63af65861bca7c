/*
 * Runs the transaction-details request and publishes its outcome to subjects the fragment
 * observes, and also tells the SDK host through the navigator. The request runs on the computation
 * scheduler. Loading is set when the request is subscribed and cleared in doFinally, so it is
 * cleared after both success and error. Results reach the subjects on the main thread, and because
 * these are PublishSubjects, only subscribers present at that moment receive them.
 */
package com.evdelia.mobiquity.banktowallet.connectIpsDetails

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.model.ConnectIpsTxnDetailsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetConnectIpsTxnDetailsViewModel(
    private val getBankToWalletSDK: GetBankToWalletToBankSDK, private val dataSource: GetConnectIpsTxnDetailsDataSource,
    private val navigator: GetConnectIpsTxnDetailsNavigator
) : MobiquityBaseViewModel() {

    val successDataResponse = PublishSubject.create<ConnectIpsTxnDetailsResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    /**
     * Carries failures that do not yield a readable server error list.
     */
    val throwableResponse = PublishSubject.create<Throwable>()

    /**
     * Each call adds a new subscription. With two overlapping calls, the first to finish sets
     * loading to false while the second is still running.
     */
    fun getConnectIpsTxnDetails() {
        getCompositeDisposable().add(dataSource.getConnectIpsTxnDetailsList()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            handleSuccess(it)
                        },
                        {
                            handleError(it)
                            // This runs after handleError, so the subjects and the navigator are
                            // told about the failure before CommonUtils applies its shared error
                            // handling.
                            CommonUtils.handleErrorCode(it, this,null)
                        }
                ))
    }

    private fun handleError(
        error: Throwable
    ) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                // If this cast fails, or the list is empty so index 0 throws, the catch treats it
                // like a non-server error.
                val errorBody = error.error as MobiquityErrorCodeDAOList
                // Only the first entry's message is used, and the navigator is notified.
                errorDataResponse.onNext(errorBody.errorCodeDAOList[0].message)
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
     * The fragment's subject is fed first, and then the host callback through the navigator.
     */
    fun handleSuccess(
        response: ConnectIpsTxnDetailsResponse
    ) {

        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }

}

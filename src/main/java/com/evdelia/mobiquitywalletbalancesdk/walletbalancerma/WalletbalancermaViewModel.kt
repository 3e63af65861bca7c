/*
 * Fetches the wallet balance and sends each outcome two ways: to a PublishSubject for observers of
 * this view model, and to the navigator, which passes it to the SDK callback. The request runs on
 * the computation scheduler and results arrive on the main thread. The loading flag is raised on
 * subscribe and cleared in doFinally, so it is cleared on success and on error alike. A platform
 * ResponseError becomes a WalletbalanceResponse that holds only its error codes. Any other
 * throwable also goes to MobiquityUtils.handleError.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma

import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class WalletbalancermaViewModel(
    private val dataSource: WalletbalancermaDataSource,
    private val navigator: WalletbalancermaNavigator,
    walletBalanceSDK: WalletbalancermaSDK
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so a subscriber attached after an emission never receives
     * it.
     */
    val successWalletBalanceResponse = PublishSubject.create<WalletbalanceResponse>()
    val errorWalletBalanceResponse = PublishSubject.create<WalletbalanceResponse>()
    val throwableWalletBalanceRegister = PublishSubject.create<Throwable>()

    fun getWalletBalance() {
        compositeDisposable.add(
            dataSource.getWalletBalance()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .subscribe(
                    { response: WalletbalanceResponse -> handleWalletBalanceSuccess(response) },
                    { error: Throwable -> handleWalletBalanceFailure(error) }
                )
        )
    }

    private fun handleWalletBalanceFailure(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val response = error.error as MobiquityErrorCodeDAOList
            val mobiquityWalletbalanceFailureResponse = WalletbalanceResponse()
            mobiquityWalletbalanceFailureResponse.errorCodeDAOList.addAll(response.errorCodeDAOList)
            errorWalletBalanceResponse.onNext(
                mobiquityWalletbalanceFailureResponse
            )
            navigator.onWalletBalanceFailure(mobiquityWalletbalanceFailureResponse)
        } else {
            throwableWalletBalanceRegister.onNext(error)
            navigator.onWalletBalanceThrowable(error)
            // The lambda re-runs the whole request, so a retry that invokes it shows loading again
            // and emits again on these subjects.
            MobiquityUtils.handleError(error, this, null) { getWalletBalance() }
        }
    }

    private fun handleWalletBalanceSuccess(respone: WalletbalanceResponse) {
        successWalletBalanceResponse.onNext(respone)
        navigator.onWalletBalanceSuccess(respone)
    }
}

/*
 * Fetches an NPS token through the data source and sends the outcome two ways: to the three
 * PublishSubjects a view can observe, and to the navigator's success or failure hook. getNPSToken
 * runs the request off the main thread and sets the loading flag around it. It then passes the
 * result to handleSuccess or handleError on the main thread.
 */
package com.evdelia.mobiquity.banktowallet.nps.generatetoken

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.model.GetNPSTokenResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetNPSTokenViewModel(
    private val getBankToWalletSDK: GetBankToWalletToBankSDK,
    private val dataSource: GetNPSTokenDataSource,
    private val navigator: GetNPSTokenNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so a result emitted before a view subscribes never reaches
     * that view.
     */
    val successDataResponse: PublishSubject<GetNPSTokenResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getNPSToken(){
        compositeDisposable.add(
            dataSource.getNPSTokenWtoB()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe{setShowLoading(true)}.doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { getCountersResponse: GetNPSTokenResponse
                        -> handleSuccess(getCountersResponse)
                    }, {
                        // handleError runs before CommonUtils.handleErrorCode, so the subjects and
                        // navigator hear of the failure first.
                        e: Throwable ->
                            handleError(e)
                            CommonUtils.handleErrorCode(e,this, null)
                    }
                )
        )
    }

    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // If the cast fails or the error list is empty, this throws and the catch emits the
            // raw error instead. onApiFailed still gets null in every branch.
            try {
                errorDataResponse.onNext((error.error as MobiquityErrorCodeDAOList).errorCodeDAOList[0].message)
                navigator.onApiFailed(null)
            } catch (e: Exception) {
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        }
        else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }
    }

    fun handleSuccess(response: GetNPSTokenResponse) {
        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }

}

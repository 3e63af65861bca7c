/*
 * Loads the resume-order response from the data source on a computation thread, shows loading
 * while the request runs, and delivers the outcome on the main thread to three subjects and the
 * navigator. A response with a non-empty code goes to successDataResponse and onApiSuccess. An
 * empty code, or a ResponseError whose payload yields a first error message, goes to
 * errorDataResponse. Any other failure goes to throwableResponse, and every failure path ends in
 * onApiFailed.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.resumeorder.model.BtnResumeResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetResumeBtnViewModel(private val getBankToWalletSDK: GetBankToWalletToBankSDK,
                                  private val dataSource: GetResumeBtnDataSource,
                                  private val navigator: GetResumeBtnNavigator) :
    MobiquityBaseViewModel() {

    /**
     * Publish subjects replay nothing, so observers must subscribe before getBtWResume's result is
     * emitted or they miss it.
     */
    val successDataResponse = PublishSubject.create<BtnResumeResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()


    fun getBtWResume(){
        // The subscription is added to compositeDisposable, so disposing it stops delivery;
        // doFinally clears the loading flag after success, after error or on disposal.
        compositeDisposable.add(dataSource.getBtnResume().subscribeOn(Schedulers.computation())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally { setShowLoading(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    handleSuccess(response)
                },
                { error ->
                    handleError(error)
                    CommonUtils.handleErrorCode(error, this, null)
                }
            )
        )
    }

    private fun handleError(error: Throwable) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                // The cast throws if the payload is not a MobiquityErrorCodeDAOList, and get(0)
                // throws on an empty list; in either case the original error goes to
                // throwableResponse instead.
                try {
                    val response = error.error as MobiquityErrorCodeDAOList
                    // Only the first error code's message is published, and the navigator is told
                    // the call failed.
                    errorDataResponse.onNext(response.errorCodeDAOList.get(0).message)
                    navigator.onApiFailed(null)
                }catch (e:Exception){
                    throwableResponse.onNext(error)
                    navigator.onApiFailed(null)
                }

            }
            else -> {
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        }
    }

    fun handleSuccess(response:BtnResumeResponse) {
        val code = response.code
        // An empty code such as "" publishes the status text as an error and passes the response
        // itself, not null, to onApiFailed.
        if (code.isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)
        }
    }
}

/*
 * Loads a bank list from GetNPSBnkListDataSource and reports the outcome two ways: to three
 * PublishSubjects a view can subscribe to, and to GetNPSBnkListNavigator. getBtWBnKList runs the
 * request off the main thread and raises the loading flag while it runs. It delivers the result on
 * the main thread to handleSuccess or handleError. Because the subjects are PublishSubjects, a
 * subscriber that attaches after an emission never sees it.
 */
package com.evdelia.mobiquity.banktowallet.npsbankList

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankDataResponse
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankListResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetNPSBnkListViewModel(
    private val getBankToWalletSDK: GetBankToWalletToBankSDK,
    private val dataSourceNPS: GetNPSBnkListDataSource,
    private val navigatorNPS: GetNPSBnkListNavigator
) : MobiquityBaseViewModel() {

    private val successDataResponse: PublishSubject<ArrayList<GetBankListResponse>> =
        PublishSubject.create()
    private val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    private val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getSuccessDataResponse(): PublishSubject<ArrayList<GetBankListResponse>> {
        return successDataResponse
    }

    fun getErrorDataResponse(): PublishSubject<String> {
        return errorDataResponse
    }

    fun getThrowableResponse(): PublishSubject<Throwable> {
        return throwableResponse
    }

    /**
     * status is passed straight to the data source, and the subscription is added to
     * compositeDisposable so it can be disposed along with the view model's other subscriptions.
     */
    fun getBtWBnKList(status:Boolean) {
        compositeDisposable.add(
            dataSourceNPS.getBnkList(status).subscribeOn(Schedulers.computation())
                    .doOnSubscribe {
                        setShowLoading(true)
                    }
                    .doFinally {
                        // doFinally runs after success, error or disposal, so the loading flag is
                        // cleared in every case.
                        setShowLoading(false)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: GetBankDataResponse ->
                        handleSuccess(response.getBankList())
                    }, { throwable: Throwable ->
                        handleError(throwable)
                        // This runs after handleError has already emitted and notified the
                        // navigator.
                        CommonUtils.handleErrorCode(throwable, this, null)
                    }))
    }

    /**
     * The server's own message is preferred: a ResponseError whose payload is a
     * MobiquityErrorCodeDAOList yields its first entry's message on errorDataResponse, and any
     * other error goes out as is on throwableResponse; either way the navigator gets
     * onApiFailed(null).
     */
    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // A failed cast or an empty error list throws inside this block, and the catch then
            // emits the original error instead.
            try {
                val errorListResponse =
                    error.error as MobiquityErrorCodeDAOList
                val errorCodeDAO = errorListResponse.errorCodeDAOList[0]
                errorDataResponse.onNext(errorCodeDAO.message)
                navigatorNPS.onApiFailed(null)
            } catch (e: Exception) {
                throwableResponse.onNext(error)
                navigatorNPS.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigatorNPS.onApiFailed(null)
        }
    }

    fun handleSuccess(response: ArrayList<GetBankListResponse>) {
        // An empty list counts as a failure: errorDataResponse receives its toString(), which is
        // "[]", and the navigator gets the empty list through onApiFailed.
        if (!response.isNullOrEmpty()) {
            successDataResponse.onNext(response)
            navigatorNPS.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.toString())
            navigatorNPS.onApiFailed(response)
        }
    }
}

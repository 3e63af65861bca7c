/*
 * Runs the e-banking list request on a computation thread, toggles loading around it, and turns
 * the outcome into emissions on three subjects plus a matching navigator call. Success pushes the
 * response's response_code; failure pushes either the first server error message or the raw
 * throwable. Subscribers must attach to the subjects before getEBankingList runs, because a
 * PublishSubject replays nothing to late subscribers.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.eBankingVerification.model.EBankingResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class GetEBankingViewModel(private val getBankToWalletSDK: GetBankToWalletToBankSDK, private val dataSource: GetEBankingDataSource,
                           private val navigator: GetEBankingNavigator) : MobiquityBaseViewModel() {

    val successDataResponse: PublishSubject<String> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getEBankingList() {
        // The subscription is held in compositeDisposable, so clearing it cancels an in-flight
        // request; doFinally resets loading on success, error or disposal alike.
        compositeDisposable.add(
                dataSource.getEBankingList()
                        .subscribeOn(Schedulers.computation())
                        .doOnSubscribe { disposable -> setShowLoading(true) }
                        .doFinally { setShowLoading(false) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->

                            handleSuccess(response.response_code)
                        },
                                { error ->
                                    handleError(error)
                                    // Runs only after handleError has already emitted to the
                                    // subjects and notified the navigator.
                                    CommonUtils.handleErrorCode(error, this, null)
                                }))
    }


    private fun handleError(error: Throwable) {

        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                // A ClassCastException from this cast, or an IndexOutOfBoundsException from get(0)
                // on an empty list, lands in the catch below, which emits the original
                // ResponseError instead of a message.
                val errorList = error.error as MobiquityErrorCodeDAOList
                errorDataResponse.onNext(errorList.errorCodeDAOList.get(0).message)
                navigator.onApiFailed(null)

            } catch (e: Exception) {
                throwableResponse.onNext(error)
                // The navigator hears of failure on every path, always with null.
                navigator.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }
    }

    /**
     * Emits to the subject before notifying the navigator, so view subscribers see the value
     * first.
     */
    fun handleSuccess(response: String) {
        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }


    // Reads the hidden input fields of the e-banking HTML form.
    private fun parseHTMLData(response: String): EBankingResponse {
        var document: Document = Jsoup.parse(response)
        var eBankingResponse = EBankingResponse()
        // select(...).attr("value") yields an empty string when the input is missing, so an absent
        // field is set to "" rather than null.
        eBankingResponse.setPRN(document.select("input[name=PRN]").attr("value"))
        eBankingResponse.setAMT(document.select("input[name=AMT]").attr("value"))
        eBankingResponse.setUniqueId(document.select("input[name=UniqueId]").attr("value"))
        eBankingResponse.setPID(document.select("input[name=PID]").attr("value"))
        eBankingResponse.setMD(document.select("input[name=MD]").attr("value"))
        eBankingResponse.setRU(document.select("input[name=RU]").attr("value"))
        eBankingResponse.setITC(document.select("input[name=ITC]").attr("value"))
        eBankingResponse.setPAID(document.select("input[name=PAID]").attr("value"))

        return eBankingResponse
    }


}

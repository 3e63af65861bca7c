/*
 * Fetches the instrument list from the data source on a computation thread and turns the outcome
 * into emissions on three PublishSubjects plus a call on the navigator. The loading flag is set on
 * subscribe and cleared in doFinally, so it is cleared after both success and error. Results are
 * handled on the Android main thread, and the subscription is kept in the base view model's
 * composite disposable. PublishSubjects do not replay, so an observer that subscribes after an
 * emission misses it.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.getinstrumentlistsdk.GetInstrumentListSdk
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

class GetInstrumentListViewModel (
    private val getInstrumentListSdk: GetInstrumentListSdk,
    private val dataSource: GetInstrumentListDataSource,
    private val navigator: GetInstrumentListNavigator
) : MobiquityBaseViewModel() {

    val successDataResponse: PublishSubject<GetInstrumentListResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getInstrumentList() {
        getCompositeDisposable()
            .add(dataSource.getInstrumentList()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    this@GetInstrumentListViewModel.handleSuccess(response)
                }, { error ->
                    this@GetInstrumentListViewModel.handleError(error)
                    CommonUtils.handleErrorCode(error, this, null)
                }))
    }

    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
        // A throwable with no message emits an empty string instead of null.
        errorDataResponse.onNext(error.message ?: "")
        // Null is passed because a thrown error leaves no response object to hand on.
        navigator.onApiFailed(null)
    }

    fun handleSuccess(response: GetInstrumentListResponse) {
        // Only the exact status "SUCCEEDED" counts as success. For example, "FAILED" emits an
        // empty error message and sends the full response to onApiFailed, so the callback can
        // still read it.
        if (response.status == "SUCCEEDED") {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response, response.instrumentList)
        } else {
            errorDataResponse.onNext("")
            navigator.onApiFailed(response)
        }
    }
}

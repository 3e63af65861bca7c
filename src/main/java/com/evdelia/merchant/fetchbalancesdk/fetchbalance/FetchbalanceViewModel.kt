/*
 * Validates the number, runs the balance call off the main thread and splits the outcome three
 * ways: status 200, any other status, and a thrown error. Each outcome is pushed to a subject for
 * in-app observers. Responses are also forwarded to the navigator so the host's callback hears
 * them. The subscription is held in the base class's composite disposable.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import android.text.TextUtils
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.fetchbalancesdk.FetchbalanceSDK
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class FetchbalanceViewModel(
    private val fetchbalanceSDK: FetchbalanceSDK,
    private val dataSource: FetchbalanceDataSource,
    private val navigator: FetchbalanceNavigator
) : BaseViewModel() {
    /**
     * PublishSubjects replay nothing, so an observer that subscribes after an emission misses it.
     */
    val successDataResponse: PublishSubject<FetchbalanceResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()


    fun onFetchbalanceClicked(mobileNum: String) {
        if (checkData(mobileNum)) {
            // Loading is shown and the host is told before subscribing. Both result paths below
            // clear loading first.
            setShowLoading(true)
            navigator.onApiCalled()
            // The request runs on the computation scheduler, and results are observed on the main
            // thread, so subjects and callbacks fire there.
            compositeDisposable.add(
                dataSource.fetchBalance(mobileNum)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ output ->
                        setShowLoading(false)
                        handleSuccess(output)
                    }, { throwable ->
                        setShowLoading(false)
                        // Thrown errors go only to this subject and the shared error handler,
                        // never to the navigator.
                        throwableResponse.onNext(throwable)
                        CommonUtils.handleErrorCode(
                            throwable,
                            this,
                            null
                        )
                    })
            )
        }
    }

    fun handleSuccess(response: FetchbalanceResponse) {
        // Status is compared as the string "200". Any other value, such as "500", takes the
        // failure branch, and that status is published as the error.
        if ("200" == response.getTXNSTATUS()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.getTXNSTATUS())
            navigator.onApiFailed(response)
        }
    }

    /**
     * Rejects only empty input. For example, "" returns false and no call is made, while "   "
     * passes.
     */
    fun checkData(mobileNumber: String): Boolean {
        return !TextUtils.isEmpty(mobileNumber)
    }
}

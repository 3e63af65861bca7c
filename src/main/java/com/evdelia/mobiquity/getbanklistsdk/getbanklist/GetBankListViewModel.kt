/*
 * Runs the bank-list fetch and turns its outcome into subject emissions for the fragment and
 * callbacks for the host through the navigator. Only a non-empty list counts as success. An empty
 * list emits an empty error string and passes the response to onApiFailed, while a thrown error
 * emits its message and passes null.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetBankListViewModel constructor(
    private val getBankListSDK: GetBankListSDK,
    private val dataSource: GetBankListDataSource,
    private val navigator: GetBankListNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so values emitted before the fragment subscribes are lost.
     */
    val successDataResponse: PublishSubject<GetBankListResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getBankListData() {

        compositeDisposable.add(dataSource.getBankList()
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally { setShowLoading(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleSuccess(response)
            }, { error ->
                handleError(error)
                // The shared handler runs after the local handling and receives this view model.
                CommonUtils.handleErrorCode(error, this, null)
            })
        )
    }

    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
        errorDataResponse.onNext(error.message ?: "")
        navigator.onApiFailed(null)
    }

    fun handleSuccess(response: GetBankListResponse) {
        if (response.bankList.isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response, response.bankList)
        } else {
            // The empty string marks the empty-list case, apart from a thrown error's message.
            errorDataResponse.onNext("")
            navigator.onApiFailed(response)
        }
    }
}

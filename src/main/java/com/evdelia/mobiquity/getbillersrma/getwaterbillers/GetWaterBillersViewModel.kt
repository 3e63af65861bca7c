/*
 * Loads water billers and reports the outcome through three subjects and matching navigator
 * callbacks: a usable list, a "No Billers found!" message, or an error. While the request runs,
 * loading is shown and CoreSDK's productName holds tempName.
 */
package com.evdelia.mobiquity.getbillersrma.getwaterbillers

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbillersrma.getbillersSDK
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersRequest
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetWaterBillersViewModel(private val getBillersSDK: getbillersSDK,
                               private val dataSource: GetWaterBillersDataSource,
                               private val navigator: GetWaterBillersNavigator) : MobiquityBaseViewModel() {

    /**
     * A PublishSubject keeps no last value, so an observer attached after a result is emitted
     * never sees it; subscribe before calling getwaterBillers.
     */
    val successDataResponse: PublishSubject<GetelectricitybillersResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getwaterBillers() {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // The request runs on the computation scheduler and its results arrive on the main thread;
        // compositeDisposable keeps the subscription so it can be disposed.
        compositeDisposable.add(dataSource.getWaterBillers()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so actualName is restored
                    // even when the call fails or is cancelled.
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                }
                .subscribe({
                    handlewBillersSuccess(it)
                }, {
                    handlewBillersFailure(it)
                })
        )
    }


    private fun handlewBillersSuccess(responseBody: GetelectricitybillersResponse) {
        // Only the first operator's title is checked. An empty list counts as "no billers", and so
        // does an empty title even if the list has more entries.
        if (responseBody.operators.isNotEmpty() && (responseBody.operators[0] as GetelectricitybillersRequest).operatorTitle.length > 0) {
            // The subject is fed before the navigator, so observers get the response before the
            // success callback runs.
            successDataResponse.onNext(responseBody)
            navigator.onApiSuccess(responseBody)
        } else {

            errorDataResponse.onNext("No Billers found!")
            navigator.onApiFailed(responseBody)
        }
    }

    /**
     * Failures reach throwableResponse and the navigator's throwable callback.
     */
    fun handlewBillersFailure(error: Throwable) {
        throwableResponse.onNext(error)
        navigator.onApiCalled(error)
    }
}

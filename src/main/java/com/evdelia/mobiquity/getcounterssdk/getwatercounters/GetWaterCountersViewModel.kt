/*
 * Runs the water counters request and publishes results through three subjects that the fragment
 * subscribes to. getCounters first checks the SDK's flow id and partner name; if either is empty,
 * it emits an error string and sends no request. A response whose status equals the success status
 * goes to the success subject and the navigator's success callback. Any other status goes to the
 * error subject and the failure callback. A thrown error goes to the throwable subject and then to
 * CommonUtils. PublishSubjects do not replay, so values emitted before a subscription are lost to
 * it.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters

import android.text.TextUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.data.GetCountersEndpointConstants
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.CounterWaterListItem
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

internal class GetWaterCountersViewModel(
    private val getCountersSDK: GetCountersSDK, dataSource: GetWaterCountersDataSource,
    private val navigator: GetWaterCountersNavigator
) : MobiquityBaseViewModel() {
    private val dataSource: GetWaterCountersDataSource
    private val successDataResponse: PublishSubject<GetWaterCountersResponse>
    private val errorDataResponse: PublishSubject<String>
    private val throwableResponse: PublishSubject<Throwable>
    fun getCounters() {
        if (checkData()) {
            compositeDisposable.add(
                dataSource.getCounters()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            handleSuccess(response)
                        }
                    ) { e ->
                        handleError(e)
                        // handleError runs first, so throwable subscribers see the error before
                        // CommonUtils handles it.
                        CommonUtils.handleErrorCode(e, this, null)
                    }
            )
        } else {
            errorDataResponse.onNext("Request Parameter cannet be empty")
        }
    }



    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
    }

    fun getSuccessDataResponse(): PublishSubject<GetWaterCountersResponse> {
        return successDataResponse
    }


    fun handleSuccess(response: GetWaterCountersResponse) {
        // For example, a status that differs from the success constant emits that status as text
        // on the error subject instead of on the success subject.
        if (GetCountersEndpointConstants.successStatus == response.getStatus() ) {
            successDataResponse.onNext(response)
            val counterList: List<CounterWaterListItem> = response.getCounterList()
            navigator.onApiSuccess(response, counterList)

        } else {
            errorDataResponse.onNext(response.getStatus().toString())
            navigator.onApiFailed(response)
        }
    }

    fun getErrorDataResponse(): PublishSubject<String> {
        return errorDataResponse
    }

    fun getThrowableResponse(): PublishSubject<Throwable> {
        return throwableResponse
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so either value in either field
     * fails the check.
     */
    fun checkData(): Boolean {
        return !(TextUtils.isEmpty(getCountersSDK.serviceFlowId)
                || TextUtils.isEmpty(getCountersSDK.partnerName)
                )
    }

    init {
        successDataResponse = PublishSubject.create()
        errorDataResponse = PublishSubject.create()
        throwableResponse = PublishSubject.create()
        this.dataSource = dataSource
    }
}

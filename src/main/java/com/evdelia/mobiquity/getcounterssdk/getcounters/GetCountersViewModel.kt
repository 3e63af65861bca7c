/*
 * Runs the counters request for the fragment and publishes its outcome. getCounters first checks
 * that serviceFlowId and partnerName are non-empty. It then subscribes to GetCountersDataSource
 * with loading toggled around the call and hands the result to handleSuccess or handleError.
 * Outcomes go out through three PublishSubjects and, on a response, through GetCountersNavigator
 * to the host callback.
 */
package com.evdelia.mobiquity.getcounterssdk.getcounters

import android.text.TextUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.data.GetCountersEndpointConstants
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * viewmodel operations on data
 */
class GetCountersViewModel(
        private val getCountersSDK: GetCountersSDK,
        private val dataSource: GetCountersDataSource,
        private val navigator: GetCountersNavigator
) : MobiquityBaseViewModel() {


    /**
     * PublishSubject keeps no last value, so an observer that subscribes after an emission misses
     * it.
     */
    val successDataResponse = PublishSubject.create<GetCountersResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()

    fun getCounters() {
        if (checkData()) {
            // doOnSubscribe and doFinally bracket the call, so loading goes true and then false
            // whether the call succeeds, fails or is disposed.
            compositeDisposable.add(dataSource.getCounters()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer { response -> this.handleSuccess(response) },
                            Consumer { e ->

                                this.handleError(e)
                                // The error is published on throwableResponse first, then passed
                                // to the shared handler along with this view model.
                                CommonUtils.handleErrorCode(e,this, null)

                            })
            )
        } else {
            // No request is made; the fragment shows this text.
            errorDataResponse.onNext("Request Parameter cannet be empty")
        }


    }

    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
    }

    fun handleSuccess(response: GetCountersResponse) {
        // Only a status equal to successStatus, which is true, counts as success. Any other
        // status, false for instance, is published as its text, "false", and sent to onApiFailed.
        if (GetCountersEndpointConstants.successStatus==response.status) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response,response.counterList)
        } else {

            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)
        }

    }

    fun checkData(): Boolean {
        // TextUtils.isEmpty is true for null or "", so either value missing blocks the call.
        return (!TextUtils.isEmpty(getCountersSDK.serviceFlowId) && !TextUtils.isEmpty(getCountersSDK.partnerName))
    }


}

/*
 * Runs the register-account request and turns its outcome into events for the screen and the host
 * app. getRegister first checks the SDK's service flow id and partner name. If either is empty, it
 * emits a fixed message on errorDataResponse and never calls the data source. Otherwise it
 * notifies the navigator, subscribes to the data source with the loading flag raised and cleared
 * around the call, and routes the result to handleSuccess or the failure to handleError. The
 * subjects are PublishSubjects, so an observer only receives values sent after it subscribes.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount

import android.text.TextUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetRegisterAccountViewModel internal constructor(
    private val getRvoSDK: GetRVOSDK,
    private val dataSource: GetRegisterAccountDataSource,
    private val navigator: GetRegisterAccountNavigator
) : MobiquityBaseViewModel() {

    val successDataResponse = PublishSubject.create<GetRegisterAccountResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()

    fun getRegister() {
        if (checkData()) {
            navigator.onApiCalled()
            compositeDisposable.add(
                dataSource
                    .getRegister()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            handleSuccess(response)

                        },
                        { throwable ->
                            handleError(throwable)
                            // After the throwable is published, the same error also goes to
                            // CommonUtils.handleErrorCode with this view model.
                            CommonUtils.handleErrorCode(throwable, this, null)
                        }
                    )
            )
        } else {
            errorDataResponse.onNext("Request Parameter cannet be empty")
        }

    }

    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)

    }

    fun handleSuccess(response: GetRegisterAccountResponse) {
        // A response only counts as a success when its code is non-empty. For example, code ""
        // sends the status text to errorDataResponse and calls onApiFailed even though the call
        // itself completed.
        if (response.code.isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)
        }

    }

    fun checkData(): Boolean {

        return !TextUtils.isEmpty(getRvoSDK.serviceFlowId) &&
            !TextUtils.isEmpty(getRvoSDK.partnerName)
    }
}

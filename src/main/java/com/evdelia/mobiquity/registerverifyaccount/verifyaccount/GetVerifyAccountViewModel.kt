/*
 * Runs the verify-account request and turns its outcome into streams the fragment reads, plus
 * navigator callbacks. getVerify first checks the required SDK values, then subscribes to the data
 * source off the main thread and toggles the loading flag around the call. A response is sorted by
 * its code, while an error from the call itself goes to throwableResponse.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import android.text.TextUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetVerifyAccountViewModel(
    private val getRvoSDK: GetRVOSDK, private val dataSource: GetVerifyAccountDataSource,
    private val navigator: GetVerifyAccountNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects keep no history, so a result emitted before the fragment subscribes is not
     * delivered again.
     */
    val successDataResponse: PublishSubject<GetVerifyAccountResponse> =
        PublishSubject.create()
    val errorDataResponse: PublishSubject<String> =
        PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> =
        PublishSubject.create()

    fun getVerify() {
        if (checkData()) {
            navigator.onApiCalled()
            compositeDisposable.add(
                this.dataSource.getVerify()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { this.handleSuccess(it) },
                        { error ->
                            handleError(error)
                            CommonUtils.handleErrorCode(error, this, null)
                        })
            )
        } else {
            // When checkData fails, no request is made and the navigator is not notified.
            errorDataResponse.onNext("Request Parameter cannet be empty")
        }
    }

    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
    }

    fun handleSuccess(response: GetVerifyAccountResponse) {
        // A non-empty code counts as success. For example, code "" sends the status text to
        // errorDataResponse and calls onApiFailed, even though the call itself completed.
        if (response.code.isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)
        }
    }

    fun checkData(): Boolean {
        // TextUtils.isEmpty treats null and "" alike, so both values must be set and non-empty.
        return !TextUtils.isEmpty(getRvoSDK.verifyServiceFlowId)
                && !TextUtils.isEmpty(getRvoSDK.partnerName)
    }

}

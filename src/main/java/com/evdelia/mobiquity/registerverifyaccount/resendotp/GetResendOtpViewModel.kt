/*
 * Drives the resend-OTP call and publishes its outcome. getVerify requires the SDK's resend flow
 * id and link id. On success it signals the navigator, subscribes to the data source's verify
 * observable with loading shown, and sorts the response by its code. Results reach the fragment
 * through the subjects and the host app through the navigator, and compositeDisposable holds the
 * subscription.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp

import android.text.TextUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetResendOtpViewModel internal constructor(
    private val getRvoSDK: GetRVOSDK,
    private val dataSource: GetResendOtpDataSource,
    private val navigator: GetResendOtpNavigator
) : MobiquityBaseViewModel() {

    val successDataResponse = PublishSubject.create<GetResendOtpResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()

    fun getVerify() {
        if (checkData()) {
            navigator.onApiCalled()
            compositeDisposable.add(
                dataSource
                    .verify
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
                            // The error is first published on throwableResponse and then handed to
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

    fun handleSuccess(response: GetResendOtpResponse) {
        // A non-empty code means success: the response goes to successDataResponse and
        // onApiSuccess. An empty code sends status.toString() to errorDataResponse and calls
        // onApiFailed.
        if (response.code.isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)
        }

    }

    fun checkData(): Boolean {

        // Only these two fields gate the call. The transaction id, OTP length and message are sent
        // as they are, even when empty.
        return !TextUtils.isEmpty(getRvoSDK.resendOtpServiceFlowId) &&
            !TextUtils.isEmpty(getRvoSDK.resendOtpLinkId)
    }

}

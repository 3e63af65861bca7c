/*
 * Runs one validation round trip. checkData gates the call, and the navigator tells the host it
 * has started. The data source's Observable then runs on a computation thread while loading is
 * shown. handleSuccess splits the reply by txnstatus into the success or error subject and the
 * matching host callback. Transport failures go to throwableResponse and CommonUtils, with no host
 * callback.
 */
package com.evdelia.merchant.generateotpsdk.validateotp

import android.text.TextUtils

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ValidateOTPViewModel(
    private val validateOTPSDK: GenerateOTPSDK,
    private val dataSource: ValidateOTPDataSource,
    private val navigator: ValidateOTPNavigator
) : BaseViewModel() {
    /**
     * These are hot subjects, so events emitted while no one is subscribed are lost.
     */
    val successDataResponse: PublishSubject<ValidateOTPResponse>
    val errorDataResponse: PublishSubject<String>
    val throwableResponse: PublishSubject<Throwable>

    init {
        successDataResponse = PublishSubject.create()
        errorDataResponse = PublishSubject.create()
        throwableResponse = PublishSubject.create()
    }

    fun validateOTP() {
        // An empty msisdn or otp skips both the request and the host's onApiCalled.
        if (checkData()) {
            navigator.onApiCalled()
            compositeDisposable.add(
                dataSource.validateOTP()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe {
                        // Loading turns on when the subscription starts and turns off in
                        // doFinally. doFinally runs after success, after error, or on disposal.
                        setShowLoading(true)
                    }
                    .doFinally {
                        setShowLoading(false)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response: ValidateOTPResponse ->
                            handleSuccess(response)
                        }
                    ) { error: Throwable ->
                        handleError(error)
                        // Network or parsing failures land here and never reach the navigator's
                        // onApiFailed.
                        CommonUtils.handleErrorCode(error, this, null)
                    }
            )
        } else {
            errorDataResponse.onNext("Request parameters cannot be empty!")
        }
    }

    fun handleError(throwable: Throwable) {
        throwableResponse.onNext(throwable)
    }

    fun handleSuccess(validateOTPResponse: ValidateOTPResponse) {
        // Only the exact string "200" counts as success. For example, a status of "500" publishes
        // txnmessage to errorDataResponse and calls onApiFailed.
        if ("200" == validateOTPResponse.txnstatus) {
            successDataResponse.onNext(validateOTPResponse)
            val msisdn: String = validateOTPSDK.msisdn
            navigator.onApiSuccess(validateOTPResponse, msisdn)
        } else {
            errorDataResponse.onNext(validateOTPResponse.txnmessage)
            navigator.onApiFailed(validateOTPResponse)
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" the same way, so either value fails the check.
     */
    fun checkData() =
        !TextUtils.isEmpty(validateOTPSDK.msisdn) && !TextUtils.isEmpty(validateOTPSDK.otp)
}

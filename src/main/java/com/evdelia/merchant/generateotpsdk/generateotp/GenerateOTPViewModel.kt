/*
 * Runs one OTP request and sorts its outcome into three subjects, for success responses, error
 * text and thrown errors, while also telling the SDK's callback through the navigator. generateOTP
 * first checks for an msisdn. If one is present, it notifies the navigator and then subscribes to
 * the data source. A response counts as success only by its txnstatus.
 */
package com.evdelia.merchant.generateotpsdk.generateotp

import android.text.TextUtils

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK
import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GenerateOTPViewModel(private val generateOtpSDK: GenerateOTPSDK, private val dataSource: GenerateOTPDataSource, private val navigator: GenerateOTPNavigator) : BaseViewModel() {

    private val successDataResponse: PublishSubject<GenerateOTPResponse> =
        PublishSubject.create()
    private val errorDataResponse: PublishSubject<String> =
        PublishSubject.create()
    private val throwableResponse: PublishSubject<Throwable> =
        PublishSubject.create()

    fun generateOTP() {
        if (checkData()) {
            navigator.onApiCalled()
            compositeDisposable.add(
                dataSource
                    .generateOTP()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result: GenerateOTPResponse ->
                            handleSuccess(result)
                        }
                    ) { error: Throwable ->
                        handleError(error)
                        // A thrown error goes to throwableResponse and to
                        // CommonUtils.handleErrorCode, and the navigator's onApiFailed is not
                        // called for it.
                        CommonUtils.handleErrorCode(error, this, null)
                    }
            )
        }else{
            // With an empty msisdn, neither the navigator nor the data source is called, and only
            // the error subject receives this text.
            errorDataResponse.onNext("Request parameters cannot be empty!");
        }
    }

    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
    }

    fun handleSuccess(response: GenerateOTPResponse) {
        // Only the exact string "200" is treated as success. For example, "201" or null falls to
        // the error branch with txnmessage.
        if ("200" == response.txnstatus) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response, generateOtpSDK.msisdn)
        } else {
            errorDataResponse.onNext(response.txnmessage)
            navigator.onApiFailed(response)
        }
    }

    fun checkData(): Boolean {
        // TextUtils.isEmpty is true for both null and "", so either value fails the check.
        return !TextUtils.isEmpty(generateOtpSDK.msisdn)
    }

    fun getSuccessDataResponse(): PublishSubject<GenerateOTPResponse> {
        return successDataResponse
    }

    fun getErrorDataResponse(): PublishSubject<String> {
        return errorDataResponse
    }

    fun getThrowableResponse(): PublishSubject<Throwable> {
        return throwableResponse
    }
}

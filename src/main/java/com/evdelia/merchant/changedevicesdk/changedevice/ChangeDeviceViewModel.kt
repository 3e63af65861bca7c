/*
 * Runs the change-device request and reports the outcome two ways: through three PublishSubjects
 * that views observe, and through the navigator, which forwards to the SDK's flow callback.
 * validateOTP first checks the SDK's msisdn and otp. It then runs the data source on the
 * computation scheduler and delivers results on the main thread. Subjects emit only to current
 * subscribers, so views must subscribe before calling validateOTP.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import android.text.TextUtils
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.changedevicesdk.ChangeDeviceSDK
import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ChangeDeviceViewModel(private val validateOTPSDK: ChangeDeviceSDK,
                        private val dataSource: ChangeDeviceDataSource,
                        private val navigator: ChangeDeviceNavigator) : BaseViewModel() {

    val successDataResponse = PublishSubject.create<ChangeDeviceResponse>()
    val errorDataResponse = PublishSubject.create<String>()
    val throwableResponse = PublishSubject.create<Throwable>()

    fun validateOTP() {
        if (checkData()) {
            navigator.onApiCalled()
            // Adding the request to compositeDisposable means disposing that container cancels an
            // in-flight request. The loading flag is set on subscribe and cleared in doFinally
            // after success, error or disposal.
            compositeDisposable.add(
                    dataSource.changeDevice()
                            .subscribeOn(Schedulers.computation())
                            .doOnSubscribe { setShowLoading(true) }
                            .doFinally { setShowLoading(false) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                handleSuccess(it)
                            },
                                    {
                                        handleError(it)
                                        CommonUtils.handleErrorCode(it, this@ChangeDeviceViewModel, null)
                                    }
                            )
            );
        } else {
            errorDataResponse.onNext("Request parameters cannot be empty!")
        }
    }




    fun handleError(error: Throwable) {
        throwableResponse.onNext(error);
    }

    /**
     * Success requires txnstatus to be exactly "200". Any other value, including null, sends the
     * server's txnmessage to errorDataResponse and takes the navigator's failure path.
     */
    fun handleSuccess(response: ChangeDeviceResponse) {
        // "200" marks a successful transaction
        if("200" == response.getTxnstatus()){
            successDataResponse.onNext(response);
            navigator.onApiSuccess(response,validateOTPSDK.msisdn)
        }else{
            errorDataResponse.onNext(response.txnmessage);
            navigator.onApiFailed(response);
        }
    }

    fun checkData(): Boolean {
        return (!TextUtils.isEmpty(validateOTPSDK.msisdn)
                && !TextUtils.isEmpty(validateOTPSDK.otp));
    }

}

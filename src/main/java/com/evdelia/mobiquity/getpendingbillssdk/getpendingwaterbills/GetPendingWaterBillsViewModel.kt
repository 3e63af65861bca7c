/*
 * Checks that the pending water bills request has all its inputs, then fetches the bills and
 * passes the outcome to listeners and the navigator. getPendingWaterBills first runs checkData
 * against fields read from GetPendingBillsSDK. If every field is set, it subscribes to the data
 * source and shows loading for as long as the subscription lasts. Each result then goes to
 * handleSuccess or handleError. Those methods publish on the three subjects and report to
 * GetPendingWaterBillsNavigator.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills

import android.text.TextUtils

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsEndpointConstants
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetPendingWaterBillsViewModel(
    private val getPendingBillsSDK: GetPendingBillsSDK,
    private val dataSource: GetPendingWaterBillsDataSource,
    private val navigator: GetPendingWaterBillsNavigator) : MobiquityBaseViewModel() {

    /**
     * A PublishSubject only delivers to observers already subscribed, so an observer that
     * subscribes after a call misses that call's result.
     */
    val successDataResponse: PublishSubject<GetPendingWaterBillsResponse> =
        PublishSubject.create()

    val errorDataResponse: PublishSubject<String> = PublishSubject.create()

    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * If any required field is empty, no request is made; the only signal is the message on
     * errorDataResponse.
     */
    fun getPendingWaterBills() {
        if (checkData()) {
            compositeDisposable.add(
                dataSource.getPendingWaterBills().subscribeOn(Schedulers.computation())
                    .doOnSubscribe {
                        this.setShowLoading(true)
                    }.doFinally {
                        // doFinally also runs on error and on disposal, so the loading flag is
                        // cleared in every case, not just on success.
                        this.setShowLoading(false)
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        handleSuccess(it)
                    },
                        {
                            handleError(it)
                            // This runs after handleError, so the subjects and the navigator are
                            // notified before the shared error-code handling.
                            CommonUtils.handleErrorCode(it, this, null)
                        }))
        } else {
            errorDataResponse.onNext("Request Parameter cannet be empty")
        }
    }

    /**
     * A null throwable message is sent as an empty string, so errorDataResponse never receives
     * null.
     */
    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
        errorDataResponse.onNext(error.message ?: "")
        // onApiFailed gets null here and the response object on a status failure, which lets the
        // navigator tell transport errors from non-success statuses.
        navigator.onApiFailed(null)
    }

    fun handleSuccess(response: GetPendingWaterBillsResponse) {
        // Any status other than the success constant, even on a parsed response, is routed as a
        // failure.
        if (GetPendingBillsEndpointConstants.successStatus == response.status) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)
        }
    }

    /**
     * Returns true only when all six SDK fields are non-empty; TextUtils.isEmpty counts both null
     * and "" as empty.
     */
    fun checkData(): Boolean {
        return (TextUtils.isEmpty(getPendingBillsSDK.serviceFlowID) == false && TextUtils.isEmpty(
            getPendingBillsSDK.waterpartnerName
        ) == false
                && TextUtils.isEmpty(getPendingBillsSDK.userID)==false
                && TextUtils.isEmpty(getPendingBillsSDK.customerCode)==false
                && TextUtils.isEmpty(getPendingBillsSDK.counter)==false
                && TextUtils.isEmpty(getPendingBillsSDK.msisdn)==false)
    }
}

/*
 * Loads pending electricity bills for the values held in the SDK object and reports the outcome
 * both through public subjects for the screen and through the navigator.
 * getPendingElectricityBills checks the SDK fields first and only then subscribes to the data
 * source. It turns the loading flag on and off around the call and handles results on the main
 * thread. Failures also go to the shared error handler.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills

import android.text.TextUtils
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsEndpointConstants
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetPendingElectricityBillsViewModel(private  val getPendingBillsSDK: GetPendingBillsSDK,
                                          private val dataSource: GetPendingElectricityBillsDataSource,
                                          private val navigator: GetPendingElectricityBillsNavigator) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects do not replay, so only observers subscribed at emission time receive these
     * values.
     */
    val successDataResponse: PublishSubject<GetPendingElectricityBillsResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getPendingElectricityBills(){
        if(checkData()) {
            // Kept in compositeDisposable; loading turns on at subscribe and off in doFinally,
            // which runs after success, error or disposal.
            compositeDisposable.add(dataSource.getPendingElectricityBills().subscribeOn(Schedulers.computation())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: GetPendingElectricityBillsResponse -> this.handleSuccess(response) },
                            { throwable: Throwable ->
                                this.handleError(throwable)
                                CommonUtils.handleErrorCode(throwable, (this as BaseViewModel)!!, null)
                            }))
        }
        else
            errorDataResponse.onNext("Request Parameter cannet be empty")
    }

    /**
     * Emits the raw throwable, then its message (empty when the message is null), and tells the
     * navigator the call failed with no response.
     */
    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
        errorDataResponse.onNext(error.message ?: "")
        navigator.onApiFailed(null);
    }

    fun handleSuccess(response: GetPendingElectricityBillsResponse) {
        // A response counts as success only when its status equals the configured success status;
        // any other status is emitted as text and the whole response goes to onApiFailed.
        if (response.status == GetPendingBillsEndpointConstants.successStatus) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response, response.dueBillsList)
        } else {
            errorDataResponse.onNext(response.status.toString())
            navigator.onApiFailed(response)
        }
    }

    /**
     * True only if all seven SDK fields are non-empty; TextUtils.isEmpty treats null and
     * zero-length alike, so one missing value blocks the request.
     */
    fun checkData():Boolean{
        return !TextUtils.isEmpty(getPendingBillsSDK!!.serviceFlowID) &&
                !TextUtils.isEmpty(getPendingBillsSDK!!.partnerName) &&
                !TextUtils.isEmpty(getPendingBillsSDK!!.userID) &&
                !TextUtils.isEmpty(getPendingBillsSDK!!.consumerID) &&
                !TextUtils.isEmpty(getPendingBillsSDK!!.scNO) &&
                !TextUtils.isEmpty(getPendingBillsSDK!!.officeCode)&&
                !TextUtils.isEmpty(getPendingBillsSDK!!.msisdn)


    }
}

/*
 * Drives a bill payment. onBillPaymentClicked sends the PIN and the SDK's payment instrument
 * through the data source off the main thread, then handles the result back on the main thread.
 * Success and failure each go to their own PublishSubject and to the navigator. Server errors
 * become a BillPaymentResponse holding the error codes. Any other throwable is also passed to
 * MobiquityUtils with a retry.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.BillPaymentSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquity.ndpcbillpaymentrma.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class BillPaymentViewModel(
    private val billPaymentSDK: BillPaymentSDK,
    private val dataSource: BillPaymentDataSource,
    private val navigator: BillPaymentNavigator
) : MobiquityBaseViewModel() {

    /**
     * These are hot subjects with no replay, so an observer that subscribes after an emission does
     * not get it.
     */
    val billPaymentSuccessSubject = PublishSubject.create<BillPaymentResponse>()
    val billPaymentFailureSubject = PublishSubject.create<BillPaymentResponse>()
    val billPaymentThrowableSubject = PublishSubject.create<Throwable>()

    /**
     * Set by the caller before onBillPaymentClicked and read once per click.
     */
    var pin:String = ""

    fun onBillPaymentClicked() {
        // Unless validatePin accepts pin, nothing happens: no loading state and no request.
        if (validatePin(pin)) {
            setShowLoading(true)
            // The product name switches to tempName for the length of the call. Both the success
            // handler and the error handler restore actualName.
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            // paymentInstrument must be set first, or the !! throws before any request is made.
            // The subscription is added to the base class's compositeDisposable.
            compositeDisposable.add(
                dataSource.callBillPayAPI(pin, billPaymentSDK.paymentInstrument!!)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        setShowLoading(false)
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                        handleSuccess(response)
                    }, { throwable ->
                        setShowLoading(false)
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                        handleFailure(throwable)
                    })
            )
        }
    }

    fun handleSuccess(response: BillPaymentResponse) {
        billPaymentSuccessSubject.onNext(response)
        navigator.onBillPaymentSuccess(response)
    }

    /**
     * Takes Any, but the else branch casts to Throwable, so any other non-ResponseError input
     * throws a ClassCastException.
     */
    open fun handleFailure(error: Any) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Assumes the error payload is a MobiquityErrorCodeDAOList, the type that
            // BillPaymentApiService declares in ErrorBody. Any other payload type throws here.
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val billPaymentResponse = BillPaymentResponse()
            billPaymentResponse.errorCodeDAOList.addAll(mobiquityErrorCodeDAOList.errorCodeDAOList)
            billPaymentFailureSubject.onNext(billPaymentResponse)
            navigator.onBillPaymentFailure(billPaymentResponse)
        } else {
            billPaymentThrowableSubject.onNext(error as Throwable)
            navigator.onBillPaymentThrowble(error)
            // When handleError calls the lambda, it reruns the whole click flow, including PIN
            // validation.
            MobiquityUtils.handleError(error, this,null) { onBillPaymentClicked() }
        }
    }
}

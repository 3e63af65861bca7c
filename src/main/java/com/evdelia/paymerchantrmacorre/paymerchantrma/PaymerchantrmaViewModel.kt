/*
 * Runs a merchant payment and its fee lookup from mutable screen fields. Each request goes to the
 * data source on a computation thread, with results handled on the main thread. While a request is
 * in flight, a loading indicator is shown and the core product name is set to tempName; both are
 * reset to actualName on either outcome. Each result is emitted on a PublishSubject and also
 * passed to the navigator. Errors carrying a MobiquityErrorCodeDAOList become a response holding
 * those codes, while other throwables go to MobiquityUtils.handleError with a retry that re-runs
 * the same request.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class PaymerchantrmaViewModel(
    private val paymerchantSDK: PaymerchantrmaSDK,
    private val dataSource: PaymerchantrmaDataSource,
    private val navigator: PaymerchantrmaNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects do not replay, so observers must subscribe before a request finishes or they
     * miss its result.
     */
    val payMerchantSuccessSubject: PublishSubject<PaymerchantrmaResponse> = PublishSubject.create()
    val payMerchantFailureSubject: PublishSubject<PaymerchantrmaResponse> = PublishSubject.create()
    val payMerchantThrowableSubject: PublishSubject<Throwable> = PublishSubject.create()

    val payMerchantGetFeesSuccessSubject: PublishSubject<PaymerchantrmaFeesResponse> =
        PublishSubject.create()
    val payMerchantGetFeesFailureSubject: PublishSubject<PaymerchantrmaFeesResponse> =
        PublishSubject.create()
    val payMerchantGetFeesThrowableSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * mobileNumber and pin are read when a request starts, so they must be set before calling
     * onPaymerchantrmaClicked or getFeesForPayMerchant.
     */
    var mobileNumber: String = ""
    var pin: String = ""
    var amount: String = ""
    fun onPaymerchantrmaClicked() {
        // If validatePin rejects the PIN, the method returns with no loading state and no request.
        if (validatePin(pin)) {
            setShowLoading(true)
            CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
            // paymentInstrument must be non-null, or the !! throws synchronously after the loading
            // state and product name have already been switched.
            compositeDisposable.add(
                dataSource.callPayMerchantAPI(
                    mobileNumber, pin, paymerchantSDK.paymentInstrument!!
                )
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        setShowLoading(false)
                        // The product name is reset before handleSuccess, so subscribers and the
                        // navigator run with actualName in place.
                        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                        handleSuccess(it)
                    }) {
                        setShowLoading(false)
                        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                        handleFailure(it)
                    }
            )
        }
    }

    fun handleSuccess(response: PaymerchantrmaResponse) {
        payMerchantSuccessSubject.onNext(response)
        navigator.onPaymerchantSuccess(response)
    }

    open fun handleFailure(error: Any) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // The error payload is assumed to be a MobiquityErrorCodeDAOList, and any other
            // payload type throws ClassCastException here.
            val errorList = error.error as MobiquityErrorCodeDAOList
            val response = PaymerchantrmaResponse()
            // The codes are copied into a fresh response, so failure observers receive a
            // PaymerchantrmaResponse rather than the raw exception.
            response.errorCodeDAOList.addAll(errorList.errorCodeDAOList)
            payMerchantFailureSubject.onNext(response)
            navigator.onPaymerchantFailure(response)
        } else {
            payMerchantThrowableSubject.onNext(error as Throwable)
            navigator.onPaymerchantThrowble(error)
            // The retry lambda calls onPaymerchantrmaClicked again, which re-validates the PIN and
            // reads the current field values.
            MobiquityUtils.handleError(error, this, null) { onPaymerchantrmaClicked() }
        }
    }

    fun handleFeesSuccess(getFeesResponse: PaymerchantrmaFeesResponse) {
        payMerchantGetFeesSuccessSubject.onNext(getFeesResponse)
        navigator.onPaymerchantGetFeesSuccess(getFeesResponse)

    }

    fun handleFeesThrowable(error: Throwable) {
        // Uses the same split as handleFailure, but builds a PaymerchantrmaFeesResponse and emits
        // it on the fee subjects.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorList = error.error as MobiquityErrorCodeDAOList
            val response = PaymerchantrmaFeesResponse()
            response.errorCodeDAOList.addAll(errorList.errorCodeDAOList)
            payMerchantGetFeesFailureSubject.onNext(response)
            navigator.onPaymerchantGetFeesFailure(response)
        } else {
            payMerchantGetFeesThrowableSubject.onNext(error)
            navigator.onPaymerchantGetFeesThrowble(error)
            // A retry re-runs the fee lookup with the current mobileNumber and paymentInstrument.
            MobiquityUtils.handleError(error, this, null) { getFeesForPayMerchant() }
        }
    }

    /**
     * Unlike the payment path, this sends no PIN and skips validation, needing only mobileNumber
     * and paymentInstrument.
     */
    fun getFeesForPayMerchant() {
        setShowLoading(true)
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
        compositeDisposable.add(
            dataSource.callGetFeesForPayMerchant(
                mobileNumber, paymerchantSDK.paymentInstrument!!
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setShowLoading(false)
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                    handleFeesSuccess(it)
                }) {
                    setShowLoading(false)
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                    handleFeesThrowable(it)
                }
        )
    }


}

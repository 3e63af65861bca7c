/*
 * Runs three data-source requests (bill payment, fee lookup and biller data) off the main thread
 * and delivers each result on the main thread. Each outcome is pushed to a PublishSubject and also
 * to a matching navigator callback. While a request is in flight, the CoreSDK product name is
 * switched to tempName and the loading indicator is on; both are reset in doFinally. Each success
 * response is sorted into success or failure by its status or payload. Each thrown error goes to
 * MobiquityUtils.handleError, and for payments and fees the retry lambda runs the same request
 * again.
 */
package com.evdelia.billpay.billpay

import com.evdelia.billpay.BillpaySDK
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpay.data.BillpayEndpointConstants
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale

open class BillpayViewModel(
    private val dataSource: BillpayDataSource,
    private val navigator: BillpayNavigator,
    private val billpaySDK: BillpaySDK
) : MobiquityBaseViewModel() {
    /**
     * PublishSubjects replay nothing, so observers must subscribe before a request finishes or
     * they miss its outcome.
     */
    private val billpaySuccessSubject = PublishSubject.create<BillpayResponse>()
    private val billpayFailureSubject = PublishSubject.create<BillpayResponse>()
    private val billpayErrorSubject = PublishSubject.create<Throwable>()
    val successGetfeesResponse = PublishSubject.create<BillpayfeesResponse>()
    val errorGetfeesResponse = PublishSubject.create<BillpayfeesResponse>()
    val throwableGetfeesResponse = PublishSubject.create<Throwable>()
    val mobileNumberErrorSubject = PublishSubject.create<String>()
    val amountErrorSubject = PublishSubject.create<String>()

    /**
     * The biller-data streams are private and reachable only through the getters below.
     */
    private val billpayJsonStrSuccessSubject = PublishSubject.create<BillerResponse>()
    private val billpayJsonStrFailureSubject = PublishSubject.create<BillerResponse>()
    private val billpayJsonStrErrorSubject = PublishSubject.create<Throwable>()

    fun getbillpaySuccessSubject(): PublishSubject<BillpayResponse> {
        return billpaySuccessSubject
    }

    fun getbillpayFailureSubject(): PublishSubject<BillpayResponse> {
        return billpayFailureSubject
    }

    fun getbillpayErrorSubject(): PublishSubject<Throwable> {
        return billpayErrorSubject
    }

    fun getbillpayJsonStrSuccessSubject(): PublishSubject<BillerResponse> {
        return billpayJsonStrSuccessSubject
    }

    fun getbillpayJsonStrFailureSubject(): PublishSubject<BillerResponse> {
        return billpayJsonStrFailureSubject
    }

    fun getbillpayJsonStrErrorSubject(): PublishSubject<Throwable> {
        return billpayJsonStrErrorSubject
    }

    /**
     * The amount is trimmed before sending, while the error path keeps the untrimmed original, so
     * a retry trims it again.
     */
    fun billpay(amount: String) {
        CoreSDK.getInstance().setProductName( CoreSDK.getInstance().tempName )
        compositeDisposable.add(
            dataSource.billPayment(amount.trim())
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on success, on error and on disposal through
                    // compositeDisposable, so actualName is restored however the call ends.
                    CoreSDK.getInstance().setProductName( CoreSDK.getInstance().actualName )
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handlebillpaySuccess(it)
                    },
                    {
                        handlebillpayError(it, amount)
                    }
                )

        )
    }

    /**
     * The mobileNumber parameter receives the amount that billpay was given, and the retry lambda
     * resubmits it as a new payment.
     */
    fun handlebillpayError(error: Throwable, mobileNumber: String) {
        billpayErrorSubject.onNext(error)
        navigator.onFetchBankListError(error)
        MobiquityUtils.handleError(error, this, null) {
            billpay(mobileNumber)
        }
    }

    fun handlebillpaySuccess(response: BillpayResponse) {

        // Both sides are lowercased with the default locale, so a status that differs from
        // BILL_PAYMENT_SUCCESS_CODE only in letter case still counts as success. Any other status
        // goes to the failure subject and the failure callback.
        if (response.status.lowercase(Locale.getDefault()) == BillpayEndpointConstants.BILL_PAYMENT_SUCCESS_CODE.lowercase(Locale.getDefault())) {
            billpaySuccessSubject.onNext(response)
            navigator.onFetchBankListSuccess(response)
        } else {
            billpayFailureSubject.onNext(response)
            navigator.onFetchBankListFailure(response)
        }
    }

    /**
     * Unlike billpay, the amount is passed to the data source without trimming.
     */
    fun getfees(amount: String) {
        CoreSDK.getInstance().setProductName( CoreSDK.getInstance().tempName)
        compositeDisposable.add(
            dataSource.getfees(amount)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .doFinally {
                    CoreSDK.getInstance().setProductName( CoreSDK.getInstance().actualName)
                    setShowLoading(false)
                }
                .subscribe(
                    {
                        handleSuccess(response = it)
                    },
                    {
                        handleFailure(
                            it,
                            amount = amount
                        )
                    }
                )
        )
    }

    fun getBillerJsonData() {
        CoreSDK.getInstance().setProductName( CoreSDK.getInstance().tempName)
        compositeDisposable.add(
            dataSource.getBillerJsonData()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .doFinally {
                    CoreSDK.getInstance().setProductName( CoreSDK.getInstance().actualName)
                    setShowLoading(false)
                }
                .subscribe(
                    {
                        handleBillerDataSuccess(it)
                    },
                    {
                        handleBillerDataFailure(
                            it
                        )
                    }
                )
        )
    }

    /**
     * handleFailure is open, so subclasses may replace the emit, navigate and retry sequence; the
     * retry lambda calls getfees again with the same amount.
     */
    open fun handleFailure(error: Throwable, amount: String) {
        throwableGetfeesResponse.onNext(error)
        navigator.onGetFeesError(error)
        MobiquityUtils.handleError(error, this, null) {
            getfees(amount)
        }
    }

    open fun handleSuccess(response: BillpayfeesResponse) {
        // The null check must come before lowercase, and a null status falls through to the
        // failure emission below.
        if (response.status != null) {
            if (response.status.lowercase(Locale.getDefault()) == BillpayEndpointConstants.GET_FEES_SUCCESS_CODE.lowercase(Locale.getDefault())) {
                successGetfeesResponse.onNext(response)
                navigator.onGetFeesSuccess(response)
                return
            }
        }

        // Reached when the status is null or does not match GET_FEES_SUCCESS_CODE.
        errorGetfeesResponse.onNext(response)
        navigator.onGetFeesFailure(response)
    }

    open fun handleBillerDataSuccess(response: BillerResponse) {
        // Only a null billers value counts as failure, so a present but empty value still goes to
        // the success subject.
        if (response.billers != null) {
            billpayJsonStrSuccessSubject.onNext(response)
            navigator.onGetBillerDataSuccess(response)
        } else {
            billpayJsonStrFailureSubject.onNext(response)
            navigator.onGetBillerDataFailure(response)
        }
    }

    open fun handleBillerDataFailure(error: Throwable) {
        billpayJsonStrErrorSubject.onNext(error)
        navigator.onGetBillerDataError(error)
        // The empty lambda means the error is still handled, but nothing is retried.
        MobiquityUtils.handleError(error, this, null) {
            // No retry action for biller data
        }
    }

    /**
     * Returns true only for a non-empty amount whose whole text matches the SDK's amountRegex, and
     * emits an empty string to clear any shown error. An empty amount emits the empty-amount
     * message, and a non-matching one, such as letters if the regex allows only digits, emits the
     * invalid-amount message.
     */
    open fun validateAmount(amount: String): Boolean {
        // The Regex is built on each call from CoreSDK's current amountRegex, so a change there
        // applies to the next validation.
        if (amount.isNotEmpty() && amount.matches(Regex(CoreSDK.getInstance().amountRegex))) {
            amountErrorSubject.onNext("")
            return true
        }

        if (amount.isEmpty()) {
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(com.evdelia.billpay.R.string.getfees_amount_empty_error))
        } else {
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(com.evdelia.billpay.R.string.getfees_amount_invalid_error))
        }
        return false
    }
}

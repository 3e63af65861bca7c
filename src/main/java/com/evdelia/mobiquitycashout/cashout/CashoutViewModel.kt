/*
 * Sends a cash-out request through the data source and passes the outcome to both the navigator
 * and PublishSubjects that views observe. It also checks mobile-number and amount input. The
 * result handlers stay open so subclasses can override them.
 */
package com.evdelia.mobiquitycashout.cashout

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitycashout.CashoutSDK
import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class CashoutViewModel(cashoutSDK: CashoutSDK, private val dataSource : CashoutDataSource, private val navigator: CashoutNavigator ) : MobiquityBaseViewModel() {
    /**
     * PublishSubjects emit only to current subscribers, so a view that subscribes after a cash-out
     * ends misses that outcome.
     */
    val successCashoutResponse: PublishSubject<CashoutResponse> = PublishSubject.create()
    val errorCashoutResponse: PublishSubject<CashoutResponse> = PublishSubject.create()
    val throwableCashoutResponse: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * The validation subjects emit true when the input is invalid and false when it passes.
     */
    val mobileNumberErrorSubject: PublishSubject<Boolean> = PublishSubject.create()
    val amountErrorSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun cashoutTransaction(msisdn: String, amount: String){
        // Work runs on the computation scheduler and results arrive on the main thread. Loading is
        // shown from subscription until success, error or disposal.
        getCompositeDisposable().add(
            dataSource.cashIn(msisdn, amount)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally { setShowLoading(false) }
            .subscribe(
                { result ->
                    handleSuccess(result)
                },
                { throwable ->
                    handleFailure(throwable,msisdn,amount)
                }
            ))
    }

    open fun handleFailure(error: Throwable, msisdn: String, amount: String) {
        throwableCashoutResponse.onNext(error)
        navigator.onCashThrowble(error)

        // The retry action repeats the cash-out for the same number and amount
        MobiquityUtils.handleError(error, this, null){
            // Each retry starts a new subscription, which shows loading again.
            cashoutTransaction(msisdn, amount)
        }
    }

    open fun handleSuccess(response: CashoutResponse) {
        // Any status other than exactly "200", including null, counts as failure.
        if ("200".equals(response.txnstatus)) {
            successCashoutResponse.onNext(response)
            navigator.onCashoutSuccess(response)
        } else {
            navigator.onCashoutFailure(response)
            errorCashoutResponse.onNext(response)
        }
    }

    override fun validateMobileNumber(mobileNumber: String): Boolean {
        // The length must equal the configured maximum, so with a maximum of 10 a 9-digit number
        // fails even if it matches the pattern.
        if (!mobileNumber.isEmpty() && mobileNumber.length == CoreSDK.getInstance().mobileNumberMaxLength &&
            mobileNumber.matches(CoreSDK.getInstance().mobileNumberRegEx.toRegex())) {
            mobileNumberErrorSubject.onNext(false)
            return true
        }

        mobileNumberErrorSubject.onNext(true)
        return false
    }

    open fun validateAmount(amount: String): Boolean {

        // Only the CoreSDK pattern decides validity, and no numeric range is checked.
        if (!amount.isEmpty() && amount.matches(CoreSDK.getInstance().amountRegex.toRegex())) {
            amountErrorSubject.onNext(false)
            return true
        }

        amountErrorSubject.onNext(true)
        return false
    }
}

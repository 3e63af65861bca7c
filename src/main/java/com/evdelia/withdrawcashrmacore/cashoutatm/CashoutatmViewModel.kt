/*
 * Runs an ATM cash-out and its fee lookup for a view that first stores a pin and an amount through
 * the setters. onCashAtmRmaClicked and getFeesForCashoutAtm build the request from those fields
 * when they are called, run it on a computation thread, and deliver the result on the main thread.
 * Each outcome is reported twice: once on a PublishSubject and once to the navigator. A
 * ResponseError becomes a response object carrying the server's error codes. Any other throwable
 * goes to the throwable channels and then to MobiquityUtils.handleError, together with a callback
 * that repeats the same call.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse
import com.evdelia.withdrawcashrmacore.data.remote.MobiquityErrorCodeDAOList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class CashoutatmViewModel(private val withdrawCashRmaSDK: WithdrawCashRmaSDK,
                               private val dataSource: CashoutatmDataSource,
                               private val navigator: CashoutatmNavigator) : MobiquityBaseViewModel() {

    /**
     * PublishSubject does not replay past values, so a subscriber attached after a result has been
     * emitted never sees that result.
     */
    val cashoutAtmSuccessSubject = PublishSubject.create<CashoutatmResponse>()
    val cashoutAtmFailureSubject = PublishSubject.create<CashoutatmResponse>()
    val cashoutAtmThrowableSubject = PublishSubject.create<Throwable>()

    val cashoutAtmGetFeesSuccessSubject = PublishSubject.create<CashoutatmFeesResponse>()
    val cashoutAtmGetFeesFailureSubject = PublishSubject.create<CashoutatmFeesResponse>()
    val cashoutAtmGetFeesThrowableSubject = PublishSubject.create<Throwable>()

    /**
     * Both fields start as empty strings and are read when a request is built, so the setters must
     * run before either call.
     */
    private var pin = ""
    private var amount = ""
    fun getAmount(): String = amount
    fun setPin(pin: String) {
        this.pin = pin
    }

    fun getPin(): String {
        return pin
    }

    fun setAmount(amount: String) {
        this.amount = amount
    }


    open fun onCashAtmRmaClicked() {

        // When validatePin returns false, nothing is sent and no subject or navigator callback
        // fires.
        if (validatePin(pin)) {

            // The subscription is added to compositeDisposable, which the base view model owns.
            compositeDisposable.add(
                dataSource.callCashoutAtmAPI(pin, amount)

                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe({ setShowLoading(true) })
                    .doFinally({ setShowLoading(false) })
                    .subscribe(
                        { t -> handleSuccess(t) },
                        { error -> handleFailure(error) }
                    ))
        }
    }

    open fun handleSuccess(response: CashoutatmResponse) {
        cashoutAtmSuccessSubject.onNext(response)
        navigator.onCashoutAtmSuccess(response)
    }

    open fun handleFailure(error: Throwable) {

        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorBody: MobiquityErrorCodeDAOList =
                error.getError() as MobiquityErrorCodeDAOList
            val response = CashoutatmResponse()
            // The server's error codes are copied into a new response, so failure listeners
            // receive the same type as success listeners.
            response.errorCodeDAOList.addAll(errorBody.errorCodeDAOList)

            cashoutAtmFailureSubject.onNext(response)
            navigator.onCashoutAtmFailure(response)
        } else {
            cashoutAtmThrowableSubject.onNext(error)
            navigator.onCashoutAtmThrowble(error)
            // The lambda re-runs onCashAtmRmaClicked with whatever pin and amount are stored at
            // the moment handleError invokes it.
            MobiquityUtils.handleError(
                error,
                this,
                null
            ) {
                onCashAtmRmaClicked()
            }
        }
    }

    open fun handleFeesSuccess(getFeesResponse: CashoutatmFeesResponse) {
        cashoutAtmGetFeesSuccessSubject.onNext(getFeesResponse)
        navigator.onCashoutAtmGetFeesSuccess(getFeesResponse)
    }

    open fun handleFeesThrowable(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorBody: MobiquityErrorCodeDAOList =
                error.getError() as MobiquityErrorCodeDAOList
            val response = CashoutatmFeesResponse()
            response.errorCodeDAOList.addAll(errorBody.errorCodeDAOList)

            cashoutAtmGetFeesFailureSubject.onNext(response)
            navigator.onCashoutAtmGetFeesFailure(response)
        } else {
            cashoutAtmGetFeesThrowableSubject.onNext(error)
            navigator.onCashoutAtmGetFeesThrowble(error)
            // The callback repeats getFeesForCashoutAtm, which reads the amount as it is at the
            // time it runs.
            MobiquityUtils.handleError(
                error,
                this,
                null
            ) {
                getFeesForCashoutAtm()
            }

        }
    }

    /**
     * Unlike the cash-out call, this call has no pin check and sends only the amount.
     */
    open fun getFeesForCashoutAtm() {
        compositeDisposable.add(
            dataSource.callGetFeesForCashoutAtm(amount)

                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({ setShowLoading(true) })
                .doFinally({ setShowLoading(false) })
                .subscribe(

                    { t -> handleFeesSuccess(t) },
                    { error -> handleFeesThrowable(error) }
                ))
    }
}

/*
 * Runs the agent cash-out and its fee lookup using mobileNumber, pin and amount, which callers set
 * before triggering either call. Each request comes from CashoutagentDataSource, runs on the
 * computation scheduler, is observed on the Android main thread and turns the loading flag on and
 * off around itself. Outcomes are split into success, ResponseError or other throwable, published
 * on the matching subject and then passed to CashoutagentNavigator.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse
import com.evdelia.withdrawcashrmacore.data.remote.MobiquityErrorCodeDAOList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

open class CashoutagentViewModel constructor(
    private val withdrawCashRmaSDK: WithdrawCashRmaSDK,
    private val dataSource: CashoutagentDataSource,
    private val navigator: CashoutagentNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so an observer must subscribe before a call completes to see
     * its result.
     */
    val cashoutAgentSuccessSubject: PublishSubject<CashoutAgentRmaResponse> = PublishSubject.create()
    val cashoutAgentFailureSubject: PublishSubject<CashoutAgentRmaResponse> = PublishSubject.create()
    val cashoutAgentThrowableSubject: PublishSubject<Throwable> = PublishSubject.create()
    val cashoutAgentGetFeesSuccessSubject: PublishSubject<CashoutAgentFeesResponse> = PublishSubject.create()
    val cashoutAgentGetFeesFailureSubject: PublishSubject<CashoutAgentFeesResponse> = PublishSubject.create()
    val cashoutAgentGetFeesThrowableSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * These are read when a call starts, and the empty defaults are sent as they are if never
     * assigned.
     */
    var mobileNumber: String = ""
    var pin: String = ""
    var amount: String = ""


    open fun onCashWithdrawRmaClicked() {
        // When validatePin rejects the pin, no request is made and nothing is emitted.
        if (validatePin(pin))
            // doFinally clears the loading flag whether the call succeeds, errors or is disposed,
            // and the subscription is held in compositeDisposable.
            compositeDisposable.add(
                dataSource
                    .callCashoutAgentAPI(mobileNumber,pin,amount)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .subscribe({ handleSuccess(it) }, { handleFailure(it) })
            )
    }

    /**
     * Handle cash-out success
     *
     *
     */
    open fun handleSuccess(response: CashoutAgentRmaResponse) {
        // Subject observers are notified before the SDK callback.
        cashoutAgentSuccessSubject.onNext(response)
        navigator.onCashoutAgentSuccess(response)
    }

    /**
     * Handle error
     *
     *
     * @param error
     */
    open fun handleFailure(error: Throwable) {
        // A ResponseError's payload is cast to MobiquityErrorCodeDAOList, and its codes are copied
        // into a new response, so listeners get the same type as on success.
        if (error is PlatformResponseExceptionHandler.ResponseError
        ) {
            val errorModel = error
                .error as MobiquityErrorCodeDAOList
            val cashoutAgentRmaResponse = CashoutAgentRmaResponse()
            cashoutAgentRmaResponse.errorCodeDAOList.addAll(errorModel.errorCodeDAOList)
            cashoutAgentFailureSubject.onNext(cashoutAgentRmaResponse)
            navigator.onCashoutAgentFailure(cashoutAgentRmaResponse)
        } else {
            cashoutAgentThrowableSubject.onNext(error)
            navigator.onCashoutAgentThrowble(error)
            // After the subject and navigator are notified, the throwable is also passed to
            // MobiquityUtils.handleError with a lambda that calls onCashWithdrawRmaClicked again
            // using the current field values.
            MobiquityUtils.handleError(
                error, this, null
            ) { onCashWithdrawRmaClicked() }
        }
    }

    open fun handleFeesSuccess(getFeesResponse: CashoutAgentFeesResponse) {
        cashoutAgentGetFeesSuccessSubject.onNext(getFeesResponse)
        navigator.onCashoutAgentGetFeesSuccess(getFeesResponse)
    }

    /**
     * Handle error
     *
     *
     * @param error
     */
    open fun handleFeesThrowable(error: Throwable) {
        // This is the only error path for the fee call and splits ResponseError from other
        // throwables the same way handleFailure does.
        if (error is PlatformResponseExceptionHandler.ResponseError
        ) {
            val errorModel = error
                .error as MobiquityErrorCodeDAOList
            val cashoutAgentFeesResponse = CashoutAgentFeesResponse()
            cashoutAgentFeesResponse.errorCodeDAOList.addAll(errorModel.errorCodeDAOList)
            cashoutAgentGetFeesFailureSubject.onNext(cashoutAgentFeesResponse)
            navigator.onCashoutAgentGetFeesFailure(cashoutAgentFeesResponse)
        } else {
            cashoutAgentGetFeesThrowableSubject.onNext(error)
            navigator.onCashoutAgentGetFeesThrowble(error)
            // The lambda here re-runs getFeesForCashoutAgent, not the cash-out.
            MobiquityUtils.handleError(
                error, this, null
            ) { getFeesForCashoutAgent() }
        }
    }

    /**
     * Fetch the fees for the cash-out
     */
    open fun getFeesForCashoutAgent() {
        // Unlike onCashWithdrawRmaClicked, this makes no pin check and sends only mobileNumber and
        // amount.
        compositeDisposable.add(
            dataSource
                .callGetFeesForCashoutAgent(mobileNumber, amount)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .subscribe({ handleFeesSuccess(it) }, { handleFeesThrowable(it) })
        )
    }
}

/*
 * Runs four remote send-money calls through the data source: register, unregister, and the fees
 * lookup for each. Each call subscribes on a computation thread and delivers on the Android main
 * thread, with the loading flag raised on subscribe and cleared when the stream ends. Every
 * outcome goes both to one of twelve PublishSubjects and to the navigator. A ResponseError has its
 * error codes copied into a fresh response object. Any other throwable is forwarded unchanged and
 * passed to MobiquityUtils.handleError with a lambda that reruns the same call with the same
 * amount.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney

import com.evdelia.mobiquitysendmoneysdk.SendmoneySDK
import com.evdelia.mobiquitysendmoneysdk.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Sendmoney view model for handling response.
 */
open class SendmoneyViewModel internal constructor(private val dataSource: SendmoneyDataSource,
                              private val navigator: SendmoneyNavigator, sendmoneySDK: SendmoneySDK) : MobiquityBaseViewModel() {

    /**
     * PublishSubject replays nothing, so a screen must subscribe before calling sendMoneyRegister
     * or it misses that result; success, error-code and throwable outcomes each have their own
     * subject.
     */
    val successSendmoneyRegisterResponse: PublishSubject<SendmoneyRegisterResponse> = PublishSubject.create()
    val errorSendmoneyRegisterResponse: PublishSubject<SendmoneyRegisterResponse> = PublishSubject.create()
    val throwableSendmoneyRegister: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Same three-way split as above for the unregister call, reusing the register response type.
     */
    val successSendmoneyUnRegisterResponse: PublishSubject<SendmoneyRegisterResponse> = PublishSubject.create()
    val errorSendmoneyUnRegisterResponse: PublishSubject<SendmoneyRegisterResponse> = PublishSubject.create()
    val throwableSendmoneyUnRegister: PublishSubject<Throwable> = PublishSubject.create()


    /**
     * Fees results for the register path; names are used as they stand by callers, so renaming
     * them breaks subscribers.
     */
    val successGeetFeesResponse: PublishSubject<SendmoneyFeesResponse> = PublishSubject.create()
    val errorGeetFeesResponse: PublishSubject<SendmoneyFeesResponse> = PublishSubject.create()
    val throwableGeetFees: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Fees results for the unregister path, mirroring the register fees subjects.
     */
    val successGeetFeesUnRegisterResponse: PublishSubject<SendmoneyFeesResponse> = PublishSubject.create()
    val errorGeetFeesUnRegisterResponse: PublishSubject<SendmoneyFeesResponse> = PublishSubject.create()
    val throwableGeetFeesUnregister: PublishSubject<Throwable> = PublishSubject.create()


    fun sendMoneyRegister(amount: String) {
        // Adding to the base class's compositeDisposable ties the request to the view model's
        // lifetime; on dispose, doFinally still runs, so the loading flag is cleared even for a
        // cancelled call.
        compositeDisposable.add(
                dataSource.sendMoneyRegister(amount).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { setShowLoading(false) }
                        .subscribe({ response ->
                            handleSuccess(response)

                        }, { error ->
                            handleFailure(error, amount)
                        }))
    }

    /**
     * Identical pipeline to sendMoneyRegister but routed to the unregister handlers; amount is
     * kept so a failure can retry with the same value.
     */
    fun sendMoneyUnRegister(amount: String) {
        compositeDisposable.add(
                dataSource.sendMoneyUnRegister(amount).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { setShowLoading(false) }
                        .subscribe({ response ->
                            handleUnRegisterSuccess(response)

                        }, { error ->
                            handleUnRegisterFailure(error, amount)
                        }))
    }


    /**
     * Open so subclasses can replace the reaction; an override that skips super stops both the
     * subject and the navigator from hearing about the success.
     */
    open fun handleUnRegisterSuccess(response: SendmoneyRegisterResponse) {
        successSendmoneyUnRegisterResponse.onNext(response)
        navigator.onSendMoneyUnRegisterSuccess(response)
    }

    open fun handleUnRegisterFailure(error: Throwable, amount: String) {

        // A ResponseError carries a server-side error list, while every other throwable (network,
        // parsing) takes the else branch.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // The error payload must be a MobiquityErrorCodeDAOList; the as cast throws for any
            // other type.
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            // A new empty response is built only to carry the copied error codes, so its other
            // fields keep their defaults.
            val sendmoneyRegisterResponse = SendmoneyRegisterResponse()
            sendmoneyRegisterResponse.errorCodeDAOList.addAll(mobiquityErrorCodeDAOList.errorCodeDAOList)
            errorSendmoneyUnRegisterResponse.onNext(sendmoneyRegisterResponse)
            navigator.onSendMoneyUnRegisterFailure(sendmoneyRegisterResponse)

        } else {
            throwableSendmoneyUnRegister.onNext(error)
            navigator.onSendMoneyUnRegisterThrowable(error)
            // The lambda, if handleError invokes it, calls sendMoneyUnRegister again, which adds a
            // new subscription and raises the loading flag anew.
            MobiquityUtils.handleError(error, this, null) { sendMoneyUnRegister(amount) }
        }
    }


    /**
     * Register-path twin of handleUnRegisterFailure, publishing to the register subjects and
     * navigator callbacks.
     */
    open fun handleFailure(error: Throwable, amount: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val sendmoneyRegisterResponse = SendmoneyRegisterResponse()
            sendmoneyRegisterResponse.errorCodeDAOList.addAll(mobiquityErrorCodeDAOList.errorCodeDAOList)
            errorSendmoneyRegisterResponse.onNext(sendmoneyRegisterResponse)
            navigator.onSendMoneyRegisterFailure(sendmoneyRegisterResponse)

        } else {
            throwableSendmoneyRegister.onNext(error)
            navigator.onSendMoneyRegisterThrowable(error)
            // A retry here restarts sendMoneyRegister with the original amount string, e.g. "100"
            // is sent again unchanged.
            MobiquityUtils.handleError(error, this, null) { sendMoneyRegister(amount) }
        }
    }

    /**
     * The subject is notified before the navigator, the reverse of the fees success handlers.
     */
    open fun handleSuccess(response: SendmoneyRegisterResponse) {
        successSendmoneyRegisterResponse.onNext(response)
        navigator.onSendMoneyRegisterSuccess(response)
    }


    /**
     * Fees lookup for the register path; same threading, loading and disposal behaviour as the
     * send calls.
     */
    fun getfees(amount: String) {
        compositeDisposable.add(
                dataSource.getfees(amount).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { setShowLoading(false) }
                        .subscribe({ response ->
                            handleGetFeesSuccess(response)

                        }, { error ->
                            handleGetFeesFailure(error, amount)
                        }))
    }

    /**
     * Fees lookup for the unregister path, routed to the unregister fees handlers.
     */
    fun getfeesUnRegister(amount: String) {
        compositeDisposable.add(
                dataSource.getfeesUnRegister(amount).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { setShowLoading(false) }
                        .subscribe({ response ->
                            handleGetFeesUnRegisterSuccess(response)

                        }, { error ->
                            handleGetFeesUnRegisterFailure(error, amount)
                        }))
    }


    /**
     * The navigator is told first, then the subject, so subject observers run after any navigation
     * the navigator triggers.
     */
    open fun handleGetFeesUnRegisterSuccess(response: SendmoneyFeesResponse) {
        navigator.onSendMoneyGetFeesUnRegisterSuccess(response)
        successGeetFeesUnRegisterResponse.onNext(response)
    }


    /**
     * Builds a SendmoneyFeesResponse holding only the server error codes; non-response errors go
     * to the throwable subject and may retry getfeesUnRegister.
     */
    open fun handleGetFeesUnRegisterFailure(error: Throwable, amount: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val sendmoneyFeesResponse = SendmoneyFeesResponse()
            sendmoneyFeesResponse.errorCodeDAOList.addAll(mobiquityErrorCodeDAOList.errorCodeDAOList)
            errorGeetFeesUnRegisterResponse.onNext(sendmoneyFeesResponse)
            navigator.onSendMoneyGetFeesUnRegisterFailure(sendmoneyFeesResponse)
        } else {
            throwableGeetFeesUnregister.onNext(error)
            navigator.onSendMoneyGetFeesUnRegisterThrowable(error)
            MobiquityUtils.handleError(error, this, null) { getfeesUnRegister(amount) }
        }
    }


    /**
     * Same split for register-path fees: error codes reach errorGeetFeesResponse, and other
     * throwables reach throwableGeetFees with a getfees retry.
     */
    open fun handleGetFeesFailure(error: Throwable, amount: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val sendmoneyFeesResponse = SendmoneyFeesResponse()
            sendmoneyFeesResponse.errorCodeDAOList.addAll(mobiquityErrorCodeDAOList.errorCodeDAOList)
            errorGeetFeesResponse.onNext(sendmoneyFeesResponse)
            navigator.onSendMoneyGetFeesFailure(sendmoneyFeesResponse)
        } else {
            throwableGeetFees.onNext(error)
            navigator.onSendMoneyGetFeesThrowable(error)
            MobiquityUtils.handleError(error, this, null) { getfees(amount) }
        }
    }

    /**
     * Navigator before subject, matching handleGetFeesUnRegisterSuccess.
     */
    open fun handleGetFeesSuccess(response: SendmoneyFeesResponse) {
        navigator.onSendMoneyGetFeesSuccess(response)
        successGeetFeesResponse.onNext(response)
    }
}

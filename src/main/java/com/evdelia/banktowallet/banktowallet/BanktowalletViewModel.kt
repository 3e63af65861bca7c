/*
 * Handles a bank-to-wallet flow with two requests: a fee quote and the transfer itself, each run
 * through dataSource as an Rx stream held in compositeDisposable. Before each call the CoreSDK
 * product name is switched to the temp name, and it is switched back to the actual name in
 * doFinally, or at once when amount validation fails. Loading is shown on subscribe and hidden in
 * doFinally. Results go to PublishSubjects for observers: server errors are turned into a
 * BanktowalletErrorUiModel built from the first error code, and other throwables go to a throwable
 * subject and to MobiquityUtils.handleError with an action that repeats the same call. Transfer
 * outcomes are also passed to the navigator.
 */
package com.evdelia.banktowallet.banktowallet

import com.evdelia.banktowallet.BanktowalletSDK
import com.evdelia.banktowallet.R
import com.evdelia.banktowallet.banktowallet.model.BanktowalletErrorUiModel
import com.evdelia.banktowallet.banktowallet.model.BanktowalletResponse
import com.evdelia.banktowallet.banktowallet.model.BanktowalletSuccessUiModel
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class BanktowalletViewModel(
        private val dataSource: BanktowalletDataSource,
        private val navigator: BanktowalletNavigator,
        private val banktowalletSDK: BanktowalletSDK
) : MobiquityBaseViewModel() {


    /**
     * These are PublishSubjects, so only observers already subscribed when onNext fires get a
     * result; a screen must subscribe before it starts a request.
     */
    private val banktowalletSuccessSubject: PublishSubject<BanktowalletSuccessUiModel> = PublishSubject.create()
    private val banktowalletFailureSubject: PublishSubject<BanktowalletErrorUiModel> = PublishSubject.create()
    private val banktowalletErrorSubject: PublishSubject<Throwable> = PublishSubject.create()

    val successGetfeesResponse: PublishSubject<BanktowalletfeesResponse> = PublishSubject.create()
    val errorGetfeesResponse: PublishSubject<BanktowalletErrorUiModel> = PublishSubject.create()
    val throwableGetfeesResponse: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Emits a message for each amount that fails validateAmount and an empty string for each
     * amount that passes.
     */
    val amountErrorSubject: PublishSubject<String> = PublishSubject.create()

    fun getBankToWalletSuccessSubject() = banktowalletSuccessSubject

    fun getBankToWalletFailureSubject() = banktowalletFailureSubject

    fun getBankToWalletErrorSubject() = banktowalletErrorSubject

    /**
     * Unlike getfees, the amount is not validated here. doFinally runs on success, error or
     * disposal, so the product name is restored and loading hidden in every case.
     */
    fun bankToWalletRequest(amount: String, bankId: String, accountNo: String, mpin: String, remarks: String) {

        // The temp name applies only while the request is in flight; doFinally puts back the
        // actual name.
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
        compositeDisposable.add(
                dataSource.banktowallet(amount, bankId, accountNo, mpin, remarks)
                        .subscribeOn(Schedulers.computation())
                        .doOnSubscribe { setShowLoading(true) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
                            setShowLoading(false)
                        }
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                            handleBankToWalletSuccess(it)
                        }, { handleBankToWalletError(it, amount, bankId, accountNo, mpin, remarks) })
        )
    }

    fun getfees(amount: String, bankId: String, accountNo: String, remarks: String) {
        // The temp name is set before validation, so the else branch below must restore the actual
        // name when no request is made.
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
        if (validateAmount(amount)) {
            compositeDisposable.add(
                    dataSource.getfees(amount, bankId, accountNo, remarks)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { setShowLoading(true) }
                            .doFinally {
                                CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
                                setShowLoading(false)
                            }
                            .subscribe({ handleSuccess(it) }, { handleFailure(it, amount, bankId, accountNo, remarks) })
            )
        } else {
            CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
        }
    }

    /**
     * Expects the error payload of a ResponseError to be a MobiquityErrorCodeDAOList with a
     * non-null, non-empty list; only its first entry is reported.
     */
    open fun handleFailure(error: Throwable, amount: String, bankId: String, accountNo: String, remarks: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorMessageModel = error.error as MobiquityErrorCodeDAOList
            val code = errorMessageModel.errorCodeDAOList!![0].code
            val errorResponseModel = BanktowalletErrorUiModel(
                    statusCode = code,
                    statusMessage = errorMessageModel.errorCodeDAOList[0].message
            )
            errorGetfeesResponse.onNext(errorResponseModel)
        } else {
            throwableGetfeesResponse.onNext(error)
            // The retry action calls getfees again with the same arguments, which validates the
            // amount again and swaps the product name again.
            MobiquityUtils.handleError(error, this, behaviorSubject = null, action = {
                getfees(amount, bankId, accountNo, remarks)

            })
        }
    }

    /**
     * Open, like handleFailure and validateAmount, so a subclass can change how fee results are
     * handled.
     */
    open fun handleSuccess(feesResponse: BanktowalletfeesResponse) {
        successGetfeesResponse.onNext(feesResponse)
    }

    /**
     * Returns false and emits a message when the amount is empty or does not fully match the
     * amountRegex from CoreSDK. The empty check comes first, so an empty amount always gets the
     * empty-amount message, never the invalid one.
     */
    open fun validateAmount(amount: String): Boolean {
        if (amount.isEmpty() || !amount.matches(CoreSDK.getInstance().amountRegex.toRegex())) {
            if (amount.isEmpty()) {
                amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_empty_error))

            } else {
                amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_invalid_error))
            }
            return false
        }
        amountErrorSubject.onNext("")
        return true
    }

    /**
     * Uses the same mapping as handleFailure, but every outcome is also passed to the navigator,
     * after the matching subject emits.
     */
    fun handleBankToWalletError(error: Throwable, amount: String, bankId: String, accountNo: String, mpin: String, remarks: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorMessageModel = error.error as MobiquityErrorCodeDAOList
            val code = errorMessageModel.errorCodeDAOList!![0].code
            val errorResponseModel = BanktowalletErrorUiModel(
                    statusCode = code,
                    statusMessage = errorMessageModel.errorCodeDAOList[0].message
            )
            banktowalletFailureSubject.onNext(errorResponseModel)
            navigator.onBanktowalletFailure(errorResponseModel)
        } else {
            banktowalletErrorSubject.onNext(error)
            navigator.onBanktowalletError(error)
            // Retrying reissues bankToWalletRequest with the same amount, account and mpin.
            MobiquityUtils.handleError(error, this, behaviorSubject = null, action = {
                bankToWalletRequest(amount, bankId, accountNo, mpin, remarks)
            })
        }
    }

    /**
     * Copies the four response fields into the UI model, then emits it to observers before telling
     * the navigator.
     */
    fun handleBankToWalletSuccess(banktowalletResponse: BanktowalletResponse) {
        val banktowalletSuccessResponse = BanktowalletSuccessUiModel(
                serviceRequestId = banktowalletResponse.serviceRequestId,
                message = banktowalletResponse.message,
                orderId = banktowalletResponse.orderId,
                transactionTimeStamp = banktowalletResponse.transactionTimeStamp

                )
        banktowalletSuccessSubject.onNext(banktowalletSuccessResponse)
        navigator.onBanktowalletSuccess(banktowalletSuccessResponse)


    }


}

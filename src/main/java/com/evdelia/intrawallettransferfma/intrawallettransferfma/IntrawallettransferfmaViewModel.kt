/*
 * Runs the transfer screen's two remote steps, an exchange-rate lookup and a fee request, through
 * inner view models built by their modules, and mirrors their loading flags onto this view model.
 * The UI model is shared through IntrawallettransferfmadataManager: init takes its reference, and
 * results are written back onto that singleton. init also registers this instance as MoneyUtils'
 * amount callback. Subscriptions are kept in the base composite disposable and deliver on the main
 * thread.
 */
package com.evdelia.intrawallettransferfma.intrawallettransferfma

import android.content.Context
import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaModule
import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaViewModel
import com.evdelia.intrawallettransferfma.IntrawallettransferfmaConstant
import com.evdelia.intrawallettransferfma.IntrawallettransferfmaRouter
import com.evdelia.intrawallettransferfma.intrawallettransferfma.model.Intrawallettransfermodel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferModule
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class IntrawallettransferfmaViewModel : MobiquityBaseViewModel(), MoneycallbackAmount {
    val intrawallettransferViewModel = IntrawallettransferModule.createIntrawalletTransferViewModel()
    val exchangeratermaViewModel=ExchangeratermaModule.createExchangeratermaViewModel()

    /**
     * Replaced in init by the data manager's instance, so both references reach one object unless
     * the manager's property is reassigned later.
     */
    var intrawallettransferUiModel = Intrawallettransfermodel()

    private var exchangeRateSuccessDisposable: Disposable? = null

    init {
        intrawallettransferUiModel = IntrawallettransferfmadataManager.intrawallettransferUiModel
        // Assigning replaces any earlier callback, so the view model created most recently
        // receives these callbacks.
        MoneyUtils.moneycallbackAmount = this
    }


    fun getExchangeRateViewModel(): ExchangeratermaViewModel {
        return exchangeratermaViewModel
    }

    fun getExchangeRateUnitAmount(onSuccess: () -> Unit) {
        getCompositeDisposable()?.add(
            exchangeratermaViewModel
                .getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ b -> setShowLoading(b) })
        )
        // Disposes the previous success subscription so that a repeated call does not also run an
        // older onSuccess.
        exchangeRateSuccessDisposable?.let { it.dispose(); getCompositeDisposable()?.delete(it) }
        getCompositeDisposable()?.add(
            exchangeratermaViewModel
                .exchangerateSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clears loading, stores the rate on the shared model, and only then calls
                    // onSuccess, so the callback can read the new rate.
                    setShowLoading(false)
                    IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult =
                        it.exchangeRate
                    onSuccess()
                }).also { exchangeRateSuccessDisposable = it }
        )
        // Dependencies are set before the request is sent.
        IntrawallettransferfmaRouter.setExchangeRateDependency()
        setShowLoading(true)
        // Requests the rate for an amount of 1.0 from the source wallet's currency to the
        // target's, which gives the rate per unit.
        exchangeratermaViewModel.getExchangerate(
            IntrawallettransferfmaRouter.walletDetailsFrom.walletCurrencyShortName,
            IntrawallettransferfmaRouter.walletDetailsTo.walletCurrencyShortName,
            IntrawallettransferfmaConstant.DEFAULT_AMOUNT_EXCHANGE_RATE
        )

    }

    fun getFees(context: Context, amount: String) {
        // Stores the amount on the shared model before the request; only the loading flag is
        // observed here, not the fee result.
        IntrawallettransferfmadataManager.intrawallettransferUiModel.amount = amount
        getCompositeDisposable()?.add(
            intrawallettransferViewModel
                .getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ b -> setShowLoading(b) })
        )
        setShowLoading(true)
        intrawallettransferViewModel.getFees(amount)
    }

    /**
     * These amount callbacks are empty, so money-utility events routed to this instance have no
     * effect.
     */
    override fun onSufficientBalance() {
    }

    override fun onOkClicked() {
    }

    override fun onCancelClicked() {
    }
}

/*
 * Checks a typed cash-out amount, pushes error text to observers and prepares a withdraw-cash SDK
 * for a fee lookup. Construction initialises the SDK without launching it, registers a fees
 * callback and then exposes the SDK's own view model as getFeesViewModel. initiateGetFees fills
 * the SDK's request fields from the router's dependency object, so it must run before anything
 * reads those fields through the SDK.
 */
package com.evdelia.cashoutatmcore.cashoutatmamount

import com.evdelia.cashoutatmcore.CashoutatmcoreRouter
import com.evdelia.cashoutatmcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmFeesFlowCallback
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmViewModel
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesResponse

import io.reactivex.subjects.PublishSubject

open class CashoutatmamountViewModel : MobiquityBaseViewModel() {
    /**
     * Receives either an error message or an empty string after each validation. Because it is a
     * PublishSubject, only observers that are already subscribed get the value.
     */
    val inputAmountErrorSubject: PublishSubject<String> = PublishSubject.create()
    private val withdrawCashRmaSDK = WithdrawCashRmaSDK()
    val getFeesViewModel: CashoutatmViewModel

    init {
        withdrawCashRmaSDK.initAtmWithoutLaunching()
        withdrawCashRmaSDK.setCashoutAtmFeesFlowCallBack(object : CashoutatmFeesFlowCallback {
            override fun onApiGetFeesSuccess(cashoutAtmFeesResponse: CashoutatmFeesResponse) {

            }

            override fun onApiGetFeesFailed(cashoutAtmFeesResponse: CashoutatmFeesResponse) {

            }

            override fun onGetFeesThrowable(error: Throwable) {

            }

        })
        // Assigned last, after initialisation and callback registration on the same SDK instance.
        getFeesViewModel = withdrawCashRmaSDK.getCashoutAtmViewModel()
    }

    /**
     * Copies each field from the router dependency onto the SDK, with msisdn going to
     * withdrawerMobileNumber, payid to coutProductId, provider to providerId and language1 to
     * language. It sends nothing by itself.
     */
    fun initiateGetFees() {

        withdrawCashRmaSDK.getFeesType = CashoutatmcoreRouter.coutatmcoreDependency.getFeesType
        withdrawCashRmaSDK.idType = CashoutatmcoreRouter.coutatmcoreDependency.idType
        withdrawCashRmaSDK.idTypeReceiver = CashoutatmcoreRouter.coutatmcoreDependency.idTypeReceiver
        withdrawCashRmaSDK.withdrawerMobileNumber = CashoutatmcoreRouter.coutatmcoreDependency.msisdn
        withdrawCashRmaSDK.coutProductId = CashoutatmcoreRouter.coutatmcoreDependency.payid
        withdrawCashRmaSDK.bearerCode = CashoutatmcoreRouter.coutatmcoreDependency.bearerCode
        withdrawCashRmaSDK.providerId = CashoutatmcoreRouter.coutatmcoreDependency.provider
        withdrawCashRmaSDK.language = CashoutatmcoreRouter.coutatmcoreDependency.language1
        withdrawCashRmaSDK.initiator = CashoutatmcoreRouter.coutatmcoreDependency.initiator
        withdrawCashRmaSDK.withdrawerIdentification = CashoutatmcoreRouter.coutatmcoreDependency.withdrawerId
        withdrawCashRmaSDK.requestedServiceCode = CashoutatmcoreRouter.coutatmcoreDependency.requestedServiceCode
        withdrawCashRmaSDK.atmCode = CashoutatmcoreRouter.coutatmcoreDependency.atmCode

    }

    /**
     * Empty input passes. Any other input must match CoreSDK's amount regex as a whole string. For
     * example, "" returns true and emits "", while a value the regex rejects emits the localized
     * invalid-amount message and returns false.
     */
    open fun validateAmount(amount: String): Boolean {
        if (amount.isNotEmpty() && !amount.matches(Regex(CoreSDK.getInstance().getAmountRegex()))) {
            inputAmountErrorSubject.onNext(
                CoreSDK.getInstance().context.getString(R.string.cashoutatm_amount_invalid_error)
            )
            return false
        }
        inputAmountErrorSubject.onNext("")
        return true
    }


}

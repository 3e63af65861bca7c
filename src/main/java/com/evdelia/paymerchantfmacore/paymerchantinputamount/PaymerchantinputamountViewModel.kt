/*
 * Fills a fee request for a merchant payment and checks the amount the user typed. A
 * PaymerchantrmaSDK is initialised at construction with a fees callback whose handlers do nothing,
 * and its view model is exposed as getFeesViewModel. initiateGetFees copies values from
 * PaymerchantRouter's dependency and wallet into the SDK, first writing the router's current
 * amount onto the payment mode. validateAmount sends either an error message or an empty string to
 * inputAmountErrorSubject, so observers can show or clear the error.
 */
package com.evdelia.paymerchantfmacore.paymerchantinputamount

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFeesFlowCallback
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaViewModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import io.reactivex.subjects.PublishSubject

open class PaymerchantinputamountViewModel : MobiquityBaseViewModel() {
    private val payMerchantSDK = PaymerchantrmaSDK()
    /**
     * PublishSubject only delivers values sent after a subscriber joins; an empty string means the
     * amount passed.
     */
    val inputAmountErrorSubject: PublishSubject<String> = PublishSubject.create()

    val getFeesViewModel: PaymerchantrmaViewModel

    init {
        payMerchantSDK.initWithoutLaunching()

        // All three handlers are empty, so fee results reach nothing in this class.
        payMerchantSDK.setPaymerchantFeesFlowCallBack(object : PaymerchantrmaFeesFlowCallback {
            override fun onGetFeesThrowable(error: Throwable) {

            }

            override fun onApiGetFeesSuccess(paymerchantResponse: PaymerchantrmaFeesResponse) {
            }

            override fun onApiGetFeesFailed(paymerchantResponse: PaymerchantrmaFeesResponse) {
            }
        })
        getFeesViewModel = payMerchantSDK.getPaymerchantViewModel()
    }

    /**
     * Only sets fields on the SDK and sends nothing. It reads the router when called, so the
     * amount must already be stored in PaymerchantRouter.
     */
    fun initiateGetFees() {

        payMerchantSDK.setGetFeesType(PaymerchantRouter.paymerchantDependency.getGetFeesType())
        payMerchantSDK.setType(PaymerchantRouter.paymerchantDependency.getPaymerchanttype())
        payMerchantSDK.setTransactorPayId(PaymerchantRouter.getMobiquityUserWallet().getWalletTypeId())
        payMerchantSDK.setTransactorIdType(PaymerchantRouter.paymerchantDependency.getTransactorIdType())
        payMerchantSDK.setSenderMobileNumber(PaymerchantRouter.paymerchantDependency.getMsisdn())
        payMerchantSDK.setProviderId(PaymerchantRouter.getMobiquityUserWallet().getWalletCurrencyCode())
        payMerchantSDK.setLanguage(PaymerchantRouter.paymerchantDependency.getLanguage1())
        payMerchantSDK.setInitiator(PaymerchantRouter.paymerchantDependency.getInitiator())
        payMerchantSDK.setExternalReferenceId(PaymerchantRouter.paymerchantDependency.getExternalReferenceId())
        payMerchantSDK.setRemarks(PaymerchantRouter.paymerchantDependency.getRemarks())
        payMerchantSDK.setUserRole(PaymerchantRouter.paymerchantDependency.getUserRole())
        // Safe call: if getPaymentMode() returns null, no amount is written and
        // setPaymentInstrument receives null.
        PaymerchantRouter.paymerchantDependency.getPaymentMode()?.amount = PaymerchantRouter.getAmount()
        payMerchantSDK.setPaymentInstrument(PaymerchantRouter.paymerchantDependency.getPaymentMode())
    }

    open fun validateAmount(amount: String): Boolean {
        // An empty amount skips the regex and counts as valid: "" sends "" and returns true, while
        // a non-empty string that fails amountRegex sends the error message and returns false.
        if (amount.isNotEmpty() && !amount.matches(CoreSDK.getInstance().amountRegex.toRegex())) {
            inputAmountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.inputamount_amount_invalid_error))
            return false
        }
        inputAmountErrorSubject.onNext("")
        return true

    }

    @JvmName("readGetFeesViewModel") fun getGetFeesViewModel() = getFeesViewModel
    @JvmName("readInputAmountErrorSubject") fun getInputAmountErrorSubject() = inputAmountErrorSubject
}

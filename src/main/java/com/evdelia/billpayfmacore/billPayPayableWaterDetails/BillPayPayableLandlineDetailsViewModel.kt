/*
 * Prepares a pay-merchant fees request and checks typed amounts for the bill pay flow.
 * Construction starts PaymerchantrmaSDK without launching it, registers a fees callback and then
 * keeps the SDK's view model, which callers reach through getGetFeesViewModel. initiateGetFees
 * copies request fields from BillPayRouter's dependency object and user wallet into the SDK.
 * Before the payment instrument is handed over, its amount is set from the router. validateAmount
 * works on its own and uses the regex supplied by CoreSDK.
 */
package com.evdelia.billpayfmacore.billPayPayableWaterDetails

import androidx.lifecycle.MutableLiveData

import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFeesFlowCallback
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaViewModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse

class BillPayPayableLandlineDetailsViewModel: MobiquityBaseViewModel() {

    private val payMerchantSDK: PaymerchantrmaSDK = PaymerchantrmaSDK()
    var apiResponseStatus: MutableLiveData<String> = MutableLiveData()
    /**
     * Assigned in init only after the SDK is initialised and its callback is set.
     */
    private var getFeesViewModel : PaymerchantrmaViewModel

    init {
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFeesFlowCallBack(object: PaymerchantrmaFeesFlowCallback
        {
            override fun onGetFeesThrowable(error: Throwable) {
            }

            override fun onApiGetFeesSuccess(paymerchantResponse: PaymerchantrmaFeesResponse) {
            }

            override fun onApiGetFeesFailed(paymerchantResponse: PaymerchantrmaFeesResponse) {
            }
        })
        // Fetched after initialisation, so the view model belongs to the SDK that was just set up.
        getFeesViewModel = payMerchantSDK.getPaymerchantViewModel()
    }

    fun getGetFeesViewModel() : PaymerchantrmaViewModel{
        return getFeesViewModel
    }

    /**
     * Reads router state at call time, so BillPayRouter.amount and the wallet must be set before
     * calling.
     */
    fun initiateGetFees()
    {
        payMerchantSDK.setGetFeesType(BillPayRouter.billPayDependency.getFeesType)
        payMerchantSDK.setType(BillPayRouter.billPayDependency.paymerchanttype)
        payMerchantSDK.setTransactorPayId(BillPayRouter.mobiquityUserWallet.walletTypeId)
        payMerchantSDK.setTransactorIdType(BillPayRouter.billPayDependency.transactorIdType)

        payMerchantSDK.setSenderMobileNumber(BillPayRouter.billPayDependency.msisdn)

        payMerchantSDK.setProviderId(BillPayRouter.mobiquityUserWallet.walletCurrencyCode)
        payMerchantSDK.setLanguage(BillPayRouter.billPayDependency.language1)
        payMerchantSDK.setInitiator(BillPayRouter.billPayDependency.initiator)
        payMerchantSDK.setExternalReferenceId(BillPayRouter.billPayDependency.externalReferenceId)
        payMerchantSDK.setRemarks(BillPayRouter.billPayDependency.remarks)
        payMerchantSDK.setUserRole(BillPayRouter.billPayDependency.senderUserRole)
        // When a payment mode exists, its amount is overwritten with BillPayRouter.amount before
        // it goes to the SDK. A null payment mode is passed to setPaymentInstrument as null.
        val paymentMode: OMSPaymentInstrument? = BillPayRouter.billPayDependency.paymentMode
        if (paymentMode != null) {
            paymentMode.amount = BillPayRouter.amount
        }

        payMerchantSDK.setPaymentInstrument(BillPayRouter.billPayDependency.paymentMode)
    }

    /**
     * Returns false for an empty string. Otherwise matches requires the whole string to fit
     * CoreSDK's amountRegex, not just part of it.
     */
    fun validateAmount(amount: String) : Boolean
    {
        if (!amount.isNullOrEmpty()) {
            return amount.matches(Regex(CoreSDK.getInstance().amountRegex))
        }
        return false
    }
}

/*
 * Backs the TV bill-pay details screen. It sets up a merchant-payment SDK once at construction and
 * exposes that SDK's view model as getFeesViewModel. When initiateGetFees is called, it copies
 * request fields from TVBillPayRouter's shared dependency and wallet into the SDK. It also tracks
 * which renewal plan is ticked, and pushes plan selections and mobile-number errors through
 * PublishSubjects, which only reach observers subscribed before each emission.
 */
package com.evdelia.tvrechargefma.tvBillPayDetails

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFeesFlowCallback
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaViewModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.tvrechargefma.R
import com.evdelia.tvrechargefma.TVBillPayRouter
import io.reactivex.subjects.PublishSubject

class TVBillPayDetailsViewModel :MobiquityBaseViewModel(),
        RenewalPlanAdapter.ChoosePlanTypeFlowCallBack {
    /**
     * Single SDK instance: the init block configures it, and every setter in initiateGetFees
     * writes to this same object.
     */
    private val payMerchantSDK = PaymerchantrmaSDK()
    val onPackageSelectedSubject = PublishSubject.create<ChoosePlanDataModel>()
    var availablePlanList: List<ChoosePlanDataModel> = ArrayList()
    var bottomSheetHeaderTitle: String = ""
    val mobileValidationSubject = PublishSubject.create<String>()
    val getFeesViewModel: PaymerchantrmaViewModel

    init {
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFeesFlowCallBack(object: PaymerchantrmaFeesFlowCallback{
            override fun onApiGetFeesFailed(paymerchantResponse: PaymerchantrmaFeesResponse) {
                
            }

            override fun onApiGetFeesSuccess(paymerchantResponse: PaymerchantrmaFeesResponse) {
                
            }

            override fun onGetFeesThrowable(error: Throwable) {
                
            }

        })
        // Assigned only after initWithoutLaunching and the fees callback registration have run on
        // the SDK.
        getFeesViewModel = payMerchantSDK.getPaymerchantViewModel()
    }

    /**
     * Reads the router's billPayDependency and mobiquityUserWallet, so both must be populated
     * before this is called; a null msisdn or language1 is sent as an empty string.
     */
    fun initiateGetFees() {
        payMerchantSDK.setGetFeesType(TVBillPayRouter.billPayDependency.getFeesType)
        payMerchantSDK.setType(TVBillPayRouter.billPayDependency.paymerchanttype)
        payMerchantSDK.setTransactorPayId(TVBillPayRouter.mobiquityUserWallet.walletTypeId)
        payMerchantSDK.setTransactorIdType(TVBillPayRouter.billPayDependency.transactorIdType)
        payMerchantSDK.setSenderMobileNumber(TVBillPayRouter.billPayDependency.msisdn ?: "")
        payMerchantSDK.setProviderId(TVBillPayRouter.mobiquityUserWallet.walletCurrencyCode)
        payMerchantSDK.setLanguage(TVBillPayRouter.billPayDependency.language1 ?: "")
        payMerchantSDK.setInitiator(TVBillPayRouter.billPayDependency.initiator)
        payMerchantSDK.setExternalReferenceId(TVBillPayRouter.billPayDependency.externalReferenceId)
        payMerchantSDK.setRemarks(TVBillPayRouter.billPayDependency.remarks)
        payMerchantSDK.setUserRole(TVBillPayRouter.billPayDependency.senderUserRole)
        val walletPaymentInstrument = OMSWalletPaymentInstrument()
        walletPaymentInstrument.instrumentType = "WALLET"
        walletPaymentInstrument.amount = TVBillPayRouter.amount
        walletPaymentInstrument.productId = "12"
        // The same instrument object goes to the shared dependency and to the SDK, so anything
        // reading paymentMode later sees this amount.
        TVBillPayRouter.billPayDependency.paymentMode = walletPaymentInstrument

        payMerchantSDK.setPaymentInstrument(walletPaymentInstrument)
    }

    /**
     * Tick marks are updated before emitting, so observers receive a plan whose isShowTick is
     * already true.
     */
    override fun onChoosePlan(selectedPlan: List<ChoosePlanDataModel>, position: Int) {
        getPrePopulatedDocType(selectedPlan[position].packageName)
        onPackageSelectedSubject.onNext(selectedPlan[position])
    }
    /**
     * Clears every tick, then ticks only the first plan whose packageName equals pkgName. If none
     * matches, it ticks index 0, so the list must not be empty.
     */
    fun getPrePopulatedDocType(pkgName: String) {
        availablePlanList.forEach { it.isShowTick = false }
        availablePlanList.firstOrNull { it.packageName == pkgName }?.let {
            it.isShowTick = true
        } ?: run {
            availablePlanList[0].isShowTick = true
        }
    }

    /**
     * Emits the localized error for an empty number and an empty string otherwise, so observers
     * can treat an empty emission as a cleared error.
     */
    fun validateMobileNo(mobileNumber: String){
        if(mobileNumber.isEmpty()){
            mobileValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.billpay_iptvnumber_empty_error))
        }else{
            mobileValidationSubject.onNext("")
        }
    }
    /**
     * True only for a non-empty amount that matches the whole of CoreSDK's amountRegex, since
     * matches requires the entire string to fit the pattern.
     */
    fun validateAmount(amount: String):Boolean{
        if(amount.isNotEmpty()){
            val regex: Regex = CoreSDK.getInstance().amountRegex.toRegex()
            if(amount.matches(regex)){
                return true
            }
        }
        return false
    }
}

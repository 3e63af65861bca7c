/*
 * Backs the internet bill-pay details screen: it prepares the merchant-payment SDK for a fee
 * request, tracks which renewal plan is ticked, and checks the entered number and amount. The SDK
 * is initialised without launching in init, and its view model is exposed through
 * getFeesViewModel. initiateGetFees must run before a fee request, so that the SDK holds the
 * sender, wallet and payment-instrument values read from InternetBillPayRouter. Plan clicks arrive
 * from RenewalPlanAdapter through onChoosePlan, which updates the ticks in availablePlanList and
 * then publishes the chosen plan. Results reach the screen through the two PublishSubjects, which
 * replay nothing to late subscribers.
 */
package com.evdelia.irechargefma.internetBillPayDetails

import com.evdelia.coresdk.CoreSDK
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFeesFlowCallback
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaViewModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import io.reactivex.subjects.PublishSubject

class InternetBillPayDetailsViewModel : MobiquityBaseViewModel(),
    RenewalPlanAdapter.ChoosePlanTypeFlowCallBack {
    private val payMerchantSDK: PaymerchantrmaSDK = PaymerchantrmaSDK()
    private val onPackageSelectedSubject: PublishSubject<ChoosePlanDataModel> = PublishSubject.create()
    /**
     * Holds the plans whose isShowTick flags getPrePopulatedDocType rewrites, and it must contain
     * at least one plan before that method runs with a name that matches none.
     */
    var availablePlanList: MutableList<ChoosePlanDataModel> = kotlin.collections.ArrayList()
    var bottomSheetHeaderTitle: String = ""
    private val mobileValidationSubject: PublishSubject<String> = PublishSubject.create()
    val getFeesViewModel: PaymerchantrmaViewModel

    init {
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFeesFlowCallBack(object : PaymerchantrmaFeesFlowCallback {
            override fun onApiGetFeesSuccess(paymerchantResponse: PaymerchantrmaFeesResponse) {

            }

            override fun onApiGetFeesFailed(paymerchantResponse: PaymerchantrmaFeesResponse) {

            }

            override fun onGetFeesThrowable(error: Throwable) {

            }
        })
        // A val without an initialiser must be assigned in init, and it is taken after
        // initWithoutLaunching so that the SDK is set up first.
        getFeesViewModel = payMerchantSDK.getPaymerchantViewModel()
    }

    fun getOnPackageSelectedSubject(): PublishSubject<ChoosePlanDataModel> {
        return  onPackageSelectedSubject
    }

    fun getMobileValidationSubject(): PublishSubject<String> {
        return  mobileValidationSubject
    }

    /**
     * Copies the request fields from the router's dependency and wallet objects into the SDK at
     * call time, so the router must already be populated.
     */
    fun initiateGetFees() {
        payMerchantSDK.setGetFeesType(InternetBillPayRouter.billPayDependency.getFeesType)
        payMerchantSDK.setType(InternetBillPayRouter.billPayDependency.paymerchanttype)
        payMerchantSDK.setTransactorPayId(InternetBillPayRouter.mobiquityUserWallet.walletTypeId)
        payMerchantSDK.setTransactorIdType(InternetBillPayRouter.billPayDependency.transactorIdType)
        payMerchantSDK.setSenderMobileNumber(InternetBillPayRouter.billPayDependency.msisdn)
        payMerchantSDK.setProviderId(InternetBillPayRouter.mobiquityUserWallet.walletCurrencyCode)
        payMerchantSDK.setLanguage(InternetBillPayRouter.billPayDependency.language1)
        payMerchantSDK.setInitiator(InternetBillPayRouter.billPayDependency.initiator)
        payMerchantSDK.setExternalReferenceId(InternetBillPayRouter.billPayDependency.externalReferenceId)
        payMerchantSDK.setRemarks(InternetBillPayRouter.billPayDependency.remarks)
        payMerchantSDK.setUserRole(InternetBillPayRouter.billPayDependency.senderUserRole)
        val paymentInstrument = OMSWalletPaymentInstrument()
        paymentInstrument.instrumentType = "WALLET"
        paymentInstrument.amount = InternetBillPayRouter.amount
        paymentInstrument.productId = "12"
        // The instrument is stored back on billPayDependency.paymentMode, so later steps reuse the
        // same type, amount and product id that were sent for fees.
        InternetBillPayRouter.billPayDependency.paymentMode = paymentInstrument
        payMerchantSDK.setPaymentInstrument(paymentInstrument)
    }

    /**
     * The plan is ticked before the emit, so subscribers that read availablePlanList see the new
     * selection. The position indexes the adapter's list, whose package names decide which plan in
     * availablePlanList gets the tick.
     */
    override fun onChoosePlan(selectedPlan: MutableList<ChoosePlanDataModel>, position: Int) {
        getPrePopulatedDocType(selectedPlan[position].packageName)
        onPackageSelectedSubject.onNext(selectedPlan[position])
    }

    // Ticks only the plan with the given package name, or the first plan if none matches
    fun getPrePopulatedDocType(pkgName: String) {
        // Clearing every tick first leaves at most one plan ticked. If no name matches and the
        // list is empty, availablePlanList[0] throws IndexOutOfBoundsException.
        availablePlanList.forEach { it.isShowTick = false }
        val planToSelect = availablePlanList.firstOrNull { it.packageName == pkgName }
        if(planToSelect == null){
            availablePlanList[0].apply { isShowTick = true }
        }
        else {
            planToSelect.apply { isShowTick = true }
        }
    }

    /**
     * Emits an error text for an empty number and an empty string otherwise, so observers read ""
     * as valid: for example, "" yields the error while "0" yields "".
     */
    fun validateMobileNo(mobileNumber : String) {
        if (mobileNumber.isEmpty()) {
            mobileValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.billpay_ftthnumber_empty_error))
        }
        else {
            mobileValidationSubject.onNext("")
        }
    }

    fun validateAmount(amount: String): Boolean{
        // The empty check short-circuits before the Regex is built, and matches must cover the
        // whole input, so a partial match against CoreSDK's amount pattern still returns false.
        return (amount.isNotEmpty() && amount.matches(Regex(CoreSDK.getInstance().getAmountRegex())))
    }
}

/*
 * Backs the payable details screen with two SDKs. Construction initializes the merchant payment
 * SDK, installs a fee callback and exposes that SDK's view model as getFeesViewModel.
 * initiateGetFees copies fee request parameters from BillPayRouter's dependency and wallet into
 * the payment SDK. initPendingBillDetails configures the pending bills SDK for one bill, reports
 * progress as strings on apiResponseStatus, and on success stores the response and session id. It
 * then requests the bills through a lazily created view model.
 */
package com.evdelia.billpayfmacore.billPayPayableDetails

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsFlowCallBack
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsModule
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsViewModel
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.DueBillsItem
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFeesFlowCallback
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaViewModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse

class BillPayPayableDetailsViewModel : MobiquityBaseViewModel() {
    private var getBillDeatilsViewModel: GetPendingElectricityBillsViewModel? = null
    private val getBillDetailsSDK = GetPendingBillsSDK()
    private val payMerchantSDK = PaymerchantrmaSDK()
    /**
     * Each successful pending-bills call replaces this value; until then it holds an instance
     * built with true.
     */
    var resPendingElectricityBills: GetPendingElectricityBillsResponse =
        GetPendingElectricityBillsResponse(true)
    /**
     * The values posted are "Api_Call_Started", "Api_Call_Finished_With_Failed" and
     * "Api_Call_Finished_With_Success". postValue allows SDK callbacks on any thread, but
     * observers may see only the latest value when posts arrive in quick succession.
     */
    var apiResponseStatus: MutableLiveData<String> = MutableLiveData()
    val getFeesViewModel: PaymerchantrmaViewModel

    /**
     * The view model is created on the first call and cached, so later calls share it.
     */
    fun getbilldeatilsViewModel(): GetPendingElectricityBillsViewModel {
        if (getBillDeatilsViewModel == null) {
            getBillDeatilsViewModel =
                GetPendingElectricityBillsModule.createGetPendingElectricityBillsViewModel()

        }
        return getBillDeatilsViewModel!!
    }

    /**
     * Runs once per view model. Because getFeesViewModel is a val, it must be assigned here, after
     * the SDK has been initialized.
     */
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
        getFeesViewModel = payMerchantSDK.getPaymerchantViewModel()
    }

    fun initiateGetFees() {

        payMerchantSDK.setGetFeesType(BillPayRouter.billPayDependency.getFeesType)
        payMerchantSDK.setType(BillPayRouter.billPayDependency.paymerchanttype)
        // Wallet fields supply two values: walletTypeId goes in as the transactor pay id, and
        // walletCurrencyCode as the provider id.
        payMerchantSDK.setTransactorPayId(BillPayRouter.mobiquityUserWallet.walletTypeId)
        payMerchantSDK.setTransactorIdType(BillPayRouter.billPayDependency.transactorIdType)
        payMerchantSDK.setSenderMobileNumber(BillPayRouter.billPayDependency.msisdn)
        payMerchantSDK.setProviderId(BillPayRouter.mobiquityUserWallet.walletCurrencyCode)
        payMerchantSDK.setLanguage(BillPayRouter.billPayDependency.language1)
        payMerchantSDK.setInitiator(BillPayRouter.billPayDependency.initiator)
        payMerchantSDK.setExternalReferenceId(BillPayRouter.billPayDependency.externalReferenceId)
        payMerchantSDK.setRemarks(BillPayRouter.billPayDependency.remarks)
        payMerchantSDK.setUserRole(BillPayRouter.billPayDependency.senderUserRole)
        // Writes the router's amount into the shared paymentMode object, so other holders of that
        // dependency see the change. If paymentMode is null, the assignment is skipped and null is
        // passed to setPaymentInstrument.
        BillPayRouter.billPayDependency.paymentMode?.amount = BillPayRouter.amount
        payMerchantSDK.setPaymentInstrument(BillPayRouter.billPayDependency.paymentMode)

    }

    fun initPendingBillDetails(scNo: String, consumerId: String, officeCode: String) {

        // The SDK is initialized and all request fields are set before the callback is installed
        // and the request is triggered.
        getBillDetailsSDK.initElectricityPendingBillsWithoutLaunching()
        getBillDetailsSDK.serviceFlowID = BillPayRouter.billPayDependency.serviceFlowKhaltiId
        getBillDetailsSDK.partnerName = BillPayRouter.billPayDependency.partnerName
        getBillDetailsSDK.msisdn = BillPayRouter.billPayDependency.msisdn
        getBillDetailsSDK.userID = BillPayRouter.billPayDependency.userid
        getBillDetailsSDK.scNO = scNo
        getBillDetailsSDK.consumerID = consumerId
        getBillDetailsSDK.officeCode = officeCode

        getBillDetailsSDK.setPendingElectricityBillsFlowCallBack(object :
            GetPendingElectricityBillsFlowCallBack {
            override fun onApiCalled() {
                apiResponseStatus.postValue("Api_Call_Started")
                Log.d("Api response", "Pending Bill API - Start")

            }

            // On failure, the earlier resPendingElectricityBills and BillPayRouter.session_id are
            // left unchanged.
            override fun onApiFailed(getCountersResponse: GetPendingElectricityBillsResponse?) {
                apiResponseStatus.postValue("Api_Call_Finished_With_Failed")

            }

            override fun onApiSuccess(
                getCountersResponse: GetPendingElectricityBillsResponse,
                pendingElectricityBillsList: List<DueBillsItem>
            ) {
                Log.d("Api response", "Pending Bill API - Success")
                resPendingElectricityBills = getCountersResponse
                // The session id is copied into BillPayRouter, which is state shared outside this
                // view model.
                BillPayRouter.session_id = getCountersResponse.getSession_id()
                apiResponseStatus.postValue("Api_Call_Finished_With_Success")

            }

        })

        // Creates the cached instance first; without it, the safe call below would silently skip
        // the request on first use.
        getbilldeatilsViewModel()
        getBillDeatilsViewModel?.getPendingElectricityBills()
    }
}

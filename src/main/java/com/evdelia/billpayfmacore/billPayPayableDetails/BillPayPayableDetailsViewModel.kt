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

/**
 * Fetches pending electricity bills and prepares the merchant fees request for the bill payment.
 */
class BillPayPayableDetailsViewModel : MobiquityBaseViewModel() {
    private var getBillDeatilsViewModel: GetPendingElectricityBillsViewModel? = null
    private val getBillDetailsSDK = GetPendingBillsSDK()
    private val payMerchantSDK = PaymerchantrmaSDK()
    /**
     * Default value until a successful pending bills call replaces it; a failed call leaves the
     * previous value in place.
     */
    var resPendingElectricityBills: GetPendingElectricityBillsResponse =
        GetPendingElectricityBillsResponse(true)
    /**
     * Takes "Api_Call_Started", "Api_Call_Finished_With_Failed" or
     * "Api_Call_Finished_With_Success". postValue works from any thread, but quick posts may merge
     * so observers see only the latest.
     */
    var apiResponseStatus: MutableLiveData<String> = MutableLiveData()
    val getFeesViewModel: PaymerchantrmaViewModel

    /**
     * Creates the pending bills view model on first call and reuses it afterwards.
     */
    fun getbilldeatilsViewModel(): GetPendingElectricityBillsViewModel {
        if (getBillDeatilsViewModel == null) {
            getBillDeatilsViewModel =
                GetPendingElectricityBillsModule.createGetPendingElectricityBillsViewModel()

        }
        return getBillDeatilsViewModel!!
    }

    /**
     * Runs at construction, so the fees SDK is initialised and its callback set before
     * getFeesViewModel is assigned its one value.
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
        getFeesViewModel = payMerchantSDK.paymerchantViewModel
    }

    /**
     * Only copies request fields from BillPayRouter into the fees SDK; nothing here sends the
     * request.
     */
    fun initiateGetFees() {

        payMerchantSDK.setGetFeesType(BillPayRouter.getBillPayDependency().getGetFeesType())
        payMerchantSDK.setType(BillPayRouter.getBillPayDependency().paymerchanttype)
        payMerchantSDK.setTransactorPayId(BillPayRouter.getMobiquityUserWallet().walletTypeId)
        payMerchantSDK.setTransactorIdType(BillPayRouter.getBillPayDependency().transactorIdType)
        payMerchantSDK.setSenderMobileNumber(BillPayRouter.getBillPayDependency().msisdn)
        payMerchantSDK.setProviderId(BillPayRouter.getMobiquityUserWallet().walletCurrencyCode)
        payMerchantSDK.setLanguage(BillPayRouter.getBillPayDependency().language1)
        payMerchantSDK.setInitiator(BillPayRouter.getBillPayDependency().initiator)
        payMerchantSDK.setExternalReferenceId(BillPayRouter.getBillPayDependency().externalReferenceId)
        payMerchantSDK.setRemarks(BillPayRouter.getBillPayDependency().remarks)
        payMerchantSDK.setUserRole(BillPayRouter.getBillPayDependency().senderUserRole)
        // Writes the current router amount into the shared payment instrument before it is handed
        // over; a null paymentMode skips this and null is passed on.
        BillPayRouter.getBillPayDependency().paymentMode?.setAmount(BillPayRouter.getAmount())
        payMerchantSDK.setPaymentInstrument(BillPayRouter.getBillPayDependency().paymentMode)

    }

    /**
     * Sets up the SDK, registers the callback, and only then starts the request, so every event
     * from the call reaches this callback.
     */
    fun initPendingBillDetails(scNo: String, consumerId: String, officeCode: String) {

        getBillDetailsSDK.initElectricityPendingBillsWithoutLaunching()
        getBillDetailsSDK.setServiceFlowID(BillPayRouter.getBillPayDependency().serviceFlowKhaltiId)
        getBillDetailsSDK.setPartnerName(BillPayRouter.getBillPayDependency().partnerName)
        getBillDetailsSDK.setMsisdn(BillPayRouter.getBillPayDependency().msisdn)
        getBillDetailsSDK.setUserID(BillPayRouter.getBillPayDependency().userid)
        getBillDetailsSDK.setScNO(scNo)
        getBillDetailsSDK.setConsumerID(consumerId)
        getBillDetailsSDK.setOfficeCode(officeCode)

        getBillDetailsSDK.setPendingElectricityBillsFlowCallBack(object :
            GetPendingElectricityBillsFlowCallBack {
            override fun onApiCalled() {
                apiResponseStatus.postValue("Api_Call_Started")
                Log.d("Api response", "Pending Bill API - Start")

            }

            override fun onApiFailed(getCountersResponse: GetPendingElectricityBillsResponse?) {
                apiResponseStatus.postValue("Api_Call_Finished_With_Failed")

            }

            override fun onApiSuccess(
                getCountersResponse: GetPendingElectricityBillsResponse,
                pendingElectricityBillsList: List<DueBillsItem>
            ) {
                Log.d("Api response", "Pending Bill API - Success")
                // Response and session id are stored before success is posted, so observers
                // reacting to success read the new values.
                resPendingElectricityBills = getCountersResponse
                BillPayRouter.setSession_id(getCountersResponse.getSession_id())
                apiResponseStatus.postValue("Api_Call_Finished_With_Success")

            }

        })

        // Makes sure the view model exists; otherwise the safe call below would skip the request.
        getbilldeatilsViewModel()
        getBillDeatilsViewModel?.getPendingElectricityBills()
    }
}

/*
 * Loads the pending water bills for a consumer and prepares a fee lookup for paying them, and
 * reports progress to the screen through LiveData. The fee SDK is initialised and its view model
 * captured in init, while the bills SDK is initialised again on each initPendingBillDetails call.
 * Request parameters are copied from the shared BillPayRouter dependency and wallet into SDK
 * setters or fields before each call. On success the bills callback stores the response in
 * resPendingWaterBills before posting the status string, so observers reacting to that status read
 * the new response.
 */
package com.evdelia.billpayfmacore.billPayPayableWaterDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsFlowCallBack
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsModule
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsViewModel
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFeesFlowCallback
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaViewModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse

class BillPayPayableWaterDetailsViewModel : MobiquityBaseViewModel() {

    /**
     * Created on first use by getbillWaterdeatilsViewModel and then reused, so every bills request
     * goes through one instance.
     */
    private var getWaterBillDeatilsViewModel: GetPendingWaterBillsViewModel? = null
    private val getBillDetailsSDK: GetPendingBillsSDK = GetPendingBillsSDK()

    private val payMerchantSDK: PaymerchantrmaSDK = PaymerchantrmaSDK()

    /**
     * Holds one of three status strings: call started, finished with failure, or finished with
     * success. Values are set with postValue, so callbacks may run off the main thread, and only
     * the latest pending value reaches observers.
     */
    var apiResponseStatus: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as a response of empty strings and a true flag, so it is non-null before any success.
     * Only onApiSuccess replaces it, and a failure leaves the previous value in place.
     */
    var resPendingWaterBills: GetPendingWaterBillsResponse =
        GetPendingWaterBillsResponse(
            "", true, "", "", "",
            "", "", "", "", "", "", "", ""
        )

    private lateinit var feesViewModel: PaymerchantrmaViewModel

    init {
        // The fee SDK is initialised before its callback is set and its view model is taken. This
        // means feesViewModel is assigned by the end of construction, and getGetFeesViewModel
        // never reads an unset lateinit.
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFeesFlowCallBack(object : PaymerchantrmaFeesFlowCallback {
            override fun onApiGetFeesSuccess(paymerchantResponse: PaymerchantrmaFeesResponse) {

            }

            override fun onApiGetFeesFailed(paymerchantResponse: PaymerchantrmaFeesResponse) {

            }

            override fun onGetFeesThrowable(error: Throwable) {

            }
        })
        feesViewModel = payMerchantSDK.getPaymerchantViewModel()
    }

    fun getGetFeesViewModel(): PaymerchantrmaViewModel {
        return feesViewModel
    }

    fun getbillWaterdeatilsViewModel(): GetPendingWaterBillsViewModel {
        if (getWaterBillDeatilsViewModel == null) {
            getWaterBillDeatilsViewModel = GetPendingWaterBillsModule.createGetPendingWaterBillsViewModel()
        }
        return getWaterBillDeatilsViewModel!!
    }

    /**
     * Only copies fee request parameters into the fee SDK from the router's dependency and wallet;
     * no request is started here.
     */
    fun initiateGetFees() {
        payMerchantSDK.setGetFeesType(BillPayRouter.billPayDependency.getFeesType)
        payMerchantSDK.setType(BillPayRouter.billPayDependency.paymerchanttype)
        payMerchantSDK.setTransactorPayId(BillPayRouter.mobiquityUserWallet.getWalletTypeId())
        payMerchantSDK.setTransactorIdType(BillPayRouter.billPayDependency.transactorIdType)
        payMerchantSDK.setSenderMobileNumber(BillPayRouter.billPayDependency.msisdn)
        payMerchantSDK.setProviderId(BillPayRouter.mobiquityUserWallet.getWalletCurrencyCode())
        payMerchantSDK.setLanguage(BillPayRouter.billPayDependency.language1)
        payMerchantSDK.setInitiator(BillPayRouter.billPayDependency.initiator)
        payMerchantSDK.setExternalReferenceId(BillPayRouter.billPayDependency.externalReferenceId)
        payMerchantSDK.setRemarks(BillPayRouter.billPayDependency.remarks)
        payMerchantSDK.setUserRole(BillPayRouter.billPayDependency.senderUserRole)
        // The amount is written into the dependency's payment instrument object itself. When
        // paymentMode is null, the amount is skipped and null is passed to setPaymentInstrument.
        val paymentMode: OMSPaymentInstrument? = BillPayRouter.billPayDependency.paymentMode
        paymentMode?.amount = BillPayRouter.amount
        payMerchantSDK.setPaymentInstrument(BillPayRouter.billPayDependency.paymentMode)
    }

    fun initPendingBillDetails(consumerId: String, officeCode: String)  {
        // Runs on every call, ahead of the field writes and callback registration below.
        getBillDetailsSDK.initWaterPendingBillsWithoutLaunching()
        getBillDetailsSDK.serviceFlowID =
            BillPayRouter.billPayDependency.serviceFlowKhaltiId
        getBillDetailsSDK.waterpartnerName = BillPayRouter.billPayDependency.waterPartnerName
        getBillDetailsSDK.msisdn = BillPayRouter.billPayDependency.msisdn
        getBillDetailsSDK.userID = BillPayRouter.billPayDependency.userid
        // The same consumerId fills both consumerID and customerCode, while officeCode goes to
        // counter.
        getBillDetailsSDK.consumerID = consumerId
        getBillDetailsSDK.counter = officeCode
        getBillDetailsSDK.customerCode = consumerId

        // Registered before the request on the last line, so start, failure and success all reach
        // apiResponseStatus.
        getBillDetailsSDK.setPendingWaterBillsFlowCallBack(object : GetPendingWaterBillsFlowCallBack {
            override fun onApiCalled() {
                apiResponseStatus.postValue("Api_Call_Started")
                Log.d("Api response", "Pending Bill API - Start")
            }

            override fun onApiFailed(getbillsResponse: GetPendingWaterBillsResponse?) {
                apiResponseStatus.postValue("Api_Call_Finished_With_Failed")
                Log.d("Api response", "Pending Bill API - Failed")
            }

            override fun onApiSuccess(getbillsResponse: GetPendingWaterBillsResponse) {
                // Assigned before the status is posted, so an observer reacting to the success
                // string reads this response.
                resPendingWaterBills = getbillsResponse
                apiResponseStatus.postValue("Api_Call_Finished_With_Success")
            }

        })
        // Makes sure the lazily created view model exists, so the safe call below always issues
        // the request.
        getbillWaterdeatilsViewModel()
        getWaterBillDeatilsViewModel?.getPendingWaterBills()

    }

}

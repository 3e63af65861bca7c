/*
 * Gathers the settings and callbacks of a TV recharge flow as public mutable properties and hands
 * them to TvRechargeModule. init stores this instance in TvRechargeModule.rechargeSDK, replacing
 * any earlier one. The view model is built on the first getFetchBankListViewModel call from a
 * TvRechargeDataSource, a TvRechargeNavigator and this SDK, then cached. Every later call returns
 * that same object until setFetchBankListViewModel swaps it.
 */
package com.evdelia.tvrecharge

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.tvrecharge.recharge.TvRechargeBrowsePlanCallback
import com.evdelia.tvrecharge.recharge.TvRechargeCallBack
import com.evdelia.tvrecharge.recharge.TvRechargeDataSource
import com.evdelia.tvrecharge.recharge.TvRechargeFlowCallBack
import com.evdelia.tvrecharge.recharge.TvRechargeModule
import com.evdelia.tvrecharge.recharge.TvRechargeNavigator
import com.evdelia.tvrecharge.recharge.TvRechargeOperatorsCallback
import com.evdelia.tvrecharge.recharge.TvRechargeOperatorsValidatorCallback
import com.evdelia.tvrecharge.recharge.TvRechargeViewModel
import java.util.HashMap

class TvRechargeSDK {
    /**
     * The five callbacks are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getBillFeesFlowCallBack: TvRechargeCallBack
    lateinit var browsePlanFlowCallBack: TvRechargeBrowsePlanCallback
    lateinit var rechargeFlowCallBack: TvRechargeFlowCallBack
    lateinit var operatorsCallBack: TvRechargeOperatorsCallback
    lateinit var operatorsValidatorCallBack: TvRechargeOperatorsValidatorCallback
    /**
     * String settings start empty, not null.
     */
    var initiator: String = String()
    var initiatorGetFee: String = String()
    var currency: String = String()
    var bearerCode: String = String()
    var externalReferenceId: String = String()
    var remarks: String = String()
    var serviceFlowId: String = String()
    var appVersion: String = String()
    var osType: String = String()
    var userRole: String = String()
    var rechargePaymentExtraParam: HashMap<String, Any> = HashMap()
    var getFeeAdditionalParams: HashMap<String, Any> = HashMap()
    var browsePlanExtraParam: HashMap<String, Any> = HashMap()
    var operatorsExtraParam: HashMap<String, Any> = HashMap()
    var partnerAdditionalParams: HashMap<String, Any> = HashMap()
    var mfsTenantId: String = String()
    var receiverIdValue: String = String()
    var receiverIdType: String = String()
    var rechargeReceiverIdValue: String = String()
    var rechargeReceiverIdType: String = String()
    /**
     * This is the only string setting with a non-empty default.
     */
    var rechargeUserRole: String = "Customer"
    var pin: String = String()
    var serviceCode: String = String()
    var requestedServiceCode: String = String()
    var source: String = String()
    var isRechargeSelfFlow: Boolean = false
    var senderIdType: String = String()
    /**
     * Stays null until a caller assigns an instrument.
     */
    var paymentInstrument: OMSPaymentInstrument?= null

    /**
     * Cache behind getFetchBankListViewModel; it stays null until it is first requested or set.
     */
    private var bankListViewModel: TvRechargeViewModel? = null


    fun init() {
        TvRechargeModule.rechargeSDK = this

    }

    public fun getFetchBankListViewModel(): TvRechargeViewModel {
        if (bankListViewModel == null) {
            bankListViewModel =
                TvRechargeViewModel(TvRechargeDataSource(this), TvRechargeNavigator(this), this)

        }
        // The cast cannot fail here, because the field was filled just above whenever it was null.
        return bankListViewModel as TvRechargeViewModel
    }

    /**
     * Replaces the cache, so later getFetchBankListViewModel calls return this instance instead of
     * building one.
     */
    public fun setFetchBankListViewModel(fetchBankListViewModel: TvRechargeViewModel) {
        bankListViewModel = fetchBankListViewModel

    }


}

/*
 * Holds the settings, request parameters and callbacks for recharge flows in one instance. init()
 * stores this instance in RechargeModule.rechargeSDK. getFetchBankListViewModel() builds a
 * RechargeViewModel whose data source and navigator also receive this instance, so they can read
 * its fields. The fields should therefore be set before those flows run.
 */
package com.evdelia.recharge

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.recharge.recharge.RechargeBrowsePlanCallback
import com.evdelia.recharge.recharge.RechargeCallBack
import com.evdelia.recharge.recharge.RechargeDataSource
import com.evdelia.recharge.recharge.RechargeFlowCallBack
import com.evdelia.recharge.recharge.RechargeModule
import com.evdelia.recharge.recharge.RechargeNavigator
import com.evdelia.recharge.recharge.RechargeOperatorsCallback
import com.evdelia.recharge.recharge.RechargeViewModel

class RechargeSDK {

    /**
     * Each lateinit callback throws UninitializedPropertyAccessException if it is read before it
     * has been assigned.
     */
    lateinit var rechargeFlowCallBack: RechargeFlowCallBack
    lateinit var getBillFeesFlowCallBack: RechargeCallBack
    lateinit var operatorsCallBack: RechargeOperatorsCallback
    lateinit var browsePlanFlowCallBack: RechargeBrowsePlanCallback
    var isRechargeSelfFlow = false
    private var bankListViewModel: RechargeViewModel? = null
    var initiator = ""
    var initiatorGetFee = ""
    var currency = ""
    var bearerCode = ""
    var externalReferenceId = ""
    var remarks = ""
    var serviceFlowId = ""

    var appVersion = ""
    var osType = ""
    var userRole = ""

    var rechargePaymentExtraParam = HashMap<String, Any>()
    var getFeeAdditionalParams = HashMap<String, Any>()
    var browsePlanExtraParam = HashMap<String, Any>()
    var operatorsExtraParam = HashMap<String, Any>()

    var paymentInstrument: OMSPaymentInstrument? = null
    var partnerAdditionalParams = HashMap<String, Any>()
    var mfsTenantId = ""
    var receiverIdValue = ""
    var receiverIdType = ""

    var rechargeReceiverIdValue = ""
    var rechargeReceiverIdType = ""
    var rechargeUserRole = "Customer"

    var pin = ""
    var serviceCode = ""
    var requestedServiceCode = ""
    var senderIdType = ""
    var source = ""

    /**
     * Each call overwrites RechargeModule.rechargeSDK, so the instance that called init() most
     * recently is the one stored there.
     */
    fun init(){
        RechargeModule.rechargeSDK = this
    }

    /**
     * Creates the view model on the first call and caches it, so later calls return the same
     * object until it is replaced.
     */
    fun getFetchBankListViewModel(): RechargeViewModel {
        if (bankListViewModel == null) {
            bankListViewModel =
                RechargeViewModel(RechargeDataSource(this), RechargeNavigator(this), this)
        }
        return bankListViewModel!!
    }

    /**
     * Replaces the cached view model, so the next get returns this one instead of building a new
     * one.
     */
    fun setFetchBankListViewModel(fetchBankListViewModel: RechargeViewModel) {
        this.bankListViewModel = fetchBankListViewModel
    }
}

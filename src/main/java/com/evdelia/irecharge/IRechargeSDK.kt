/*
 * Holds the settings, request parameters and callbacks for a recharge flow, and lazily builds one
 * view model tied to this instance. Calling init publishes this object through
 * IRechargeModule.rechargeSDK, so it has to run before any code reads that module reference. The
 * data source, navigator and view model are each built from this same instance.
 */
package com.evdelia.irecharge

import com.evdelia.irecharge.recharge.IRechargeBrowsePlanCallback
import com.evdelia.irecharge.recharge.IRechargeCallBack
import com.evdelia.irecharge.recharge.IRechargeDataSource
import com.evdelia.irecharge.recharge.IRechargeFlowCallBack
import com.evdelia.irecharge.recharge.IRechargeModule
import com.evdelia.irecharge.recharge.IRechargeNavigator
import com.evdelia.irecharge.recharge.IRechargeOperatorsCallback
import com.evdelia.irecharge.recharge.IRechargeOperatorsValidatorCallback
import com.evdelia.irecharge.recharge.IRechargeViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import java.util.HashMap

class IRechargeSDK {

    /**
     * Backing field for fetchBankListViewModel; it stays null until the first read or an explicit
     * set.
     */
    private var bankListViewModel: IRechargeViewModel? = null
    /**
     * Reading any of these lateinit callbacks before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getBillFeesFlowCallBack: IRechargeCallBack
    lateinit var rechargeFlowCallBack: IRechargeFlowCallBack
    lateinit var  browsePlanFlowCallBack: IRechargeBrowsePlanCallback
    lateinit var operatorsCallBack: IRechargeOperatorsCallback
    lateinit var operatorsValidatorCallBack: IRechargeOperatorsValidatorCallback
    var isRechargeSelfFlow: Boolean = false
    var paymentInstrument: OMSPaymentInstrument? = null

    var initiator: String = ""
    var initiatorGetFee: String = ""
    var currency: String = ""
    var bearerCode: String = ""
    var externalReferenceId: String = ""
    var remarks: String = ""
    var serviceFlowId: String = ""
    var appVersion: String = ""
    var osType: String = ""
    var userRole: String = ""
    var rechargePaymentExtraParam: HashMap<String, Any> = hashMapOf()
    var getFeeAdditionalParams: HashMap<String, Any> = hashMapOf()
    var browsePlanExtraParam: HashMap<String, Any> = hashMapOf()
    var operatorsExtraParam: HashMap<String, Any> = hashMapOf()
    var partnerAdditionalParams: HashMap<String, Any> = hashMapOf()
    var mfsTenantId = ""
    var receiverIdValue = ""
    var receiverIdType = ""
    var rechargeReceiverIdValue = ""
    var rechargeReceiverIdType = ""
    /**
     * Defaults to "Customer", unlike most string fields here, which start empty.
     */
    var rechargeUserRole = "Customer"
    var pin: String = ""
    var serviceCode: String = ""
    var requestedServiceCode: String = ""
    var senderIdType: String = ""
    var source: String = ""
    fun init(){
        // Replaces any instance registered before, so the last call to init wins.
        IRechargeModule.rechargeSDK = this
    }

    var fetchBankListViewModel: IRechargeViewModel
        get() {
            // The model is built only on the first read and reused afterwards.
            if (bankListViewModel == null) {
                bankListViewModel =
                    IRechargeViewModel(
                        IRechargeDataSource(this),
                        IRechargeNavigator(this),
                        this
                    )

            }

            // The cast holds because the branch above fills a null field before this return.
            return bankListViewModel as IRechargeViewModel
        }
        set(fetchBankListViewModel) {
            // A model set here is returned by later reads instead of a newly built one.
            bankListViewModel = fetchBankListViewModel
        }
}

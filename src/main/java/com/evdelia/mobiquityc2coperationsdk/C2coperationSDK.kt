/*
 * Holds the settings, request fields and callbacks for two flows, a C2C operation screen and a
 * pending-transaction screen, in one mutable object. Each entry point stores this instance in a
 * static field of the matching module (C2coperationModule or PendingtransactionModule), and some
 * also start that flow's activity. The view model getters build a view model from this same
 * instance on first call and return that cached object afterwards. Fields are plain public vars,
 * so callers set them on the instance they register.
 */
package com.evdelia.mobiquityc2coperationsdk

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquityc2coperationsdk.c2coperation.C2coperationActivity
import com.evdelia.mobiquityc2coperationsdk.c2coperation.C2coperationDataSource
import com.evdelia.mobiquityc2coperationsdk.c2coperation.C2coperationFlowCallBack
import com.evdelia.mobiquityc2coperationsdk.c2coperation.C2coperationGetFeesFlowCallBack
import com.evdelia.mobiquityc2coperationsdk.c2coperation.C2coperationModule
import com.evdelia.mobiquityc2coperationsdk.c2coperation.C2coperationNavigator
import com.evdelia.mobiquityc2coperationsdk.c2coperation.C2coperationViewModel
import com.evdelia.mobiquityc2coperationsdk.pendingtransaction.PendingtransactionActivity
import com.evdelia.mobiquityc2coperationsdk.pendingtransaction.PendingtransactionApproveFlowCallBack
import com.evdelia.mobiquityc2coperationsdk.pendingtransaction.PendingtransactionDataSource
import com.evdelia.mobiquityc2coperationsdk.pendingtransaction.PendingtransactionModule
import com.evdelia.mobiquityc2coperationsdk.pendingtransaction.PendingtransactionRejectFlowCallBack
import com.evdelia.mobiquityc2coperationsdk.pendingtransaction.PendingtransactionViewModel
import com.evdelia.platformsdk.data.PlatformDataManager

import java.util.HashMap

class C2coperationSDK {
    var c2CoperationFlowCallBack: C2coperationFlowCallBack? = null
    var c2cGetFeesFlowCallBack: C2coperationGetFeesFlowCallBack? = null
    /**
     * Lateinit: reading either callback before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingtransactionRejectFlowCallBack: PendingtransactionRejectFlowCallBack
    lateinit var pendingtransactionApproveFlowCallBack: PendingtransactionApproveFlowCallBack

    var rejectMAFType: String = ""
    var pendingTransactionRejectExtraParams: HashMap<String, Any> = HashMap()
    var cancelserviceRequestId: String = ""

    var pendingTransactionApproveExtraParams: HashMap<String, Any> = HashMap()
    var approveMAFTpe: String = ""

    var bearerCode: String = ""
    var mafTenentId: String = ""
    var resumeserviceRequestId: String = ""
    var senderMobileNumber: String = ""
    var pin: String = ""
    var senderIdType: String = ""

    private var pendingTransactionViewModel: PendingtransactionViewModel? = null

    /**
     * Only startPendingTransactions applies these flags; init always uses FLAG_ACTIVITY_NEW_TASK
     * instead.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK


    /**
     * Registers the instance before starting the activity. NEW_TASK is required when the context
     * is not an Activity, such as an application context.
     */
    fun init(context: Context) {
        C2coperationModule.c2CoperationSDK = this
        val intent = Intent(context, C2coperationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    fun initWithoutLaunching() {
        C2coperationModule.c2CoperationSDK = this
    }


    /**
     * Registers the instance with PendingtransactionModule without starting any activity, the same
     * as initPendingTransaction.
     */
    fun initPendingTransactionWithoutLaunch() {
        PendingtransactionModule.c2coperationSDK = this
    }

    fun startPendingTransactions(context: Context) {
        PendingtransactionModule.c2coperationSDK = this
        val intent = Intent(context, PendingtransactionActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    /**
     * Created on the first call and reused afterwards, so every caller gets the same view model
     * and data source, both built with this instance.
     */
    fun getInverseC2CPendingTransactionViewModel(): PendingtransactionViewModel {
        if (pendingTransactionViewModel == null) {
            pendingTransactionViewModel = PendingtransactionViewModel(this, PendingtransactionDataSource(this))
        }
        return pendingTransactionViewModel as PendingtransactionViewModel
    }


    fun initPendingTransaction() {
        PendingtransactionModule.c2coperationSDK = this
    }

    private var c2CoperationViewModel: C2coperationViewModel? = null
    /**
     * Read once, when the instance is constructed; later changes to the platform user's language
     * are not picked up.
     */
    var language: String? = PlatformDataManager.getMoneyUserInfo().userLanguage
    var provider: String = ""
    var getFeesReceiverIDType: String = ""
    var getFeesReceiverProductId: String = ""
    var getFeesReceiverIdValue: String = ""
    /**
     * Defaults differ from the empty-string fields: the sender ID type starts as "mobileNumber",
     * and initiator below starts as "senderProxy".
     */
    var getFeesSenderIDType: String = "mobileNumber"
    var getFeesSenderProductId: String = ""
    var getFeesSenderIdValue: String = ""
    var currencyCode: String = ""
    var externalReferenceId: String = ""
    var initiator: String = "senderProxy"
    var getFeesSource: String = ""
    var remarks: String = ""
    var receiverUserId: String = ""
    var getFeesRequestedServiceCode: String = ""
    var getFeesServiceCode: String = ""
    var additionalParams: HashMap<String, Any> = HashMap()
    var getFeesAdditionalParams: HashMap<String, Any> = HashMap()


    /**
     * Cached like the pending-transaction view model: the first call builds the view model, data
     * source and navigator, and later calls return that same instance.
     */
    fun getC2CViewModel(): C2coperationViewModel {
        if (c2CoperationViewModel == null) {
            c2CoperationViewModel = C2coperationViewModel(this, C2coperationDataSource(this), C2coperationNavigator(this))
        }
        return c2CoperationViewModel as C2coperationViewModel
    }
}

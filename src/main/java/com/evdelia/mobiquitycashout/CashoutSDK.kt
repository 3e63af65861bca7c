/*
 * Holds the settings and callbacks for a cashout flow and a pending-transaction flow, and starts
 * the screen for either flow. A caller fills in the public fields and callbacks on one instance,
 * then calls init or startPendingTransactions. Each of those stores the instance in CashoutModule
 * or PendingtransactionModule before launching the activity, while initWithoutLaunching and
 * initPendingTransaction only store it. Both view models are built on their first get and reused
 * after that, and each receives this instance.
 */
package com.evdelia.mobiquitycashout

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquitycashout.cashout.CashoutActivity
import com.evdelia.mobiquitycashout.cashout.CashoutDataSource
import com.evdelia.mobiquitycashout.cashout.CashoutFlowCallBack
import com.evdelia.mobiquitycashout.cashout.CashoutModule
import com.evdelia.mobiquitycashout.cashout.CashoutNavigator
import com.evdelia.mobiquitycashout.cashout.CashoutViewModel
import com.evdelia.mobiquitycashout.pendingtransaction.PendingtransactionActivity
import com.evdelia.mobiquitycashout.pendingtransaction.PendingtransactionApproveFlowCallBack
import com.evdelia.mobiquitycashout.pendingtransaction.PendingtransactionDataSource
import com.evdelia.mobiquitycashout.pendingtransaction.PendingtransactionModule
import com.evdelia.mobiquitycashout.pendingtransaction.PendingtransactionRejectFlowCallBack
import com.evdelia.mobiquitycashout.pendingtransaction.PendingtransactionViewModel

class CashoutSDK {
    private var _cashoutViewModel: CashoutViewModel? = null
    /**
     * Getter and lazy initialiser of CashoutViewModel
     */
    fun getCashoutViewModel(): CashoutViewModel{

        // The view model is built only on the first call, and later calls return the same object,
        // so it is not rebuilt if fields change afterwards.
        if (_cashoutViewModel == null) {
            _cashoutViewModel = CashoutViewModel(this, CashoutDataSource(this), CashoutNavigator(this))
        }
        // This is non-null here because the branch above assigns it whenever it was null.
        return _cashoutViewModel!!
    }

    private var _cashoutPendingTransactionViewModel: PendingtransactionViewModel? = null

    fun getCashoutPendingTransactionViewModel(): PendingtransactionViewModel {
        if (_cashoutPendingTransactionViewModel == null) {
            // This follows the same lazy rule as the cashout view model, but no navigator is
            // passed.
            _cashoutPendingTransactionViewModel = PendingtransactionViewModel(this,
                PendingtransactionDataSource(this)
            )
        }
        return _cashoutPendingTransactionViewModel!!
    }

    /**
     * Initialiser for cashoutSDK.
     * Registers this instance with CashoutModule and launches CashoutActivity.
     */

    fun init(context: Context) {
        // A later call from another instance replaces the stored reference, because the module
        // holds a single one.
        CashoutModule.cashoutSDK = this
        context.startActivity(
            Intent(
                context,
                CashoutActivity::class.java
            )
        )
    }

    /**
     * This registers the instance just as init does, but it starts no activity.
     */
    fun initWithoutLaunching() {
        CashoutModule.cashoutSDK = this
    }
    fun startPendingTransactions(context: Context){
        PendingtransactionModule.cashoutrmaSDK = this
        val intent = Intent(context, PendingtransactionActivity::class.java)
        // setFlags replaces any flags already on the intent, and the default
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an Activity.
        intent.setFlags(activityFlags)
        context.startActivity(intent)
    }
    fun initPendingTransaction(){
        PendingtransactionModule.cashoutrmaSDK = this
    }

    /**
     * Reading any of these callbacks before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cashoutFlowCallBack : CashoutFlowCallBack
    lateinit var pendingtransactionApproveFlowCallBack : PendingtransactionApproveFlowCallBack
    lateinit var pendingtransactionRejectFlowCallBack : PendingtransactionRejectFlowCallBack
    var pendingTransactionRejectExtraParams: HashMap<String,Any> = HashMap()

    var cancelserviceRequestId : String=""

    var pendingTransactionApproveExtraParams : HashMap<String,Any> = HashMap()
    /**
     * Only startPendingTransactions reads this value, and init launches without any flags.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Each string setting defaults to empty, and nothing in this class checks it.
     */
    var type : String= ""
    var language1 : String= ""
    var shulkaLanguage : String= ""
    var bprovider : String= ""
    var language2 : String= ""
    var paymentInstrument : String= ""
    var payid2 : String= ""
    var rcvinstrument : String= ""
    var paymentType : String= ""
    var sndProvider : String= ""
    var provider2 : String= ""
    var sndinstrument : String= ""
    var provider : String= ""
    var rcvProvider : String= ""
    var payid : String= ""
    /**
     * Each instance creates its own mutable maps, so callers may fill them in place or replace
     * them.
     */
    var additionalParams : HashMap<String, Any> = HashMap()
    var senderMobileNumber : String=""
    var pin : String=""
    var senderIdType : String=""
    var resumeserviceRequestId : String=""
    var mafTenentId : String=""
    var bearerCode : String=""
    var approveMAFTpe : String=""
    var rejectMAFType:String=""

}

/*
 * Holds the host-supplied settings for an intra-wallet transfer and lazily builds the view model
 * that uses them. The host sets the public fields, calls init() to register this instance with
 * IntrawallettransferModule, then calls getViewModel(). That passes this same instance to a new
 * data source, navigator and view model, so all three read the shared settings.
 */
package com.evdelia.mobiquityintrawallettransfersdk

import android.content.Intent
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferDataSource
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferFlowCallBack
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferModule
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferNavigator
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferViewModel

import java.util.HashMap

class IntrawallettransferSDK {

    var intrawallettransferFlowCallBack: IntrawallettransferFlowCallBack? = null

    private var intrawallettransferViewModel: IntrawallettransferViewModel? = null

    /**
     * Starts as FLAG_ACTIVITY_NEW_TASK; callers may overwrite it with other Intent flags.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    var intrawalletTransferExtraParam: HashMap<String, Any> = HashMap()

    var getFeeAdditionalParams: HashMap<String, Any> = HashMap()

    /**
     * This and the following String settings start empty rather than null until the host assigns
     * them.
     */
    var intrawalletTransferCurrency : String = ""

    var intrawalletTransferTargetCurrency : String = ""

    var intrawalletTransferInitiator : String = ""

    var intrawalletTransferIdType : String = ""

    var intrawalletTransferProductId : String = ""

    var intrawalletTransferMPin : String = ""

    var intrawalletTransferTPin : String = ""

    var intrawalletTransferPin : String = ""

    var intrawalletTransferIdValue : String = ""

    var requestedServiceCode: String = ""

    var serviceCode: String = ""

    var getfeesServiceCode: String = ""

    var externalReferenceId: String = ""

    var transactionMode: String = ""

    var remarks: String = ""

    fun init() {
        // The module holds a single reference, so a later init() on another instance replaces this
        // one.
        IntrawallettransferModule.intrawallettransferSDK = this
    }

    fun getViewModel(): IntrawallettransferViewModel {
        // Built on the first call only; later calls return the cached instance.
        if (intrawallettransferViewModel == null) {
            intrawallettransferViewModel = IntrawallettransferViewModel(
                IntrawallettransferDataSource(this),
                IntrawallettransferNavigator(this),
                this
            )
        }
        return intrawallettransferViewModel!!
    }

    fun setViewModel(intrawallettransferViewModel: IntrawallettransferViewModel) {
        // Replaces the cached instance, so getViewModel() returns it instead of building a new
        // one.
        this.intrawallettransferViewModel = intrawallettransferViewModel
    }
}

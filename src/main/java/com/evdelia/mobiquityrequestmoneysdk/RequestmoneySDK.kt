/*
 * Holds the settings for a request-money flow, each with a default: activity launch flags, extra
 * parameters, sender and receiver id types and product ids, currency, service codes, initiator and
 * user role. It also holds an optional flow callback and a view model that is created lazily. init
 * registers this instance as RequestmoneyModule.requestmoneySDK and then starts
 * RequestmoneyActivity, while initWithoutLaunching only registers it. The same instance is handed
 * to the data source, the navigator and the view model, so they all work against this one object's
 * settings.
 */
package com.evdelia.mobiquityrequestmoneysdk

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyActivity
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyDataSource
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyFlowCallBack
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyModule
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyNavigator
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyViewModel

class RequestmoneySDK {

    /**
     * The NEW_TASK default lets init start the activity from a non-Activity context such as an
     * application context.
     */
    var requestMoneyActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var requestMoneyExtraParam: HashMap<String, Any> = HashMap()
    private var requestmoneyFlowCallBack: RequestmoneyFlowCallBack? = null
    var requestMoneyReceiverIdType = "mobileNumber"
    var requestMoneySenderIdType = "mobileNumber"
    var requestMoneyReceiverProductId = ""
    var requestMoneySenderProductId = ""
    var requestMoneyCurrency = ""
    var requestMoneyServiceCode = "P2P"
    var requestMoneyExternalReferenceId = "EXT12"
    var requestMoneyInitiator = "receiver"
    var requestMoneyRequestServiceCode = "GETFEES"
    var requestMoneyRequestUserRole: String = "Customer"





    private lateinit var requestmoneyViewModel: RequestmoneyViewModel

    fun getRequestMoneyViewModel(): RequestmoneyViewModel {
        if (!::requestmoneyViewModel.isInitialized)
            // Built on the first call only. Every later call returns the same view model, still
            // bound to this instance.
            requestmoneyViewModel = RequestmoneyViewModel(RequestmoneyDataSource(this),RequestmoneyNavigator(this), this)
        return requestmoneyViewModel
    }

    fun getRequestMoneyFlowCallBack(): RequestmoneyFlowCallBack? {
        return requestmoneyFlowCallBack
    }

    /**
     * The parameter is non-null, so this setter cannot clear an existing callback back to null.
     */
    fun setRequestMoneyFlowCallBack(requestmoneyFlowCallBack: RequestmoneyFlowCallBack) {
        this.requestmoneyFlowCallBack = requestmoneyFlowCallBack
    }

    fun init(context: Context) {
        // The instance is registered before the activity starts, so the activity's code can
        // already reach it through RequestmoneyModule.
        RequestmoneyModule.requestmoneySDK = this
        val intent = Intent(context, RequestmoneyActivity::class.java)
        // Flags are added to a new intent, so changing requestMoneyActivityFlags before calling
        // init replaces the NEW_TASK default.
        intent.addFlags(requestMoneyActivityFlags)
        context.startActivity(intent)
    }

    fun initWithoutLaunching(){
        RequestmoneyModule.requestmoneySDK = this
    }

    @JvmName("assignRequestMoneyCurrency") fun setRequestMoneyCurrency(value: String) { requestMoneyCurrency = value }
    @JvmName("assignRequestMoneyExternalReferenceId") fun setRequestMoneyExternalReferenceId(value: String) { requestMoneyExternalReferenceId = value }
    @JvmName("assignRequestMoneyInitiator") fun setRequestMoneyInitiator(value: String) { requestMoneyInitiator = value }
    @JvmName("assignRequestMoneyReceiverIdType") fun setRequestMoneyReceiverIdType(value: String) { requestMoneyReceiverIdType = value }
    @JvmName("assignRequestMoneyReceiverProductId") fun setRequestMoneyReceiverProductId(value: String) { requestMoneyReceiverProductId = value }
    @JvmName("assignRequestMoneyRequestServiceCode") fun setRequestMoneyRequestServiceCode(value: String) { requestMoneyRequestServiceCode = value }
    @JvmName("assignRequestMoneyRequestUserRole") fun setRequestMoneyRequestUserRole(value: String) { requestMoneyRequestUserRole = value }
    @JvmName("assignRequestMoneySenderIdType") fun setRequestMoneySenderIdType(value: String) { requestMoneySenderIdType = value }
    @JvmName("assignRequestMoneySenderProductId") fun setRequestMoneySenderProductId(value: String) { requestMoneySenderProductId = value }
    @JvmName("assignRequestMoneyServiceCode") fun setRequestMoneyServiceCode(value: String) { requestMoneyServiceCode = value }
}

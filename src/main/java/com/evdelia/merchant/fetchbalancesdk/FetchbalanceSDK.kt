/*
 * Singleton entry point for the fetch-balance flow. It registers itself with FetchbalanceModule
 * and can launch FetchbalanceActivity. It also holds the host's flow callback and one shared view
 * model. activityFlags is read when init runs, so it must be set before that call.
 */
package com.evdelia.merchant.fetchbalancesdk

import android.content.Context
import android.content.Intent
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.FetchbalanceActivity
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.FetchbalanceDataSource
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.FetchbalanceFlowCallBack
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.FetchbalanceModule
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.FetchbalanceNavigator
import com.evdelia.merchant.fetchbalancesdk.fetchbalance.FetchbalanceViewModel

object FetchbalanceSDK {

    private lateinit var fetchbalanceViewModel: FetchbalanceViewModel

    /**
     * Must be set through setFetchbalanceFlowCallback before getFetchbalanceFlowCallback is
     * called, since reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var flowCallback: FetchbalanceFlowCallBack

    var locale = "";
    var language = "";
    /**
     * NEW_TASK lets init start the activity from a non-Activity context, such as the application
     * context.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK;
    var fetchbalanceExtraParam:Map<String, String> = emptyMap()

    fun init(context: Context) {
        FetchbalanceModule.fetchbalanceSDK = this
        var intent = Intent(context, FetchbalanceActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initWithoutLaunching() {
        FetchbalanceModule.fetchbalanceSDK = this;
    }

    fun setFetchbalanceFlowCallback(flowCallback: FetchbalanceFlowCallBack) {
        FetchbalanceSDK.flowCallback = flowCallback
    }

    fun getFetchbalanceFlowCallback(): FetchbalanceFlowCallBack {
        return flowCallback
    }

    /**
     * Creates the view model with a new data source and navigator on first use. Later calls return
     * that same instance until setFetchbalanceViewModel replaces it.
     */
    fun getFetchbalanceViewModel(): FetchbalanceViewModel {
        if (!::fetchbalanceViewModel.isInitialized) {
            val dataSource = FetchbalanceDataSource(this);
            val navigator = FetchbalanceNavigator(this);
            fetchbalanceViewModel = FetchbalanceViewModel(this, dataSource, navigator)
        }
        return fetchbalanceViewModel;
    }

    fun setFetchbalanceViewModel(fetchbalanceViewModel: FetchbalanceViewModel) {
        FetchbalanceSDK.fetchbalanceViewModel = fetchbalanceViewModel;
    }
}

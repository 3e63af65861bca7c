/*
 * Entry point for the bank-list feature. It registers itself in GetBankListModule, optionally
 * launches GetBankListActivity, and holds the flow callback and a lazily built view model. One of
 * the init methods must run before any code reads GetBankListModule.getBankListSDK. The view model
 * it builds receives this same instance, as do its data source and navigator.
 */
package com.evdelia.mobiquity.getbanklistsdk

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListActivity
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListDataSource
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListFlowCallBack
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListModule
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListNavigator
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.GetBankListViewModel

class GetBankListSDK {

    /**
     * FLAG_ACTIVITY_NEW_TASK by default lets initBankList start the activity from a non-activity
     * context.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    private var getBankListFlowCallBack: GetBankListFlowCallBack? = null

    private var getBankListViewModel: GetBankListViewModel? = null

    var getBankListExtraParam: Map<String, String> = mapOf()

    fun initBankList(context: Context) {
        GetBankListModule.getBankListSDK = this
        val intent = Intent(context, GetBankListActivity::class.java)
        // Flags are read when the intent is built, so set activityFlags before calling
        // initBankList.
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    /**
     * initBankListWithoutLaunching() method only initializes the GetBankListSDK
     * but does not start GetBankList Screen (GetBankListActivity).
     */
    fun initBankListWithoutLaunching(){
        GetBankListModule.getBankListSDK = this
    }

    fun setBankListFlowCallBack(getBankListFlowCallBack: GetBankListFlowCallBack) {
        this.getBankListFlowCallBack = getBankListFlowCallBack
    }

    fun getBankListFlowCallBack(): GetBankListFlowCallBack? {
        return getBankListFlowCallBack
    }

    fun setBankListViewModel(getBankListViewModel: GetBankListViewModel) {
        this.getBankListViewModel = getBankListViewModel
    }

    // Creates the view model on first access
    fun getBankListViewModel(): GetBankListViewModel {
        // The model is built once and reused until setBankListViewModel replaces it.
        if (getBankListViewModel == null) {
            getBankListViewModel = GetBankListViewModel(
                this, GetBankListDataSource(this),
                GetBankListNavigator(this)
            )
        }
        return getBankListViewModel as GetBankListViewModel
    }
}

/*
 * Holds the settings of one instrument list request (user id, auth, filters, extra params,
 * callback) and starts the flow. initInstrumentList or initInstrumentListWithoutLaunching must run
 * first. Both register this instance in GetInstrumentListModule, and the fragment's view model and
 * data source read these fields from there when the request is made. initInstrumentList also
 * launches GetInstrumentListActivity.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListActivity
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListDataSource
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListFlowCallBack
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListModule
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListNavigator
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.GetInstrumentListViewModel
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.Auth
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.FilterItem

class GetInstrumentListSdk{

    var instrumentListFlowCallBack : GetInstrumentListFlowCallBack? = null

    /**
     * Added to the launch intent; NEW_TASK lets startActivity work from a non-Activity context,
     * such as an application context.
     */
    var activityFlags : Int = Intent.FLAG_ACTIVITY_NEW_TASK

    var userId : String = ""
    var filters : ArrayList<FilterItem> = ArrayList()
    var auth : Auth = Auth("","","")
    var getBankListExtraParam: Map<String, String> = mapOf()

    private var viewModel: GetInstrumentListViewModel? = null

    // Created lazily on first access
    var instrumentListViewModel: GetInstrumentListViewModel
        get() {
            // Built once with this instance; the fragment instead gets a fresh view model from
            // GetInstrumentListModule, not this cached one.
            if (viewModel == null) {
                viewModel = GetInstrumentListViewModel(this, GetInstrumentListDataSource(this), GetInstrumentListNavigator(this))
            }
            return viewModel!!
        }
        set(value) {
            viewModel = value
        }

    fun initInstrumentList(context: Context){
        GetInstrumentListModule.getInstrumentListSdk = this
        context.startActivity(Intent(context, GetInstrumentListActivity::class.java).addFlags(activityFlags))
    }

    fun initInstrumentListWithoutLaunching(){
        GetInstrumentListModule.getInstrumentListSdk = this
    }

}

/*
 * Holds the settings for two parallel flows, a general counters flow and a water counters flow,
 * and is the instance their modules reach back to. Each init method stores this object in its
 * module's SDK field, and only init and initWater also start the matching activity. Each view
 * model is created on first request, with a data source and navigator that both receive this
 * object, and is cached until a setter replaces it. Flow callbacks stay null until they are set.
 */
package com.evdelia.mobiquity.getcounterssdk

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersActivity
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersDataSource
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersFlowCallBack
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersModule
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersNavigator
import com.evdelia.mobiquity.getcounterssdk.getcounters.GetCountersViewModel
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersActivity
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersDataSource
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersFlowCallBack
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersModule
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersNavigator
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.GetWaterCountersViewModel

class GetCountersSDK {

    private var getCountersFlowCallBack: GetCountersFlowCallBack? = null
    private var countersViewModel: GetCountersViewModel? = null

    private var getWaterCountersFlowCallBack: GetWaterCountersFlowCallBack? = null
    private var waterCountersViewModel: GetWaterCountersViewModel? = null

    var serviceFlowId: String = ""

    var partnerName: String = ""

    /**
     * Both service types are var, so a caller may replace these defaults before a flow runs.
     */
    var SERVICE_TYPE: String = "NEA_GETC"

    var WATER_SERVICE_TYPE: String = "KHANEPANI_GETC"

    var waterPartnerName: String = ""

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity. The
     * value is read only when init or initWater builds the intent, so later changes affect only
     * later launches.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK

    var getCountersExtraParam: Map<String, String> = mapOf()

    fun init(context: Context) {
        // The assignment comes before startActivity, so the module already points at this instance
        // when the activity is launched.
        GetCountersModule.getCountersSDK = this
        val intent = Intent(context, GetCountersActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    fun initWithoutLaunching() {
        GetCountersModule.getCountersSDK = this
    }

    fun setGetCountersViewModel(getCountersViewModel: GetCountersViewModel) {
        this.countersViewModel = getCountersViewModel
    }

    fun getCountersViewModel(): GetCountersViewModel {
        if (countersViewModel == null) {
            // Example: the first call builds a view model and later calls return that same object;
            // after setGetCountersViewModel, the injected one is returned instead.
            countersViewModel = GetCountersViewModel(this, GetCountersDataSource(this), GetCountersNavigator(this))
        }
        return countersViewModel!!
    }

    fun setGetCountersFlowCallBack(getCountersFlowCallBack: GetCountersFlowCallBack) {
        this.getCountersFlowCallBack = getCountersFlowCallBack
    }

    fun getGetCountersFlowCallback(): GetCountersFlowCallBack? {
        return getCountersFlowCallBack
    }


    // For Water Module

    fun initWater(context: Context) {
        GetWaterCountersModule.getWaterCountersSDK = this
        val intent = Intent(context, GetWaterCountersActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    fun initWaterWithoutLaunching() {
        GetWaterCountersModule.getWaterCountersSDK = this
    }

    internal fun setWaterGetCountersViewModel(getWaterCountersViewModel: GetWaterCountersViewModel) {
        this.waterCountersViewModel = getWaterCountersViewModel
    }

    /**
     * Same lazy caching as getCountersViewModel, but internal to the module.
     */
    internal fun getWaterCountersViewModel(): GetWaterCountersViewModel {
        if (waterCountersViewModel == null) {
            waterCountersViewModel = GetWaterCountersViewModel(this, GetWaterCountersDataSource(this), GetWaterCountersNavigator(this))
        }
        return waterCountersViewModel!!
    }

    fun setWaterGetCountersFlowCallBack(getWaterCountersFlowCallBack: GetWaterCountersFlowCallBack) {
        this.getWaterCountersFlowCallBack = getWaterCountersFlowCallBack
    }

    fun getWaterGetCountersFlowCallback(): GetWaterCountersFlowCallBack? {
        return getWaterCountersFlowCallBack
    }

}

/*
 * Holds the settings for the pending electricity and water bill flows and starts those flows. Each
 * init method registers this instance on the matching module. The launching variants then start
 * that flow's activity with activityFlags, while the WithoutLaunching variants only register. Flow
 * callbacks and view models are stored per bill type. A view model is created lazily, with this
 * instance, a data source and a navigator all built from it, so they share one SDK object and its
 * settings.
 */
package com.evdelia.mobiquity.getpendingbillssdk

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsActivity
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsDataSource
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsFlowCallBack
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsModule
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsNavigator
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsViewModel
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsActivity
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsDataSource
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsFlowCallBack
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsModule
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsNavigator
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.GetPendingWaterBillsViewModel

class GetPendingBillsSDK() {
    private var getPendingElectricityBillsFlowCallBack: GetPendingElectricityBillsFlowCallBack? = null
    private var getPendingElectricityBillsViewModel: GetPendingElectricityBillsViewModel? = null
    private var getPendingWaterBillsFlowCallBack: GetPendingWaterBillsFlowCallBack? = null
    private var getPendingwaterBillsViewModel: GetPendingWaterBillsViewModel? = null
    var serviceFlowID: String = ""
    var partnerName: String = ""
    var msisdn: String = ""
    var userID: String = ""
    var scNO: String = ""
    var officeCode: String = ""

    /*Water Pending Bills */

    var consumerID: String = ""
    var customerCode: String = ""
    var counter: String = ""
    var waterpartnerName: String = ""
    /**
     * The default suits a non-Activity context, because Android requires FLAG_ACTIVITY_NEW_TASK to
     * start an activity from outside an Activity. Callers can replace the value before calling an
     * init method.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Both extra-parameter maps default to empty, so reading them before they are set gives no
     * entries rather than null.
     */
    var getPendingBillsExtraParam: Map<String, String> = emptyMap()
    var getPendingwaterBillsExtraParam: Map<String, String> = emptyMap()

    fun initElectricityPendingBills(context: Context){
        // The module is assigned before startActivity, so it already holds this instance when the
        // electricity activity is created.
        GetPendingElectricityBillsModule.getPendingBillsSDK = this
        val intent: Intent = Intent(context, GetPendingElectricityBillsActivity::class.java)
        // addFlags ORs activityFlags into the intent, so a value of 0 adds no flags.
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    fun initWaterPendingBills(context: Context){
        GetPendingWaterBillsModule.getPendingBillsSDK = this
        val intent: Intent = Intent(context, GetPendingWaterBillsActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    /**
     * Registers this instance on the water module without starting any activity.
     */
    fun initWaterPendingBillsWithoutLaunching() {
        GetPendingWaterBillsModule.getPendingBillsSDK = this }


    fun initElectricityPendingBillsWithoutLaunching() {
        GetPendingElectricityBillsModule.getPendingBillsSDK = this }


    /**
     * The stored callback stays null until this is called, and the getter below returns that null.
     */
    fun setPendingElectricityBillsFlowCallBack(getPendingElectricityBillsFlowCallBack: GetPendingElectricityBillsFlowCallBack) {
        this.getPendingElectricityBillsFlowCallBack = getPendingElectricityBillsFlowCallBack
    }

    fun getPendingElectricityBillsFlowCallBack(): GetPendingElectricityBillsFlowCallBack? =
        getPendingElectricityBillsFlowCallBack

    /**
     * An injected view model takes priority, because the lazy getter builds a new one only while
     * the field is null.
     */
    fun setGetPendingElectricityBillsViewModel(getPendingElectricityBillsViewModel: GetPendingElectricityBillsViewModel) {
        this.getPendingElectricityBillsViewModel = getPendingElectricityBillsViewModel
    }

    // Lazily creates the view model on first access
    fun getPendingElectricityBillsViewModel(): GetPendingElectricityBillsViewModel {
        if (getPendingElectricityBillsViewModel == null) {
            getPendingElectricityBillsViewModel = GetPendingElectricityBillsViewModel(
                this, GetPendingElectricityBillsDataSource(this),
                GetPendingElectricityBillsNavigator(this)
            )
        }
        // The cast only makes the nullable field non-null for the return, because the branch above
        // has just assigned it if it was empty.
        return getPendingElectricityBillsViewModel as GetPendingElectricityBillsViewModel

    }

    // Lazily creates the view model on first access
    fun getPendingwaterBillsViewModel(): GetPendingWaterBillsViewModel {
        // Later calls return the same water view model instance that was built on the first call.
        if (getPendingwaterBillsViewModel == null) {
            getPendingwaterBillsViewModel = GetPendingWaterBillsViewModel(
                this, GetPendingWaterBillsDataSource(this),
                GetPendingWaterBillsNavigator(this)
            )
        }
        return getPendingwaterBillsViewModel as GetPendingWaterBillsViewModel

    }

    fun setPendingWaterBillsFlowCallBack(getPendingWaterBillsFlowCallBack: GetPendingWaterBillsFlowCallBack) {
        this.getPendingWaterBillsFlowCallBack = getPendingWaterBillsFlowCallBack
    }

    /**
     * Returns null until setPendingWaterBillsFlowCallBack has been called.
     */
    fun getPendingWaterBillsFlowCallBack(): GetPendingWaterBillsFlowCallBack? =
        getPendingWaterBillsFlowCallBack

    fun setGetPendingWaterBillsViewModel(getPendingWaterBillsFlowCallBack: GetPendingWaterBillsFlowCallBack) {
        this.getPendingWaterBillsFlowCallBack = getPendingWaterBillsFlowCallBack
    }

}

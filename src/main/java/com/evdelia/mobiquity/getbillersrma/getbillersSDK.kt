package com.evdelia.mobiquity.getbillersrma

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersActivity
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersFlowCallBack
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersModule
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.GetelectricitybillersViewModel
import com.evdelia.mobiquity.getbillersrma.getlandlinebiller.GetLandlineBillersActivity
import com.evdelia.mobiquity.getbillersrma.getlandlinebiller.GetLandlineBillersModule
import com.evdelia.mobiquity.getbillersrma.getlandlinebiller.GetLandlinesBillersFlowCallBack
import com.evdelia.mobiquity.getbillersrma.getwaterbillers.GetWaterBillersActivity
import com.evdelia.mobiquity.getbillersrma.getwaterbillers.GetWaterBillersFlowCallBack
import com.evdelia.mobiquity.getbillersrma.getwaterbillers.GetWaterBillersModule

/**
 * One instance serves the electricity, water and landline flows. Each init variant stores it on
 * that flow's module object, where the flow later reads it.
 */
class getbillersSDK  {

    private lateinit var getBillersViewModel: GetelectricitybillersViewModel
    private var getbillersFlowCallback: GetelectricitybillersFlowCallBack? = null
    private var getlandlinebillersFlowCallback: GetLandlinesBillersFlowCallBack? = null
    private var getwaterbillersFlowCallback: GetWaterBillersFlowCallBack? = null

     var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * The electricity data source sends this map as its query parameters when each request is
     * made. Entries added later affect later requests, and an empty map adds none.
     */
    lateinit var getbillersExtraParam: HashMap<String, Any>

    /**
     * Filled at construction, so this lateinit field is always initialized before any access.
     */
    init {
        getbillersExtraParam = HashMap()
    }

    /**
     * SDK initialization function
     *
     * Sets this instance on GetelectricitybillersModule and launches
     * GetelectricitybillersActivity
     * @param context: Context used to launch the activity
     *
     */
    fun init(context: Context) {

        // This must run before the activity starts. The fragment builds its view model from this
        // module field, and reading it unset throws.
        GetelectricitybillersModule.getbillersSDK = this
        val intent = Intent(context, GetelectricitybillersActivity::class.java)
        // activityFlags is added to the intent; without the new-task flag, context must be an Activity here.
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }


    /**
     * SDK initialization function
     *
     * Only sets this instance on GetelectricitybillersModule, without launching an activity
     *
     */
    fun initWithoutLaunching() {
        // Use this when the host starts GetelectricitybillersActivity itself. It must still run
        // before that start.
        GetelectricitybillersModule.getbillersSDK = this
    }


    /**
     * SDK initialization function
     *
     * Sets this instance on GetWaterBillersModule and launches
     * GetWaterBillersActivity
     * @param context: Context used to launch the activity
     *
     */
    fun winit(context: Context) {
        // The same ordering applies as for the electricity flow: set the module first, then
        // launch.
        GetWaterBillersModule.getbillersSDK = this
        val intent =Intent(context, GetWaterBillersActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }


    /**
     * SDK initialization function
     *
     * Only sets this instance on GetWaterBillersModule, without launching an activity
     *
     */
    fun winitWithoutLaunching() {
        GetWaterBillersModule.getbillersSDK = this
    }


    /**
     * Getbillers flow callback
     *
     * Sets the callback GetelectricitybillersFlowCallBack variable with implementation
     * @param getbillersFlowCallback: Interface for GetelectricitybillersFlowCallBack events
     *
     */
    fun setLoginFlowCallback(getbillersFlowCallback: GetelectricitybillersFlowCallBack) {
        // The setLoginFlowCallback overloads are told apart by argument type. Each stores into its
        // own field, so setting one flow's callback leaves the others unchanged.
        this.getbillersFlowCallback = getbillersFlowCallback
    }

    /**
     * Getter for getbillersFlowCallback
     */
    fun getgetbillersFlowCallback(): GetelectricitybillersFlowCallBack? {
        // This stays null until the matching setLoginFlowCallback runs. Until then the navigator
        // drops events.
        return getbillersFlowCallback
    }

    /**
     * Getbillers flow callback
     *
     * Sets the callback GetWaterBillersFlowCallBack variable with implementation
     * @param getwaterbillersFlowCallback: Interface for GetWaterBillersFlowCallBack events
     *
     */
    fun setLoginFlowCallback(getwaterbillersFlowCallback: GetWaterBillersFlowCallBack) {
        this.getwaterbillersFlowCallback = getwaterbillersFlowCallback
    }

    /**
     * Getter for getwaterbillersFlowCallback
     */
    fun getwbillersFlowCallback(): GetWaterBillersFlowCallBack? {
        return getwaterbillersFlowCallback
    }

     fun landlineinit(context: Context) {
        // The module must hold this instance before the landline activity starts.
        GetLandlineBillersModule.getbillersSDK = this
        val intent = Intent(context, GetLandlineBillersActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }


    /**
     * SDK initialization function
     *
     * Only sets this instance on GetLandlineBillersModule, without launching an activity
     *
     */
     fun landlineinitWithoutLaunching() {
        GetLandlineBillersModule.getbillersSDK = this

    }

    /**
     * Getbillers flow callback
     *
     * Sets the callback GetLandlinesBillersFlowCallBack variable with implementation
     * @param getlandlinebillersFlowCallback: Interface for GetLandlinesBillersFlowCallBack events
     *
     */
    fun setLoginFlowCallback(getlandlinebillersFlowCallback: GetLandlinesBillersFlowCallBack) {
        this.getlandlinebillersFlowCallback = getlandlinebillersFlowCallback
    }

    /**
     * Getter for getlandlinebillersFlowCallback
     */
    fun getlandlinebillersFlowCallback(): GetLandlinesBillersFlowCallBack? {
        return getlandlinebillersFlowCallback
    }
}

/*
 * Serves as the entry point for two referral-code flows, get and validate. It launches each flow's
 * activity with activityFlags and registers itself in that module's static referralCodeSDK slot.
 * It also lazily builds one view model per flow, wired to a data source, a navigator and this
 * instance. The flow callbacks are lateinit, so each setter must run before its getter or the
 * getter throws UninitializedPropertyAccessException.
 */
package com.evdelia.mobiquityreferralcode

import android.content.Context
import android.content.Intent

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeActivity
import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeDataSource
import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeFlowCallBack
import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeModule
import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeNavigator
import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeViewModel
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeActivity
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeDataSource
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeFlowCallBack
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeModule
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeNavigator
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeViewModel

class ReferralcodeSDK {
    private var referralcodeViewModel: ReferralcodeViewModel? = null
    private var validatereferralcodeViewModel: ValidatereferralcodeViewModel? = null
    /**
     * The default FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity Context.
     * Assigning another value drops this flag unless the caller includes it.
     */
    var activityFlags : Int = Intent.FLAG_ACTIVITY_NEW_TASK
    private lateinit var referralcodeFlowCallBack: ReferralcodeFlowCallBack
    private lateinit var validatereferralcodeFlowCallBack: ValidatereferralcodeFlowCallBack
    /**
     * Public mutable maps for callers to fill; this class only holds them and never reads them.
     */
    var validateReferralcodeExtraParam: HashMap<String, Any?> = HashMap()
    var getReferralCodeExtraParam : HashMap<String, Any?> = HashMap()
    var workspaceId : String? = null

    init {
        // The workspace id is copied once at construction, so later changes in CoreSDK are not
        // seen unless the field is reassigned.
        workspaceId = CoreSDK.getInstance().workspaceId
    }

    /**
     * Initialize the Validate Referral Code module
    */
    fun initValidateReferralCode(context: Context) {
        val intent = Intent(context, ValidatereferralcodeActivity::class.java)
        // Assigning flags replaces any flags already on the intent instead of adding to them.
        intent.flags = activityFlags
        context.startActivity(intent)
    }
    fun initReferralCodeModule() {
        // Each call overwrites the module's static reference, so the most recently registered SDK
        // instance is the one the module sees.
        ValidatereferralcodeModule.referralCodeSDK = this
    }
    /**
     * Initialize the Get Referral Code Module
     */
    fun initReferralCode(context: Context) {
        val intent = Intent(context, ReferralcodeActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }
    fun initGetReferralCodeModule() {
        ReferralcodeModule.referralCodeSDK = this
    }
    val validateReferralCodeViewModel: ValidatereferralcodeViewModel
        get() {
            // The view model is built on first access and cached, so later reads return the same
            // instance bound to this SDK.
            if (validatereferralcodeViewModel == null) {
                validatereferralcodeViewModel =
                    ValidatereferralcodeViewModel(ValidatereferralcodeDataSource(this), ValidatereferralcodeNavigator(this), this)
            }
            // The cast cannot fail, because the field was assigned just above whenever it was
            // null.
            return validatereferralcodeViewModel as ValidatereferralcodeViewModel
        }
    fun getValidateReferralCodeFlowCallBack(): ValidatereferralcodeFlowCallBack {
        return validatereferralcodeFlowCallBack
    }
    fun setValidateReferralCodeFlowCallBack(validatereferralcodeFlowCallBack: ValidatereferralcodeFlowCallBack) {
        this.validatereferralcodeFlowCallBack = validatereferralcodeFlowCallBack
    }
    val referralCodeViewModel: ReferralcodeViewModel
        get() {
            // This follows the same build-once caching as the validate view model, giving one view
            // model per SDK instance.
            if (referralcodeViewModel == null) {
                referralcodeViewModel =
                    ReferralcodeViewModel(ReferralcodeDataSource(this), ReferralcodeNavigator(this), this)
            }
            return referralcodeViewModel as ReferralcodeViewModel
        }
    fun getReferralCodeFlowCallBack(): ReferralcodeFlowCallBack {
        return referralcodeFlowCallBack
    }
    fun setReferralCodeFlowCallBack(referralcodeFlowCallBack: ReferralcodeFlowCallBack) {
        this.referralcodeFlowCallBack = referralcodeFlowCallBack
    }
}

/*
 * Holds the request values for three flows (register account, verify account and resend OTP) and
 * starts each flow's screen. Each init method stores this instance in the matching module's
 * getRvoSDK slot, and the WithoutLaunching variants only do that, leaving the host to start the
 * screen. Each flow's view model is built lazily on first request, with a data source and a
 * navigator that both receive this same instance. The setters can replace a view model or callback
 * at any time. Because the module keeps a reference to this object, fields set after an init call
 * are still seen through it.
 */
package com.evdelia.mobiquity.registerverifyaccount

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountActivity
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountDataSource
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountFlowCallBack
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountModule
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountNavigator
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.GetRegisterAccountViewModel
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpActivity
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpDataSource
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpFlowCallBack
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpModule
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpNavigator
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpViewModel
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountActivity
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountDataSource
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountFlowCallBack
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountModule
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountNavigator
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountViewModel

class GetRVOSDK {
    /**
     * All request values are plain strings that default to empty; this class neither checks nor
     * converts them, so otpLength, for example, stays text.
     */
    var serviceFlowId: String = ""
    var partnerName: String = ""
    var SERVICE_TYPE: String = ""
    var accountNumber: String = ""
    var accountName: String = ""
    var mobileNumber: String = ""
    var bankCode: String = ""
    var dateOfBirth: String = ""
    var otpLength: String = ""
    var message: String = ""
    var verifyOtpCode: String = ""
    var verifyLinkId: String = ""
    var verifyTransactionId: String = ""
    var verifyServiceFlowId: String = ""
    /**
     * The resend-OTP values are kept in their own fields, so setting them does not change the
     * verify-account values with similar names.
     */
    var resendOtpServiceFlowId: String = ""
    var resendOtpLength: String = ""
    var resendOtpLinkId:String = ""
    var resendOtpTransactionId:String = ""
    var resendOtpMessage: String = ""
    // Defaults to Intent.FLAG_ACTIVITY_NEW_TASK
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Each cached view model and callback is null until its setter runs or, for view models, until
     * the first get call builds one.
     */
    private var registerAccountViewModel: GetRegisterAccountViewModel? = null
    private var getRegisterAccountFlowCallBack: GetRegisterAccountFlowCallBack? = null
    private var getVerifyAccountViewModel: GetVerifyAccountViewModel? = null
    private var getVerifyAccountFlowCallBack: GetVerifyAccountFlowCallBack? = null
    private var getResendOtpViewModel: GetResendOtpViewModel? = null
    private var getResendOtpFlowCallBack: GetResendOtpFlowCallBack? = null
    /**
     * Starts as an empty map; this class only stores it.
     */
    var getRVOExtraParam:Map<String, String> = emptyMap()




    /**
     * Overwrites any instance already held by the register module, so the most recent SDK object
     * wins. The intent is new, so its flags are exactly activityFlags; the default
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start it.
     */
    fun initRegisterAccount(context: Context) {
        GetRegisterAccountModule.getRvoSDK = this
        val intent = Intent(context,GetRegisterAccountActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    /**
     * Registers this instance without starting an activity.
     */
    fun initRegisterAccountWithoutLaunching() {
        GetRegisterAccountModule.getRvoSDK = this
    }

    fun setGetRegisterAccountViewModel(getRegisterAccountViewModel: GetRegisterAccountViewModel) {
        this.registerAccountViewModel = getRegisterAccountViewModel
    }

    fun setGetRegisterAccountFlowCallBack(getRegisterAccountFlowCallBack: GetRegisterAccountFlowCallBack) {
        this.getRegisterAccountFlowCallBack = getRegisterAccountFlowCallBack
    }

    /**
     * The first call builds the view model and every later call returns that same object, unless
     * the setter has already put one in place, in which case nothing is built.
     */
    fun getRegisterAccountViewModel():GetRegisterAccountViewModel {
        if (registerAccountViewModel == null) {
            val registerAccountDatsource = GetRegisterAccountDataSource(this)
            val navigator = GetRegisterAccountNavigator(this)
            registerAccountViewModel = GetRegisterAccountViewModel(this,registerAccountDatsource,navigator)
        }
        // The branch above has just filled the field if it was null, so the non-null assertion
        // holds here.
        return registerAccountViewModel!!
    }

    /**
     * Writes the same field as setGetRegisterAccountFlowCallBack, so whichever of the two setters
     * runs last decides the callback.
     */
    fun setGetRegisterFlowCallBack(getRegisterFlowCallBack: GetRegisterAccountFlowCallBack) {
        this.getRegisterAccountFlowCallBack = getRegisterFlowCallBack
    }

    /**
     * Returns null if no register callback has been set.
     */
    fun getGetRegisterFlowCallback(): GetRegisterAccountFlowCallBack? {
        return getRegisterAccountFlowCallBack
    }

    /**
     * Same pattern as initRegisterAccount, but it registers this instance with the verify module
     * and opens the verify screen.
     */
    fun initVerifyAccount(context: Context) {
        GetVerifyAccountModule.getRvoSDK = this
        val intent = Intent(context,GetVerifyAccountActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    /**
     * Registers this instance with the verify module only.
     */
    fun initVerifyAccountWithoutLaunching() {
        GetVerifyAccountModule.getRvoSDK = this
    }

    fun setGetVerifyAccountViewModel(getVerifyAccountViewModel: GetVerifyAccountViewModel) {
        this.getVerifyAccountViewModel = getVerifyAccountViewModel
    }

    /**
     * Lazily builds the verify view model in the same way as the register one, so repeated calls
     * share a single instance.
     */
    fun getVerifyAccountViewModel():GetVerifyAccountViewModel {
        if (getVerifyAccountViewModel == null) {
            val verifyAccountDatsource = GetVerifyAccountDataSource(this)
            val verifyAccountNavigator = GetVerifyAccountNavigator(this)
            getVerifyAccountViewModel = GetVerifyAccountViewModel(this,verifyAccountDatsource,verifyAccountNavigator)
        }
        return getVerifyAccountViewModel!!
    }

    fun setGetVerifyFlowCallBack(getVerifyFlowCallBack: GetVerifyAccountFlowCallBack) {
        this.getVerifyAccountFlowCallBack = getVerifyFlowCallBack
    }

    /**
     * Returns null until setGetVerifyFlowCallBack has run.
     */
    fun getGetVerifyFlowCallback(): GetVerifyAccountFlowCallBack? {
        return getVerifyAccountFlowCallBack
    }

    /**
     * Registers this instance with the resend-OTP module and opens its screen using activityFlags.
     */
    fun initResendOtpAccount(context: Context) {
        GetResendOtpModule.getRvoSDK = this
        val intent = Intent(context,GetResendOtpActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    /**
     * Registers this instance with the resend-OTP module only.
     */
    fun initResendOtpWithoutLaunching() {
        GetResendOtpModule.getRvoSDK = this
    }

    fun setGetResendOtpViewModel(getResendOtpViewModel: GetResendOtpViewModel) {
        this.getResendOtpViewModel = getResendOtpViewModel
    }

    /**
     * Builds the resend-OTP view model once and then reuses it; a value passed to
     * setGetResendOtpViewModel takes its place.
     */
    fun getResendOtpViewModel():GetResendOtpViewModel {
        if (getResendOtpViewModel == null) {
            val resendOtpDatsource = GetResendOtpDataSource(this)
            val resendOtpNavigator = GetResendOtpNavigator(this)
            getResendOtpViewModel = GetResendOtpViewModel(this,resendOtpDatsource,resendOtpNavigator)
        }
        return getResendOtpViewModel!!
    }

    fun setResendOtpFlowCallBack(getResendOtpFlowCallBack: GetResendOtpFlowCallBack) {
        this.getResendOtpFlowCallBack = getResendOtpFlowCallBack
    }

    /**
     * Returns null if no resend callback has been set.
     */
    fun getResendOtpFlowCallback(): GetResendOtpFlowCallBack? {
        return getResendOtpFlowCallBack
    }



}

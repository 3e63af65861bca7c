/*
 * Holds the inputs for a change-device request (msisdn, pin, otp, provider, payId and extra
 * parameters) and registers itself in ChangeDeviceModule, where the screen's view model and data
 * source read them. Callers set the fields first, then call initValidateOTP to open
 * ChangeDeviceActivity, or initWithoutLaunching to register only. Registration must come before
 * ChangeDeviceFragment is created, because ChangeDeviceModule.validateOTPSDK is lateinit and
 * reading it unset throws.
 */
package com.evdelia.merchant.changedevicesdk

import android.content.Context
import android.content.Intent

import com.evdelia.merchant.changedevicesdk.changedevice.ChangeDeviceActivity
import com.evdelia.merchant.changedevicesdk.changedevice.ChangeDeviceDataSource
import com.evdelia.merchant.changedevicesdk.changedevice.ChangeDeviceFlowCallBack
import com.evdelia.merchant.changedevicesdk.changedevice.ChangeDeviceModule
import com.evdelia.merchant.changedevicesdk.changedevice.ChangeDeviceNavigator
import com.evdelia.merchant.changedevicesdk.changedevice.ChangeDeviceViewModel

class ChangeDeviceSDK {


    var msisdn: String = ""
    var pin: String = ""
    var otp: String = ""
    var provider: String = "101"
    var payId: String = "12"
    /**
     * The default allows startActivity from a non-Activity context. These flags are ORed into the
     * intent, so they add to its flags rather than replace them.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    private var changeDeviceFlowCallback: ChangeDeviceFlowCallBack? = null
    /**
     * ChangeDeviceDataSource copies each entry into the request as an additional parameter. An
     * empty map adds nothing.
     */
    var changeDeviceExtraParam = mapOf<String,String>()

    // registers this SDK instance and launches the change device screen
    fun initValidateOTP(context: Context) {
        // This overwrites any instance registered earlier, because the module holds one SDK at a
        // time.
        ChangeDeviceModule.validateOTPSDK = this
        val intent = Intent(context, ChangeDeviceActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    fun initWithoutLaunching() {
        ChangeDeviceModule.validateOTPSDK = this
    }

    private var changeDeviceViewModelField: ChangeDeviceViewModel? = null
    /**
     * The view model is built on first read from this SDK, a new data source and a new navigator,
     * then cached. It is a separate instance from the one ChangeDeviceModule builds for the
     * fragment.
     */
    var changeDeviceViewModel: ChangeDeviceViewModel
        get() {
            if (changeDeviceViewModelField == null) {
                changeDeviceViewModelField = ChangeDeviceViewModel(
                    this,
                    ChangeDeviceDataSource(this),
                    ChangeDeviceNavigator(this)
                )
            }
            return changeDeviceViewModelField!!
        }
        set(value) {
            changeDeviceViewModelField = value
        }

    fun setChangeDeviceFlowCallback(changeDeviceFlowCallback: ChangeDeviceFlowCallBack) {
        this.changeDeviceFlowCallback = changeDeviceFlowCallback
    }

    /**
     * This returns null until setChangeDeviceFlowCallback has been called.
     */
    fun getChangeDeviceFlowCallback(): ChangeDeviceFlowCallBack? {
        return changeDeviceFlowCallback
    }
}

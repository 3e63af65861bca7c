/*
 * Holds the caller's OTP inputs (number, OTP, user type, provider, request type, API type, extra
 * parameters) and opens either the generate or the validate OTP screen. Each launch method first
 * stores this instance in its module's field and then starts the activity, while
 * initWithoutLaunching stores it in both modules and starts nothing. View models are built lazily
 * on first read, each given a data source and navigator built from this same instance. Flow
 * callbacks are kept here until a caller sets them, and their getters return null before that.
 */
package com.evdelia.merchant.generateotpsdk

import android.content.Context
import android.content.Intent

import com.evdelia.merchant.generateotpsdk.generateotp.GenerateOTPActivity
import com.evdelia.merchant.generateotpsdk.generateotp.GenerateOTPDataSource
import com.evdelia.merchant.generateotpsdk.generateotp.GenerateOTPFlowCallBack
import com.evdelia.merchant.generateotpsdk.generateotp.GenerateOTPModule
import com.evdelia.merchant.generateotpsdk.generateotp.GenerateOTPNavigator
import com.evdelia.merchant.generateotpsdk.generateotp.GenerateOTPViewModel
import com.evdelia.merchant.generateotpsdk.validateotp.ValidateOTPActivity
import com.evdelia.merchant.generateotpsdk.validateotp.ValidateOTPDataSource
import com.evdelia.merchant.generateotpsdk.validateotp.ValidateOTPFlowCallBack
import com.evdelia.merchant.generateotpsdk.validateotp.ValidateOTPModule
import com.evdelia.merchant.generateotpsdk.validateotp.ValidateOTPNavigator
import com.evdelia.merchant.generateotpsdk.validateotp.ValidateOTPViewModel

class GenerateOTPSDK {

    var msisdn = ""
    var otp = ""
    var userType: String = ""
    var provider: String = ""
    var srvReqType: String = ""
    /**
     * Defaults to "GENERAL" unless the caller assigns another API type before launching.
     */
    var API_TYPE = "GENERAL"
    /**
     * NEW_TASK is set by default because Android requires it when an activity is started from a
     * non-activity context such as the application context; these flags are added to every launch
     * intent.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Both extra-parameter maps start empty and allow null values per key.
     */
    var generateOTPExtraParam = mapOf<String, String?>()
    var validateOTPExtraParam = mapOf<String, String?>()

    private var generateOtpViewModel: GenerateOTPViewModel? = null
    private var validateOtpViewModel: ValidateOTPViewModel? = null
    private var generateOtpFlowCallback: GenerateOTPFlowCallBack? = null
    private var validateOtpFlowCallback: ValidateOTPFlowCallBack? = null

    /**
     * The module field is assigned before startActivity, so it already points at this instance
     * when the launch is issued.
     */
    fun initGenerateOTP(context: Context) {
        GenerateOTPModule.generateOTPSDK = this
        context.startActivity(Intent(context, GenerateOTPActivity::class.java).addFlags(activityFlags))
    }

    fun initValidateOTP(context: Context) {
        ValidateOTPModule.validateOTPSDK = this
        context.startActivity(Intent(context, ValidateOTPActivity::class.java).addFlags(activityFlags))
    }

    /**
     * this method registers this SDK with both the GenerateOTP and ValidateOTP modules
     * without launching any activity.
     */
    fun initWithoutLaunching() {
        GenerateOTPModule.generateOTPSDK = this
        ValidateOTPModule.validateOTPSDK = this
    }

    /**
     * The first read builds the view model and caches it, and later reads return the cached one;
     * assigning a view model replaces the cache, so every later read returns the assigned object.
     */
    var generateOTPViewModel: GenerateOTPViewModel
        get() {
            if (generateOtpViewModel == null) {
                generateOtpViewModel = GenerateOTPViewModel(
                    this, GenerateOTPDataSource(this),
                    GenerateOTPNavigator(this)
                )
            }
            return generateOtpViewModel as GenerateOTPViewModel
        }
        set(generateOtpViewModel) {
            this.generateOtpViewModel = generateOtpViewModel
        }

    fun setGenerateOTPFlowCallback(generateOtpFlowCallback: GenerateOTPFlowCallBack) {
        this.generateOtpFlowCallback = generateOtpFlowCallback
    }

    /**
     * Returns null if setGenerateOTPFlowCallback has not been called.
     */
    fun getGenerateOTPFlowCallback(): GenerateOTPFlowCallBack? = generateOtpFlowCallback

    /**
     * Same lazy build-and-cache pattern as generateOTPViewModel, wired with the validate data
     * source and navigator.
     */
    var validateOTPViewModel: ValidateOTPViewModel
        get() {
            if (validateOtpViewModel == null) {
                validateOtpViewModel = ValidateOTPViewModel(
                    this, ValidateOTPDataSource(this),
                    ValidateOTPNavigator(this)
                )
            }
            return validateOtpViewModel as ValidateOTPViewModel
        }
        set(validateOtpViewModel) {
            this.validateOtpViewModel = validateOtpViewModel
        }

    fun setValidateOTPFlowCallback(validateOtpFlowCallback: ValidateOTPFlowCallBack) {
        this.validateOtpFlowCallback = validateOtpFlowCallback
    }

    /**
     * Returns null if setValidateOTPFlowCallback has not been called.
     */
    fun getValidateOTPFlowCallback(): ValidateOTPFlowCallBack? = validateOtpFlowCallback
}

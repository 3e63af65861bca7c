/*
 * Holds OTP settings in one shared singleton and configures a single OTP SDK instance. The
 * `init()` method calls `initWithoutLaunch()` on the SDK and copies `otpLength` into it. It then
 * registers generate, verify and resend flow callbacks whose handlers are all empty. The
 * `startVerifyOtp()` method opens the verification screen. Because all fields are mutable
 * object-level state, values such as `otpLength` must be set before `init()` runs to take effect
 * in the SDK.
 */
package com.evdelia.otpfmacore

import android.content.Context
import android.content.Intent

import com.evdelia.otpfmacore.verifyotpfma.VerifyotpfmaActivity
import com.evdelia.otpfmacore.verifyotpfma.VerifyotpfmaViewCallback
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.generateotprma.GenerateotprmaFlowCallBack
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse
import com.evdelia.otprmacore.resendotprma.ResendotprmaFlowCallBack
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaFlowCallBack
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse

/**
 *  This class will be responsible to navigate from one screen to another
 * inside the application
 */
object OtpfmacoreRouter {

    /**
     * The one SDK instance that `init()` and all three `initiate*` methods configure, so every
     * callback lands on the same object.
     */
    val otprmsdk = OtprmacoreSDK()
    var isFirstTimeLogin: Boolean = false
    var isChannelUser: Boolean = false

    var otpAttemptMaxCount = 4

    var otpTimer:Long = 0

    var userIdentifier: String = ""
    var headingString: String = ""
    var otpTitleStringId: String = ""
    var provider: String = "101"
    var payId:String = "12"
    var serviceRequestId: String = ""
    var userType: String = "CHANNEL"
    var srvReqType: String = "CUSTREG"
    /**
     * Nothing in this object assigns this, so reading it before outside code sets it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var verifyOtpViewCallBack : VerifyotpfmaViewCallback
    /**
     * Read only when `init()` runs. Changing it afterwards does not update
     * `otprmsdk.otpMaxLength`.
     */
    var otpLength: Int = 4

    /**
     * `FLAG_ACTIVITY_NEW_TASK` lets `startVerifyOtp` launch from a non-Activity context, such as
     * an application context.
     */
    var verifyUserctivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Order matters: the SDK is initialised first, then given the maximum length, then the
     * callbacks are registered. Each call creates and registers new callback objects.
     */
    fun init() {
        otprmsdk.initWithoutLaunch()
        otprmsdk.otpMaxLength = otpLength
        initiateGenerateOtp()
        initiateVerifyOtp()
        initiateResendOtp()
    }

    /**
     * Assigning `intent.flags` sets the whole flag value to `verifyUserctivityFlags` rather than
     * adding to it.
     */
    fun startVerifyOtp(context:Context) {
        val intent = Intent(context, VerifyotpfmaActivity::class.java)
        intent.flags = verifyUserctivityFlags
        context.startActivity(intent)
    }

    /**
     * Register a no-op flow callback for generate OTP
     */
    fun initiateGenerateOtp() {

        // Success, failure and throwable results all reach empty handlers, so this object takes no
        // action on any generate outcome.
        val flowCallback = object : GenerateotprmaFlowCallBack {
            override fun onGenerateotprmaSuccess(userinfoResponse: GenerateotprmaResponse) {
            }

            override fun onGenerateotprmaFailed(userinfoResponse: GenerateotprmaResponse) {
            }

            override fun onGenerateotprmaThrowable(error: Throwable) {
            }
        }
        otprmsdk.setGenerateotprmaFlowCallback(flowCallback)
    }

    /**
     * Register a no-op flow callback for verify OTP
     */
    fun initiateVerifyOtp() {

        val flowCallback = object : VerifyotprmaFlowCallBack {
            override fun onVerifyotprmaSuccess(verifyotprmaResponse: VerifyotprmaResponse) {
            }

            override fun onVerifyotprmaFailed(verifyotprmaResponse: VerifyotprmaResponse) {
            }

            override fun onVerifyotprmaThrowable(error: Throwable) {
            }
        }
        otprmsdk.setVerifyotprmaFlowCallback(flowCallback)
    }

    /**
     * Register a no-op flow callback for resend OTP
     */
    fun initiateResendOtp() {

        val flowCallback = object : ResendotprmaFlowCallBack {
            override fun onResendotprmaSuccess(resendotprmaResponse: ResendotprmaResponse) {
            }

            override fun onResendotprmaFailed(resendotprmaResponse: ResendotprmaResponse) {
            }

            override fun onResendotprmaThrowable(error: Throwable) {
            }
        }
        otprmsdk.setResendotprmaFlowCallback(flowCallback)
    }
}

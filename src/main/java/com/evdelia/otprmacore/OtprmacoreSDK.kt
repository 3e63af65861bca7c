/*
 * Holds the settings and shared state for the generate, resend and verify OTP flows: request
 * parameters, activity start flags, extra-parameter maps and flow callbacks. The init block copies
 * the mobile number from the platform user info and gives the other request fields their defaults.
 * initWithoutLaunch puts this instance into the static fields of four modules. Each view model
 * getter builds its view model lazily, from this SDK and a data source made from it, and returns
 * that same object on later calls. The start methods launch each activity with its own flag value.
 */
package com.evdelia.otprmacore

import android.content.Context
import android.content.Intent

import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.generateotpnew.GenerateotpnewFlowCallBack
import com.evdelia.otprmacore.generateotpnew.GenerateotpnewModule
import com.evdelia.otprmacore.generateotprma.GenerateotprmaActivity
import com.evdelia.otprmacore.generateotprma.GenerateotprmaDataSource
import com.evdelia.otprmacore.generateotprma.GenerateotprmaFlowCallBack
import com.evdelia.otprmacore.generateotprma.GenerateotprmaModule
import com.evdelia.otprmacore.generateotprma.GenerateotprmaViewModel
import com.evdelia.otprmacore.resendotprma.ResendotprmaActivity
import com.evdelia.otprmacore.resendotprma.ResendotprmaDataSource
import com.evdelia.otprmacore.resendotprma.ResendotprmaFlowCallBack
import com.evdelia.otprmacore.resendotprma.ResendotprmaModule
import com.evdelia.otprmacore.resendotprma.ResendotprmaViewModel
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaActivity
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaDataSource
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaFlowCallBack
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaModule
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo

class OtprmacoreSDK {

    /**
     * Flags for activity start
     */
    var verifyotpactivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Like the verify flag, this defaults to FLAG_ACTIVITY_NEW_TASK, which lets the start method
     * be called with a non-activity Context. Callers may overwrite it before starting.
     */
    var generateotpactivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var resendotpactivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK

    //Callback for events
    private lateinit var verifyotpFlowCallback: VerifyotprmaFlowCallBack
    private lateinit var generateotpFlowCallback: GenerateotprmaFlowCallBack
    private lateinit var resendotprmaFlowCallBack: ResendotprmaFlowCallBack

    /**
     * Public and lateinit with no setter here; reading it before some caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var generateotpnewFlowCallBack: GenerateotpnewFlowCallBack

    var generateOtpThroughEmail = false

    //Context parameter for events
    var generateotprmacoreExtraParam: HashMap<String, Any> = HashMap()
    var verifyotprmacoreExtraParam: HashMap<String, Any> = HashMap()
    var resendotprmacoreExtraParam: HashMap<String, Any> = HashMap()

    //User type if subscriber or agent/merchant/CSR
    var userType: String = "SUBSCRIBER"

    //User identifier like MobileNo, Email, AccountNo etc
    var identificationNo: String

    //ServiceType like REGISTRATION, PINCHANGE etc
    var serviceType: String = "CUSTREG"

    //ServiceCode asper OMV service code
    var serviceCode: String

    /**
     * This has no initializer, so the init block must assign it, as it does for every non-null
     * property declared without one; here it starts as an empty string.
     */
    var amount: String

    //MobileNo for identification
    var mobileNumber: String? = null

    //Receiver msisdn to whom OTP is going to or which subscriber
    var receiverMsisdn: String

    //maxLength of the OTP string
    var otpMaxLength: Int = OtprmacoreEndpointConstants.OTP_MAXLENGTH

    var isdeviceBinding: Boolean = false

    var resumeServiceRequestId: String

    //Initiator of the OTP request
    var initiator: String

    //User email for identification
    var email: String

    var language: String

    /**
     * Caches for the lazy getters below. Each stays null until its first get and is then kept for
     * the life of this SDK object.
     */
    private var verifyotprmaViewmodel: VerifyotprmaViewModel? = null
    private var generateotprmaViewmodel: GenerateotprmaViewModel? = null
    private var resendotprmaViewmodel: ResendotprmaViewModel? = null

    /**
     * The init block below runs after this initializer and sets it to an empty string again, so it
     * ends construction empty either way.
     */
    var otpServiceCode: String = ""

    init {
        // The number is copied once at construction; a later change in the platform user info is
        // not seen unless mobileNumber is assigned again.
        val info: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        mobileNumber = info.userMobileNumber
        otpServiceCode = ""
        initiator = "transactor"
        amount = ""
        email = ""
        identificationNo = ""
        receiverMsisdn = ""
        resumeServiceRequestId = ""
        language = "en"
        serviceCode = "SELFSUBSRG"
    }

    fun startVerifyotprmaActivity(context: Context) {
        val intent = Intent(context, VerifyotprmaActivity::class.java)
        // Assigning flags replaces any flags rather than adding to them, so the intent carries
        // exactly the configured value.
        intent.flags = verifyotpactivityFlags
        context.startActivity(intent)
    }

    fun startGenerateotprmaActivity(context: Context) {
        val intent = Intent(context, GenerateotprmaActivity::class.java)
        intent.flags = generateotpactivityFlags
        context.startActivity(intent)
    }

    fun startResendotprmaActivity(context: Context) {
        val intent = Intent(context, ResendotprmaActivity::class.java)
        intent.flags = resendotpactivityFlags
        context.startActivity(intent)
    }

    /**
     * Must run before any flow reads a module's otprmacoreSDK. Calling it with another SDK object
     * repoints all four modules, while view models cached by the earlier object still hold that
     * object.
     */
    fun initWithoutLaunch() {
        GenerateotprmaModule.otprmacoreSDK = this
        VerifyotprmaModule.otprmacoreSDK = this
        ResendotprmaModule.otprmacoreSDK = this
        GenerateotpnewModule.otprmacoreSDK = this
    }

    fun setGenerateotprmaFlowCallback(generateotprmacoreFlowCallback: GenerateotprmaFlowCallBack) {
        generateotpFlowCallback = generateotprmacoreFlowCallback
    }

    /**
     * Throws UninitializedPropertyAccessException if setGenerateotprmaFlowCallback was never
     * called; the verify and resend getters behave the same way with their setters.
     */
    fun getGenerateotprmaFlowCallback(): GenerateotprmaFlowCallBack {
        return generateotpFlowCallback
    }

    fun setVerifyotprmaFlowCallback(verifyotprmacoreFlowCallback: VerifyotprmaFlowCallBack) {
        verifyotpFlowCallback = verifyotprmacoreFlowCallback
    }

    fun getVerifyotprmaFlowCallback(): VerifyotprmaFlowCallBack {
        return verifyotpFlowCallback
    }

    fun setResendotprmaFlowCallback(resendotprmaFlowCallBack: ResendotprmaFlowCallBack) {
        this.resendotprmaFlowCallBack = resendotprmaFlowCallBack
    }

    fun getResendotprmaFlowCallback(): ResendotprmaFlowCallBack {
        return resendotprmaFlowCallBack
    }

    /**
     * The first call builds the view model with this SDK and a data source over it. Later calls
     * return the same object, so its state carries over between users of this SDK.
     */
    fun getGenerateotprmarmaViewModel(): GenerateotprmaViewModel {
        if (generateotprmaViewmodel == null) {
            generateotprmaViewmodel =
                GenerateotprmaViewModel(this, GenerateotprmaDataSource(this))
        }
        return generateotprmaViewmodel as GenerateotprmaViewModel
    }

    fun getVerifyotprmarmaViewModel(): VerifyotprmaViewModel {
        if (verifyotprmaViewmodel == null) {
            verifyotprmaViewmodel =
                VerifyotprmaViewModel(this, VerifyotprmaDataSource(this))
        }
        return verifyotprmaViewmodel as VerifyotprmaViewModel
    }

    /**
     * Exposed as a property rather than a function, but it follows the same lazy single-instance
     * rule as the two getters above.
     */
    val resendotprmaViewModel: ResendotprmaViewModel get() {
        if (resendotprmaViewmodel == null) {
            resendotprmaViewmodel =
                ResendotprmaViewModel(this, ResendotprmaDataSource(this))
        }
        return resendotprmaViewmodel as ResendotprmaViewModel
    }
}

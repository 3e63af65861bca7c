/*
 * Singleton that wires the forgot-PIN flow: it owns the security-question, OTP, PIN-management,
 * set-new-pin and verify-security-question SDK instances, the host-supplied dependency, and shared
 * values such as the mobile number, service request id and extra params. initDependency should run
 * first, since it stores the dependency, initializes the question and OTP modules and registers
 * the resend callback. The set-dependency methods configure the SDKs and register their callbacks,
 * and the start methods launch screens from the CoreSDK context. setInitiated and setOtpValidation
 * copy request values into setnewpinSDK for the later set-PIN call.
 */
package com.evdelia.forgotpincore

import android.content.Intent

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaFlowCallBack
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaDetails
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.forgotpincore.contactsupport.ContactsupportActivity
import com.evdelia.forgotpincore.contactsupport.ContactsupportFlowCallback
import com.evdelia.forgotpincore.setnewpincore.SetnewpincoreActivity
import com.evdelia.forgotpincore.verificationotp.VerifyPinForgotActivity
import com.evdelia.forgotpincore.verifymobilenumbercore.VerifymobilenumbercoreActivity
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.resendotprma.ResendotprmaFlowCallBack
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsFlowCallBack
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.setnewpin.SetnewpinFlowCallBack
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK

import java.util.HashMap

object ForgotpincoreRouter {

    /**
     * These SDK instances are created once, when the object is first used, and are read-only
     * references for the rest of the process.
     */
    val securityquestionconsumerSDK: SecurityquestionconsumerSDK = SecurityquestionconsumerSDK()

    val otprmsdk: OtprmacoreSDK = OtprmacoreSDK()
    val pinmanagementrmacoreSDK: PinmanagementrmacoreSDK = PinmanagementrmacoreSDK()
    /**
     * Until initDependency replaces it, a default instance supplies the flags
     * (FLAG_ACTIVITY_NEW_TASK) and the pin type ("MPIN").
     */
    var forgotpincoreDependency: ForgotpincoreDependency =
            ForgotpincoreDependency()
    var setnewpinSDK: ForgotpinsetnewpinSDK = ForgotpinsetnewpinSDK()
    var verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK = ForgotpinverifysecurityquestionSDK()
    private var contactsupportFlowCallback: ContactsupportFlowCallback? = null

    /**
     * This map is assigned to setnewpinSDK.forgotpinsetnewpinExtraParam in setNewPinDependency.
     */
    val securityQuestionExtraParams = HashMap<String, Any>()
    var questionDetails = HashMap<String, SetnewpinrmaDetails>()
    var mobileNumber = ""
    var serviceRequestId = ""
    /**
     * Only initDependency reads this value, so a change made after that call does not reach
     * otprmsdk.otpMaxLength.
     */
    var otpLength = 6
    var isChannelUser=true

    fun initDependency(forgotpincoreDependency: ForgotpincoreDependency) {
        this.forgotpincoreDependency = forgotpincoreDependency
        securityquestionconsumerSDK.initFetchUserSecurityQuestionModule()
        otprmsdk.initWithoutLaunch()
        // The OTP module is initialized first, and its maximum length is set afterwards, from 6
        // unless otpLength was changed before this call.
        otprmsdk.otpMaxLength = otpLength
        initiateResendOtp()
    }

    /**
     * The VerifyUserActivity Screen dependency
     */
    fun setVerifyMobileNumberDependency() {
        securityquestionconsumerSDK.idType = "MSISDN"
        securityquestionconsumerSDK.identifierType = "MSISDN"

        // The identifier fields are set to MSISDN before this fetch callback is registered.
        securityquestionconsumerSDK.setFetchUserSecurityQuestionFlowCallBack(object : FetchusersecurityquestionsFlowCallBack {
            override fun onFetchUserSecurityQuestionApiSuccess(securityQuestionsResponse: FetchusersecurityquestionsResponse) {

            }

            override fun onFetchUserSecurityQuestionApiFailed(securityQuestionsResponse: FetchusersecurityquestionsResponse) {

            }

            override fun onFetchUserSecurityQuestionThrowable(error: Throwable) {

            }
        })
    }

    fun startVerifyUserActivity() {
        val intent = Intent(CoreSDK.getInstance().context, VerifymobilenumbercoreActivity::class.java)
        // The default flag is FLAG_ACTIVITY_NEW_TASK. Android requires that flag to start an
        // activity from a non-Activity context, so removing it in the dependency can make the
        // start fail.
        intent.flags = forgotpincoreDependency.activityFlags

        CoreSDK.getInstance().context.startActivity(intent)
    }

    /**
     * Copies the pin type and extra params into setnewpinSDK before initWithoutLaunching, then
     * registers the PIN-management callback before initSetPinModule. In each case the properties
     * are set before the module is initialized.
     */
    fun setNewPinDependency() {

        // pin type key
        setnewpinSDK.pinType = forgotpincoreDependency.pinType
        setnewpinSDK.forgotpinsetnewpinExtraParam = securityQuestionExtraParams
        setnewpinSDK.setNewPinFlowCallBack(object : SetnewpinFlowCallBack {
            override fun onSetNewPinSuccess(response: SetnewpinResponse) {

            }

            override fun onSetNewPinFailure(response: SetnewpinResponse) {

            }
        })
        setnewpinSDK.initWithoutLaunching()
        pinmanagementrmacoreSDK.setSetPinFlowCallBack(object : SetnewpinrmaFlowCallBack {
            override fun onSetPinApiSuccess(setnewpinrmaResponse: SetnewpinrmaResponse) {

            }

            override fun onSetPinApiFailed(setnewpinrmaResponse: SetnewpinrmaResponse) {

            }

            override fun onSetPinThrowable(error: Throwable) {

            }
        })
        pinmanagementrmacoreSDK.initSetPinModule()
    }

    fun startSetNewPinActivity() {
        val intent = Intent(CoreSDK.getInstance().context, SetnewpincoreActivity::class.java)
        intent.flags = forgotpincoreDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    fun startVerifySecurityQuestion() {
        val intent = Intent(CoreSDK.getInstance().context, VerifyPinForgotActivity::class.java)
        // This screen always uses FLAG_ACTIVITY_NEW_TASK and ignores the dependency's
        // activityFlags.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        CoreSDK.getInstance().context.startActivity(intent)
    }

    fun startContactSupport() {
        val intent = Intent(CoreSDK.getInstance().context, ContactsupportActivity::class.java)
        intent.flags = forgotpincoreDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    /**
     * Returns null until setContactsupportFlowCallback has been called.
     */
    fun getContactsupportFlowCallback(): ContactsupportFlowCallback? {
        return contactsupportFlowCallback
    }

    fun setContactsupportFlowCallback(contactsupportFlowCallback: ContactsupportFlowCallback) {
        this.contactsupportFlowCallback = contactsupportFlowCallback
    }


    // set new pin module set the values
    fun setInitiated(mobileNumber:String) {


        // Sets the request to the fixed values SELF, SUBSCRIBER, MSISDN and "en", with the given
        // number as the identifier. The router's own mobileNumber field is left unchanged.
        setnewpinSDK.requestBody = "SELF"
        setnewpinSDK.workspaceId = "SUBSCRIBER"
        setnewpinSDK.identifierType = "MSISDN"
        setnewpinSDK.identifierValue = mobileNumber
        setnewpinSDK.language = "en"

    }

    fun setOtpValidation(serviceRequestId: String) {


        // The id goes into setnewpinSDK as the id to resume with. The router's serviceRequestId
        // field is not updated here.
        setnewpinSDK.resumeServiceRequestId = serviceRequestId
        setnewpinSDK.language = "en"

    }

    // Resend otp
    fun initiateResendOtp(){
        // initDependency calls this method, so the resend callback is registered as part of that
        // setup.
        otprmsdk.setResendotprmaFlowCallback(object : ResendotprmaFlowCallBack {
            override fun onResendotprmaSuccess(resendotprmaResponse: ResendotprmaResponse) {

            }

            override fun onResendotprmaFailed(resendotprmaResponse: ResendotprmaResponse) {

            }

            override fun onResendotprmaThrowable(error: Throwable) {

            }

        })
    }


}

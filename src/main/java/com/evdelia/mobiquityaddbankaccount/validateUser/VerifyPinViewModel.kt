/*
 * Collects OTP verification inputs from its caller, copies them into one GetRVOSDK instance, then
 * starts either a verify or a resend request through a lazily created SDK view model. The caller
 * must set the public fields before calling initVerification or initResendOtp, since those fields
 * are read only at that moment. Both flows share the same SDK object, so the serviceFlowId and
 * SERVICE_TYPE written by one flow are overwritten by the next.
 */
package com.evdelia.mobiquityaddbankaccount.validateUser

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpModule
import com.evdelia.mobiquity.registerverifyaccount.resendotp.GetResendOtpViewModel
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountModule
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.GetVerifyAccountViewModel
import com.evdelia.mobiquityaddbankaccount.AddBankAccountConstant
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class VerifyPinViewModel : MobiquityBaseViewModel() {
    private var resendOTPViewModel: GetResendOtpViewModel? = null
    private var verifyOTPViewModel: GetVerifyAccountViewModel? = null
    /**
     * These inputs default to empty strings and are copied into the SDK only when an init method
     * runs.
     */
    var otpCode: String=""
    var linkId:String=""
    var bankCode:String=""
    var transId:String=""
    var SERVICE_TYPE: String=""
  var serviceFlowId:String=""




    /**
     * This one SDK instance serves both flows and is assigned into the module's static field each
     * time a child view model is requested.
     */
    private val getRVOSDK = GetRVOSDK()

    /**
     * The module's static getRvoSDK is repointed on every call, but the view model is created only
     * on the first call and cached afterwards.
     */
    fun getVerifyAccountViewModel(): GetVerifyAccountViewModel {
        GetVerifyAccountModule.getRvoSDK = getRVOSDK
        if (verifyOTPViewModel == null) {
            verifyOTPViewModel = GetVerifyAccountModule.createGetVerifyViewModel()
        }
        return verifyOTPViewModel as GetVerifyAccountViewModel
    }


    fun initVerification() {
        // The verify flow is initialised before any values are written, so the values assigned
        // below are the ones in place when getVerify runs.
        getRVOSDK!!.initVerifyAccountWithoutLaunching()

        getRVOSDK.serviceFlowId = serviceFlowId
        getRVOSDK.partnerName = AddBankAccountConstant.partnerName
        getRVOSDK.verifyServiceFlowId = serviceFlowId
        getRVOSDK.SERVICE_TYPE = SERVICE_TYPE
        getRVOSDK.verifyOtpCode = otpCode
        getRVOSDK.verifyLinkId = linkId
        getRVOSDK.verifyTransactionId = transId
        getRVOSDK.bankCode = bankCode
        // The call is made for its side effect: it makes verifyOTPViewModel non-null and binds the
        // module to this SDK before the safe call below.
        getVerifyAccountViewModel()

        verifyOTPViewModel?.getVerify()
    }

    fun getResendOtpViewModel(): GetResendOtpViewModel {
        GetResendOtpModule.getRvoSDK = getRVOSDK
        if (resendOTPViewModel == null)
            resendOTPViewModel = GetResendOtpModule.createGetResendOtpViewModel()
        return resendOTPViewModel as GetResendOtpViewModel
    }


    fun initResendOtp() {

        // This is the resend counterpart. It sets the resend-specific link, transaction, length
        // and message fields but not bankCode or the OTP code.
        getRVOSDK!!.initResendOtpWithoutLaunching()
        getRVOSDK.serviceFlowId = serviceFlowId
        getRVOSDK!!.partnerName = AddBankAccountConstant.partnerName
        getRVOSDK!!.resendOtpServiceFlowId = serviceFlowId
        getRVOSDK!!.SERVICE_TYPE = SERVICE_TYPE
        getRVOSDK!!.resendOtpLinkId = linkId
        getRVOSDK!!.resendOtpTransactionId = transId
        getRVOSDK!!.resendOtpLength = AddBankAccountConstant.otpLength
        getRVOSDK!!.resendOtpMessage = AddBankAccountConstant.message
        getResendOtpViewModel()

        resendOTPViewModel?.getVerify()
    }
}

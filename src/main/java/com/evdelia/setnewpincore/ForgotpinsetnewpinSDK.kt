package com.evdelia.setnewpincore

import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinDataSource
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinFlowCallBack
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinModule
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinNavigator
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinViewModel
import com.evdelia.setnewpincore.otpvalidation.OtpValidationDataSource
import com.evdelia.setnewpincore.otpvalidation.OtpValidationFlowCallBack
import com.evdelia.setnewpincore.otpvalidation.OtpValidationNavigator
import com.evdelia.setnewpincore.otpvalidation.OtpValidationViewModel
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateDataSource
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateFlowCallBack
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateModule
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateNavigator
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateViewModel
import com.evdelia.setnewpincore.securityqna.SecurityqnaDataSource
import com.evdelia.setnewpincore.securityqna.SecurityqnaFlowCallBack
import com.evdelia.setnewpincore.securityqna.SecurityqnaModule
import com.evdelia.setnewpincore.securityqna.SecurityqnaNavigator
import com.evdelia.setnewpincore.securityqna.SecurityqnaViewModel
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaUserQuestionsModel
import com.evdelia.setnewpincore.setnewpin.SetnewpinDataSource
import com.evdelia.setnewpincore.setnewpin.SetnewpinFlowCallBack
import com.evdelia.setnewpincore.setnewpin.SetnewpinModule
import com.evdelia.setnewpincore.setnewpin.SetnewpinNavigator
import com.evdelia.setnewpincore.setnewpin.SetnewpinViewModel

/**
 * Holds the client-set request parameters, caches one view model per step and keeps the flow
 * callback for each step. Every module it creates or registers gets this same instance.
 */
class ForgotpinsetnewpinSDK {
    /**
     * Stays empty until the client sets it, and nothing in this class checks it before modules
     * read it.
     */
    var msisdn: String = ""

    /**
     *@Params :: type of PIN.
     * Pin Type can be changed by this property
     */
    var pinType: String = ""

    /**
     *@Params :: setNewPinType for setNewPin request API.
     * can be changed by this property
     */
    var setNewPinType: String = "RRPNREQ"

    /**
     *@Params :: setNewPinTypeMaf for setNewPin request API.
     * can be changed by this property
     */
    var setNewPinTypeMaf: String = "RRPNREQ_LOGIN"

    /**
     *@Params :: requestBody for API.
     */
    var requestBody: String = "SELF"

    /**
     *@Params :: workspace id.
     * can be changed by client as well.
     */
    var workspaceId: String = ""

    /**
     *@Params :: identifier type. like MSISDN or CUSTOMER_ID or AGENT_ID
     */
    var identifierType: String = "MSISDN"

    /**
     *@Params :: identifier value. like MSISDN or CUSTOMER_ID or AGENT_ID
     */
    var identifierValue: String = ""

    /**
     *@Params :: language, to send the data in selected language.
     * can be changed by client as well.
     */
    var language: String = ""

    /**
     *@Params :: bearer code.
     */
    val bearerCode: String = "MOBILE"

    /**
     *@Params :: service request id, required for PIN process steps.
     */
    var resumeServiceRequestId: String = ""

    /**
     *@Params :: user questions, to be used to submit the answers in Forgot PIN module.
     */
    var userQuestions: List<SecurityqnaUserQuestionsModel> = ArrayList()

    /**
     *@param:: forgotpinsetnewpinExtraParam. Can be used to share some extra data from client to
     * Forgot Pin SDK internal modules.
     */
    var forgotpinsetnewpinExtraParam: HashMap<String, Any> = HashMap()

    /**
     * Each view model stays null until its getter builds one or a setter injects one. After that,
     * every get call returns that same object until a setter replaces it.
     */
    private var securityInitiateViewModel: SecurityinitiateViewModel? = null
    private var securityqnaViewModel: SecurityqnaViewModel? = null
    private var setnewpinViewModel: SetnewpinViewModel? = null
    private var confirmPinViewModel: ConfirmnewpinViewModel? = null
    private var otpValidationViewModel: OtpValidationViewModel? = null
    /**
     * These have no default. Calling a get...CallBack method before its matching set...CallBack
     * method throws UninitializedPropertyAccessException, so the client must register every
     * callback a step will use before that step runs.
     */
    private lateinit var securityInitiateFlowCallBack: SecurityinitiateFlowCallBack
    private lateinit var securityqnaFlowCallBack: SecurityqnaFlowCallBack
    private lateinit var setnewpinFlowCallBack: SetnewpinFlowCallBack
    private lateinit var confirmPinFlowCallBack: ConfirmnewpinFlowCallBack
    private lateinit var otpValidationFlowCallBack: OtpValidationFlowCallBack

    //region============================1. INITIALIZATION SDK METHODS==============================================

    //region====================================INITWITHOUTLAUNCHING CALLS=========================================
    /**
     * SecurityInitiate module can be used by using this. After setting all the required params from
     * client side this will set this SDK instance in SecurityInitiate module.
     */
    fun initWithoutLaunchingSecurityInitiate() {
        // Call this only after setting the properties the module needs, because it hands over this
        // instance as it stands.
        SecurityinitiateModule.forgotpinsetnewpinSDK = this
    }
    /**
     * SecurityQnA module can be used by using this. After setting all the required params from
     * client side this will set this SDK instance in securityQnA module.
     */
    fun initWithoutLaunchingSecurityQna() {
        SecurityqnaModule.forgotpinsetnewpinSDK = this
    }
    /**
     * ConfirmOtp module can be used by using this. After setting all the required params from
     * client side this will set this SDK instance in ConfirmNewPin module.
     */
    fun initWithoutLaunchingConfirmOtp() {
        ConfirmnewpinModule.forgotpinsetnewpinSDK = this
    }
    /**
     * setNewPin module can be used by using this. After setting all the required params from
     * client side this will set this SDK instance in setNewPin module.
     */
    fun initWithoutLaunching() {
        // This registers the instance with the setNewPin module only. The other modules need their
        // own init call.
        SetnewpinModule.setnewpinSDK = this
    }
//endregion==========================================================================================

    //endregion


    /**
     * SetNewPin module objects are getting initialised using this method.
     * If we want to change the flow in between we can swap using these methods for switching from
     * one to another or external module.
     */
    fun setNewPinViewModel(setnewpinViewModel: SetnewpinViewModel) {
        // Lets a client swap in its own view model. Any instance the getter built earlier is
        // dropped, and later get calls return this one.
        this.setnewpinViewModel = setnewpinViewModel
    }

    fun getNewPinViewModel(): SetnewpinViewModel {
        if (setnewpinViewModel == null) {
            // Built only on first access. The view model, data source and navigator all receive
            // this SDK instance rather than copies of its values.
            setnewpinViewModel = SetnewpinViewModel(setnewpinSDK = this,
                dataSource = SetnewpinDataSource(setnewpinSDK = this), navigator = SetnewpinNavigator(setnewpinSDK = this))
        }
        // The cast cannot fail because the field was just assigned or was already non-null. The
        // plain check does not smart-cast a mutable property, so the explicit cast is needed.
        return setnewpinViewModel as SetnewpinViewModel
    }

    fun setNewPinFlowCallBack(setnewpinFlowCallBack: SetnewpinFlowCallBack) {
        this.setnewpinFlowCallBack = setnewpinFlowCallBack
    }

    /**
     * Throws if setNewPinFlowCallBack was never called on this instance.
     */
    fun getNewPinFlowCallBack(): SetnewpinFlowCallBack {
        return setnewpinFlowCallBack
    }


    /**
     * SecurityInitiate module objects are getting initialised using this method.
     * If we want to change the flow in between we can swap using these methods for switching from
     * one to another or external module.
     */
    fun setSecurityInitiateViewModel(securityInitiateViewModel: SecurityinitiateViewModel) {
        this.securityInitiateViewModel = securityInitiateViewModel
    }

    fun getSecurityInitiateViewModel(): SecurityinitiateViewModel {
        if (securityInitiateViewModel == null) {
            // Created once, on first use, with this SDK shared by its data source and navigator.
            securityInitiateViewModel = SecurityinitiateViewModel(forgotpinsetnewpinSDK = this,
                dataSource = SecurityinitiateDataSource(forgotpinsetnewpinSDK = this), navigator = SecurityinitiateNavigator(forgotpinsetnewpinSDK = this))
        }
        return securityInitiateViewModel as SecurityinitiateViewModel
    }

    fun setSecurityInitiateCallBack(securityInitiateFlowCallBack: SecurityinitiateFlowCallBack) {
        this.securityInitiateFlowCallBack = securityInitiateFlowCallBack
    }

    /**
     * Throws if setSecurityInitiateCallBack was never called.
     */
    fun getSecurityInitiateCallBack(): SecurityinitiateFlowCallBack {
        return securityInitiateFlowCallBack
    }

    fun setSecurityQnaViewModel(securityqnaViewModel: SecurityqnaViewModel) {
        this.securityqnaViewModel = securityqnaViewModel
    }

    fun getSecurityQnaViewModel(): SecurityqnaViewModel {
        if (securityqnaViewModel == null) {
            // Created once, on first use, and later calls reuse it.
            securityqnaViewModel = SecurityqnaViewModel(forgotpinsetnewpinSDK = this, dataSource = SecurityqnaDataSource(forgotpinsetnewpinSDK = this), navigator = SecurityqnaNavigator(forgotpinsetnewpinSDK = this))
        }
        return securityqnaViewModel as SecurityqnaViewModel
    }

    fun setSecurityQnaCallBack(setFlowCallBack: SecurityqnaFlowCallBack) {
        securityqnaFlowCallBack = setFlowCallBack
    }

    /**
     * Throws if setSecurityQnaCallBack was never called.
     */
    fun getSecurityQnaCallBack(): SecurityqnaFlowCallBack {
        return securityqnaFlowCallBack
    }

    /**
     * ConfirmNewPin module objects are getting initialised using this method.
     * If we want to change the flow in between we can swap using these methods for switching from
     * one to another or external module.
     */
    fun setConfirmPinViewModel(confirmPinViewModel: ConfirmnewpinViewModel) {
        this.confirmPinViewModel = confirmPinViewModel
    }

    fun getConfirmPinViewModel(): ConfirmnewpinViewModel {
        if (confirmPinViewModel == null) {
            // Created once, on first use, with this SDK shared by its data source and navigator.
            confirmPinViewModel = ConfirmnewpinViewModel(forgotpinsetnewpinSDK = this, confirmPinDataSource = ConfirmnewpinDataSource(forgotpinsetnewpinSDK = this), navigator = ConfirmnewpinNavigator(forgotpinsetnewpinSDK = this))
        }
        return confirmPinViewModel as ConfirmnewpinViewModel
    }

    fun setConfirmPinCallBack(confirmPinFlowCallBack: ConfirmnewpinFlowCallBack) {
        this.confirmPinFlowCallBack = confirmPinFlowCallBack
    }

    /**
     * Throws if setConfirmPinCallBack was never called.
     */
    fun getConfirmPinCallBack(): ConfirmnewpinFlowCallBack {
        return confirmPinFlowCallBack
    }

    fun setOtpValidationViewModel(otpValidationViewModel: OtpValidationViewModel) {
        this.otpValidationViewModel = otpValidationViewModel
    }

    fun getOtpValidationViewModel(): OtpValidationViewModel {
        if (otpValidationViewModel == null) {
            // Created once, on first use, and every later call returns this object.
            otpValidationViewModel = OtpValidationViewModel(
                forgotPinSetNewPinSDk = this, dataSource =
                OtpValidationDataSource(forgotpinsetnewpinSDK = this), navigator =
                OtpValidationNavigator(forgotpinsetnewpinSDK = this)
            )
        }
        return otpValidationViewModel as OtpValidationViewModel
    }

    fun setOtpValidationCallBack(otpValidationFlowCallBack: OtpValidationFlowCallBack) {
        this.otpValidationFlowCallBack = otpValidationFlowCallBack
    }

    /**
     * Throws if setOtpValidationCallBack was never called.
     */
    fun getOtpValidationCallBack(): OtpValidationFlowCallBack {
        return otpValidationFlowCallBack
    }
}

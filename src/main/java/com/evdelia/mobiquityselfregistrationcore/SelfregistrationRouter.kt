/*
 * Runs a self-registration flow as one process-wide object. initRegistration stores the caller's
 * dependency, wires callbacks on the registration-data, unique-info, referral, OTP and
 * registration SDKs, and then starts RegisterActivity. Registration data fills the profile fields
 * and the address country list. A confirmed OTP emits true on a subject, and the address step's
 * next button leads into KYC upload. The KYC step's next button copies all collected values into
 * selfregistrationSDK and sends the request through the view model, and the result is shown on the
 * upload fragment. That fragment and the view model are lateinit, so registerCustomer and the
 * result handlers depend on initUPloadKyc having run first.
 */
package com.evdelia.mobiquityselfregistrationcore

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoFlowCallBack
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityaddressdetailscore.AddressdetailsDependency
import com.evdelia.mobiquityaddressdetailscore.AddressdetailsRouter
import com.evdelia.mobiquityaddressdetailscore.addressdetails.AddressdetailsFlowCallBack
import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeFlowCallBack
import com.evdelia.mobiquityselfregistrationcore.logindetails.LogindetailsClickFlowCallback
import com.evdelia.mobiquityselfregistrationcore.register.RegisterActivity
import com.evdelia.mobiquityselfregistrationcore.util.Utility
import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.RegistrationdataFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.SelfregistrationFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.SelfregistrationModule
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.SelfregistrationViewModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.KycUIModel
import com.evdelia.mobiquityuploadkyccore.UploadkycDependency
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFlowCallBack
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFragment
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.otpfmacore.OtpfmacoreRouter
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.generateotpnew.GenerateotpnewFlowCallBack
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse
import com.evdelia.otprmacore.resendotprma.ResendotprmaFlowCallBack
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaFlowCallBack
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreDependency
import com.evdelia.webviewbuilderfmacore.WebviewbuildercoreRouter
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeSuccessUiModel
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationSuccessUiModel
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoErrormodel
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoUIModel

import io.reactivex.subjects.PublishSubject

/**
 * Flow state lives in the object's fields and survives between registrations in the same process,
 * because initRegistration replaces only the dependency and never clears the string fields.
 */
object SelfregistrationRouter {
    /**
     * Assigned only in registerCustomer; the throwable handler's retry lambda reuses this same
     * instance.
     */
    lateinit var selfregistrationViewModel: SelfregistrationViewModel
    /**
     * Assigned in initUPloadKyc; showLoading, hideLoading and the result dialog all go through it,
     * so they need the KYC step to have run.
     */
    lateinit var uploaddocumentFragment: UploaddocumentFragment
    var selfregistrationDependency = SelfregistrationDependency()
    var addressdetailsDependency = AddressdetailsDependency()
    /**
     * These four profile values stay empty until onRegistrationDataSuccess fills them, and
     * iniSelfRegistrationData copies them as they are.
     */
    var marketingProfile = ""
    var regulatoryProfile = ""
    var securityProfile = ""
    var authProfile = ""
    /**
     * Not written by this object; it is passed to the KYC upload dependency and to
     * selfregistrationSDK.
     */
    var registrationMobileNumber = ""
    var profilePhotoUrl = ""
    var emailid = ""
    var refferalCode = ""
    /**
     * Null until setLoginClickCallback is called; getLoginClickCallback returns it unchanged.
     */
    var logindetailsClickFlowCallback: LogindetailsClickFlowCallback? = null
    val selfregistrationSDK = SelfregistrationSDK()
    /**
     * Only exposed through isMobileNumberVerify(). A PublishSubject delivers only to observers
     * subscribed at emission time, so a late subscriber misses the true sent after OTP success.
     */
    private val isMobileNumberVerify: PublishSubject<Boolean> = PublishSubject.create()
    val otprmacoreSDK = OtprmacoreSDK()
    val referralcodeSDK = ReferralcodeSDK()
    /**
     * Read from CoreSDK once, when the object is first initialised; later changes in CoreSDK do
     * not show up here unless this field is reassigned.
     */
    var countryCodePrefix = CoreSDK.getInstance().countryCodePrefix

    fun isMobileNumberVerify() = isMobileNumberVerify

    /**
     * Every init step reads the new dependency, so it is stored first, and all SDK callbacks are
     * wired before the activity starts.
     */
    fun initRegistration(context: Context, selfregistrationDependency: SelfregistrationDependency){
        this.selfregistrationDependency = selfregistrationDependency
        initSelfRegistrationRegistrationData()
        initVerifyMobileNumber()
        initReferralVerifySDK()
        initGenerateOtp()
        initSelfRegistrationRMA()
        Intent(context, RegisterActivity::class.java).apply {
            // The dependency's activityFlags replace whatever flags the Intent had.
            this.flags = this@SelfregistrationRouter.selfregistrationDependency.activityFlags
            context.startActivity(this)
        }
    }

    private fun initReferralVerifySDK(){
        referralcodeSDK.initReferralCodeModule()
        referralcodeSDK.setValidateReferralCodeFlowCallBack(object : ValidatereferralcodeFlowCallBack{
            override fun onValidatereferralcodeApiFailed(referralcodeResponse: ReferralcodeErrorUiModel) {

            }

            override fun onValidatereferralcodeApiSuccess(referralcodeResponse: ValidatereferralcodeSuccessUiModel) {

            }

            override fun onValidatereferralcodeThrowable(error: Throwable) {

            }
        })
    }

    /**
     * Hooks the address step's next button to initUPloadKyc, then hands the shared
     * addressdetailsDependency, holding the countries from registration data, to the address
     * router.
     */
    fun initAddressDetails() {
        addressdetailsDependency.addressdetailsFlowCallBack = object : AddressdetailsFlowCallBack {
            override fun onNextButtonClick(activity: FragmentActivity?) {
                initUPloadKyc(activity)
            }
        }
        AddressdetailsRouter.init(addressdetailsDependency)
    }

    /**
     * Builds a fresh upload-KYC dependency on each call and sets isUpdateKycFlow to false, so the
     * upload router runs in self-registration mode rather than update mode.
     */
    fun initUPloadKyc(activity: FragmentActivity?) {
        val uploadkycDependency = UploadkycDependency()
        UploadkycRouter.isUpdateKycFlow = false
        uploadkycDependency.documentUploadOption = selfregistrationDependency.documentUploadOptions
        uploadkycDependency.mobileNumberSelfReg = registrationMobileNumber
        uploadkycDependency.documentTypeMaxLength = selfregistrationDependency.documentTypeMaxLength
        uploadkycDependency.documentIdMaxLength = selfregistrationDependency.documentIdMaxLength
        uploadkycDependency.kycExpiryMinYears = selfregistrationDependency.uploadKycMinYear
        uploadkycDependency.kycExpiryMaxYears = selfregistrationDependency.uploadKycMaxYear
        uploadkycDependency.kycDetailsButtonText = selfregistrationDependency.uploadKycButtontext
        UploadkycRouter.init(uploadkycDependency)
        // Each call replaces the stored fragment, so later loading and dialog calls go to the
        // newest one.
        uploaddocumentFragment = UploaddocumentFragment()
        uploadkycDependency.uploaddocumentFlowCallBack = object : UploaddocumentFlowCallBack {
            override fun onUploadDocumentNextButtonClick(activity: FragmentActivity?, kycDetailMap: HashMap<String,KYCDetailsModel>) {
                // The map is turned into a list first, so the primary flag is set before
                // handleSetPin builds and sends the request.
                selfregistrationSDK.kycArrayList = getKycList(kycDetailMap)
                handleSetPin(activity)
            }
        }
        (activity as RegisterActivity).apply {
            this.registerTrackFourActiveUI()
            this.registerTrackThreeDoneUI()
            this.addFragment(uploaddocumentFragment)
        }
    }

    /**
     * Both handled types fill the SDK with an empty PIN and register immediately. Any other
     * registration type falls through, and no request is sent.
     */
    fun handleSetPin(activity: FragmentActivity?) {
        when(selfregistrationDependency.registrationType){
            SelfregistrationType.BySelf ->{
                iniSelfRegistrationData("")
                registerCustomer()
            }
            SelfregistrationType.ByChannelForCustomer -> {
                iniSelfRegistrationData("")
                registerCustomer()
            }
            else -> {}
        }
    }

    /**
     * Sets up the registration SDK without showing its UI. The success handler copies server
     * profile data and country details into the shared state that later steps read.
     */
    fun initSelfRegistrationRegistrationData() {
        selfregistrationSDK.initWithoutLaunchingRegistration()
        selfregistrationSDK.registrationdataFlowCallBack = object : RegistrationdataFlowCallBack{
            override fun onRegistrationDataSuccess(response: RegistrationdataResponse) {
                // addAll appends, so each success adds to the countries already held by the
                // long-lived addressdetailsDependency.
                addressdetailsDependency.countryDetails.addAll(response.countryDetails)
                // The postal code limit reaches the address step only through this success path.
                addressdetailsDependency.postalCodeMaxLength = selfregistrationDependency.postalCodeMaxLength
                marketingProfile = response.profileData.marketingprofile
                regulatoryProfile = response.profileData.regulatoryprofile
                securityProfile = response.profileData.securityprofile
                authProfile = response.profileData.authprofile
            }

            override fun onRegistrationDataFailure(response: RegistrationdataResponse) {

            }

            override fun onRegistrationDataThrowable(error: Throwable) {

            }

        }
    }

    /**
     * uniqueIdType and workspaceId are set before initUniqueWithoutLaunch, so initialisation sees
     * the dependency's values.
     */
    fun initVerifyMobileNumber() {
        val userinformacoreSDK = UserinformacoreSDK()
        userinformacoreSDK.uniqueIdType = selfregistrationDependency.idTypeForVerifyMobile
        userinformacoreSDK.workspaceId = selfregistrationDependency.workspaceId
        userinformacoreSDK.initUniqueWithoutLaunch()
        userinformacoreSDK.setUniqueinforFlowCallback(object : UniqueinfoFlowCallBack {
            override fun onFetchUniqueinfoThrowable(error: Throwable) {

            }

            override fun onFetchUniqueinfoFailed(errormodel: UniqueinfoErrormodel) {

            }

            override fun onFetchUniqueinfoSuccess(successResponse: UniqueinfoUIModel) {

            }
        })
    }

    fun initGenerateOtp() {
        // Device binding is switched off after initialisation, for OTP generation in this flow.
        otprmacoreSDK.initWithoutLaunch()
        otprmacoreSDK.isdeviceBinding = false
        otprmacoreSDK.generateotpnewFlowCallBack = object : GenerateotpnewFlowCallBack {
            override fun onGenerateOtpNewFailed(generateotpnewResponse: GenerateotpnewResponse) {

            }

            override fun onGenerateOtpNewSuccess(generateotpnewResponse: GenerateotpnewResponse) {

            }

            override fun onGenerateOtpNewThrowable(error: Throwable) {

            }

        }
    }

    /**
     * Passes both arguments unchanged to initiateVerifyOtp.
     */
    fun startOtpFMA(mobileNumber: String, serviceRequestId: String) {
        initiateVerifyOtp(mobileNumber, serviceRequestId)
    }

    /**
     * Configures OtpfmacoreRouter's shared settings and then starts the verify screen. The OTP
     * length goes to both the router and its SDK, and the heading comes from the CoreSDK context's
     * resources.
     */
    fun initiateVerifyOtp(mobilenumber: String, serviceRequestId: String) {
        OtpfmacoreRouter.otpLength = selfregistrationDependency.otpMaxLength
        OtpfmacoreRouter.otprmsdk.otpMaxLength = selfregistrationDependency.otpMaxLength
        OtpfmacoreRouter.userIdentifier = mobilenumber
        OtpfmacoreRouter.otpTitleStringId = ""
        OtpfmacoreRouter.headingString = CoreSDK.getInstance().context.resources.getString(R.string.verifyotpfma_verification_text)
        OtpfmacoreRouter.init()
        // Device binding is turned off and callbacks are attached after init(), on the otprmsdk
        // the router holds at that point.
        OtpfmacoreRouter.otprmsdk.isdeviceBinding = false
        OtpfmacoreRouter.otprmsdk.setVerifyotprmaFlowCallback(object : VerifyotprmaFlowCallBack {
            override fun onVerifyotprmaSuccess(verifyotprmaResponse: VerifyotprmaResponse) {
                // The OTP screen is closed before true is emitted, so subscribers act once
                // verification has ended.
                OtpfmacoreRouter.verifyOtpViewCallBack.finishActivity()
                isMobileNumberVerify().onNext(true)
            }

            override fun onVerifyotprmaFailed(verifyotprmaResponse: VerifyotprmaResponse) {

            }

            override fun onVerifyotprmaThrowable(error: Throwable) {

            }

        })
        OtpfmacoreRouter.otprmsdk.setResendotprmaFlowCallback(object : ResendotprmaFlowCallBack {
            override fun onResendotprmaFailed(resendotprmaResponse: ResendotprmaResponse) {

            }

            override fun onResendotprmaSuccess(resendotprmaResponse: ResendotprmaResponse) {

            }

            override fun onResendotprmaThrowable(error: Throwable) {

            }
        })
        OtpfmacoreRouter.otprmsdk.mobileNumber = mobilenumber
        // The caller's serviceRequestId is passed as resumeServiceRequestId, so this verification
        // continues that request.
        OtpfmacoreRouter.otprmsdk.resumeServiceRequestId = serviceRequestId
        OtpfmacoreRouter.otpTimer = selfregistrationDependency.otpTimer
        OtpfmacoreRouter.startVerifyOtp(CoreSDK.getInstance().context)
    }


    /**
     * Routes registration results. A success sends response.message, and a failure sends
     * statusMessage, both into handleRegisterSuccess with the matching flag.
     */
    fun initSelfRegistrationRMA() {
        selfregistrationSDK.initWithoutLaunching()
        selfregistrationSDK.selfregistrationFlowCallBack = object : SelfregistrationFlowCallBack {
            override fun onSelfRegistrationSuccess(response: SelfRegistrationSuccessUiModel) {
                handleRegisterSuccess(true, response.message)
            }

            override fun onSelfRegistrationFailure(response: SelfRegistrationErrorUiModel) {
                handleRegisterSuccess(false, response.statusMessage)

            }

            // Hides the loading started in registerCustomer and passes the error to
            // MobiquityUtils.handleError with a retry lambda that calls selfRegistration again on
            // the same view model. Other types are ignored, in line with handleSetPin, which never
            // sends a request for them.
            override fun onSelfRegistrationThrowable(error: Throwable) {
                when(selfregistrationDependency.registrationType){
                    SelfregistrationType.BySelf ->{
                        uploaddocumentFragment.hideLoading()
                        MobiquityUtils.handleError(error, selfregistrationViewModel, null) {
                            selfregistrationViewModel.selfRegistration()
                        }
                    }
                    SelfregistrationType.ByChannelForCustomer ->{
                        uploaddocumentFragment.hideLoading()
                        MobiquityUtils.handleError(error, selfregistrationViewModel, null) {
                            selfregistrationViewModel.selfRegistration()
                        }
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * Handles failure as well: isSuccess false comes from onSelfRegistrationFailure.
     * requireContext throws if the upload fragment is no longer attached when the result arrives.
     */
    fun handleRegisterSuccess(isSuccess: Boolean, responseMessage: String) {
        when(selfregistrationDependency.registrationType){
            SelfregistrationType.BySelf ->{
                uploaddocumentFragment.hideLoading()
                Utility.showDialog(uploaddocumentFragment.requireContext(), isSuccess, responseMessage)
            }
            SelfregistrationType.ByChannelForCustomer ->{
                uploaddocumentFragment.hideLoading()
                Utility.showDialog(uploaddocumentFragment.requireContext(), isSuccess, responseMessage)
            }
            else -> {}
        }
    }

    /**
     * Fills selfregistrationSDK from three sources: this object's fields, the stored dependency,
     * and the address router's own dependency. It must run before registerCustomer, which gives
     * this SDK to the module.
     */
    fun iniSelfRegistrationData(pin: String) {
        selfregistrationSDK.mobileNumber = registrationMobileNumber
        selfregistrationSDK.authenticationValue = pin
        selfregistrationSDK.emailId = emailid
        selfregistrationSDK.profilePhotoURI = profilePhotoUrl
        selfregistrationSDK.referenceId = refferalCode
        selfregistrationSDK.preferredLanguage = selfregistrationDependency.preferredLang
        selfregistrationSDK.firstName = selfregistrationDependency.firstName
        selfregistrationSDK.middleName = selfregistrationDependency.middleName
        selfregistrationSDK.lastName = selfregistrationDependency.lastName
        selfregistrationSDK.gender = selfregistrationDependency.genderName
        selfregistrationSDK.dateOfBirth =
            selfregistrationDependency.dob
        // Address values come from AddressdetailsRouter.addressdetailsDependency, not from this
        // object's addressdetailsDependency field.
        selfregistrationSDK.address1 = AddressdetailsRouter.addressdetailsDependency.addressLine1
        selfregistrationSDK.address2 = AddressdetailsRouter.addressdetailsDependency.addressLine2
        selfregistrationSDK.city = AddressdetailsRouter.addressdetailsDependency.cityCode
        selfregistrationSDK.state = AddressdetailsRouter.addressdetailsDependency.stateCode
        selfregistrationSDK.district = AddressdetailsRouter.addressdetailsDependency.district
        selfregistrationSDK.country = AddressdetailsRouter.addressdetailsDependency.country
        selfregistrationSDK.postalCode = AddressdetailsRouter.addressdetailsDependency.postalCode
        // Nationality is always sent as an empty string.
        selfregistrationSDK.nationality = ""
        selfregistrationSDK.workspace = selfregistrationDependency.workspace
        selfregistrationSDK.categoryName = selfregistrationDependency.categoryName
        selfregistrationSDK.categoryCode = selfregistrationDependency.categoryCode
        selfregistrationSDK.authProfile = authProfile
        selfregistrationSDK.marketingProfile = marketingProfile
        selfregistrationSDK.regulatoryProfile = regulatoryProfile
        selfregistrationSDK.securityProfile = securityProfile
    }

    // The first uploaded document is marked as the primary KYC id
    internal fun getKycList(kycDetailMap: HashMap<String, KYCDetailsModel>): ArrayList<KycUIModel> {
        val arrayList = ArrayList<KycUIModel>()
        // Index 0 is the first value in the map's iteration order; for a plain HashMap that order
        // follows key hashing, not insertion. For example, two entries give "Yes" then "No", and
        // an empty map returns an empty list with no primary entry.
        for ((index, kycDetailsModel) in kycDetailMap.values.withIndex()) {
            val kycUIModel = KycUIModel()
            kycUIModel.kycUiIdType = kycDetailsModel.documentType
            kycUIModel.kycUiIdValue = kycDetailsModel.documentID
            if (index == 0) {
                kycUIModel.isPrimaryKYCUiId = "Yes"
            } else {
                kycUIModel.isPrimaryKYCUiId = "No"
            }
            kycUIModel.kycUiImageUrl = kycDetailsModel.url
            kycUIModel.kycUiIdValidTo = kycDetailsModel.expiryDate
            arrayList.add(kycUIModel)
        }
        return arrayList
    }

    /**
     * The referral, terms and privacy pages share one pattern: the dependency's URL and a
     * localised toolbar title go into a new webview dependency, which is then shown.
     */
    fun openReferralWebView(requireActivity: FragmentActivity) {
        val webviewbuilderDependency = WebviewbuildercoreDependency().apply {
            baseURL = selfregistrationDependency.referralURl
            toolbarText = requireActivity.resources.getString(R.string.logindetails_referral_title)
        }
        // The dependency is set before showWebViewActivity, so the opened screen uses this URL and
        // title.
        WebviewbuildercoreRouter.setWebviewbuilderDependency(webviewbuilderDependency)
        WebviewbuildercoreRouter.showWebViewActivity(requireActivity)
    }

    fun openTermCondtions(requireActivity: FragmentActivity) {
        val webviewbuilderDependency = WebviewbuildercoreDependency().apply {
            // Same steps as openReferralWebView, with the terms URL and terms title.
            baseURL = selfregistrationDependency.termconditionUrl
            toolbarText = requireActivity.resources.getString(R.string.logindetails_termcondition_label)
        }
        WebviewbuildercoreRouter.setWebviewbuilderDependency(webviewbuilderDependency)
        WebviewbuildercoreRouter.showWebViewActivity(requireActivity)
    }

    fun openPrivacy(requireActivity: FragmentActivity) {
        val webviewbuilderDependency = WebviewbuildercoreDependency().apply {
            // Same steps as openReferralWebView, with the privacy URL and privacy title.
            baseURL = selfregistrationDependency.privacyUrl
            toolbarText = requireActivity.resources.getString(R.string.logindetails_privacypolicy_label)
        }
        WebviewbuildercoreRouter.setWebviewbuilderDependency(webviewbuilderDependency)
        WebviewbuildercoreRouter.showWebViewActivity(requireActivity)
    }
    fun registerCustomer(){
        // The module gets the filled SDK before the view model is created, so the request carries
        // the values set by iniSelfRegistrationData.
        SelfregistrationModule.selfRegistrationSDK = selfregistrationSDK

        selfregistrationViewModel = SelfregistrationModule.createSelfregistrationViewModel()
        // The loading shown here is hidden by each result callback in initSelfRegistrationRMA.
        uploaddocumentFragment.showLoading()
        selfregistrationViewModel.selfRegistration()
    }

    fun getLoginClickCallback() : LogindetailsClickFlowCallback? {
        return logindetailsClickFlowCallback
    }

    fun setLoginClickCallback(callback: LogindetailsClickFlowCallback) {
        logindetailsClickFlowCallback=callback
    }
}

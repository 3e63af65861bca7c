/*
 * Gathers the view models used on the login-details screen: registration data, OTP generation,
 * unique-info checking and referral-code validation. It also checks email and referral input,
 * pushing each result into a PublishSubject that the screen observes. Email results are strings,
 * where an empty string means no error; referral results are booleans. A SelfregistrationSDK is
 * created and initWithoutLaunching is called on it as soon as the view model is constructed.
 */
package com.evdelia.mobiquityselfregistrationcore.logindetails

import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoModule
import com.evdelia.consumeruserinformacore.uniqueinfo.UniqueinfoViewModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeModule
import com.evdelia.mobiquityreferralcode.validatereferralcode.ValidatereferralcodeViewModel
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.RegistrationdataModule
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.RegistrationdataViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.generateotpnew.GenerateotpnewModule
import com.evdelia.otprmacore.generateotpnew.GenerateotpnewViewModel
import io.reactivex.subjects.PublishSubject
import java.util.regex.Matcher
import java.util.regex.Pattern

class LogindetailsViewModel : MobiquityBaseViewModel() {

    val registrationDataViewModel: RegistrationdataViewModel = RegistrationdataModule.createRegistrationdataViewModel()
    private val generateOTP: GenerateotpnewViewModel = GenerateotpnewModule.generateotpNewViewModel()
    private val verifymobilenumberViewModel: UniqueinfoViewModel = UniqueinfoModule.createUniqueinfoViewModel()
    /**
     * Emits an error message for an invalid email, or an empty string when the email is
     * acceptable. A PublishSubject delivers only to observers already subscribed, so subscribe
     * before calling validateEmail.
     */
    val emailValidationSubject: PublishSubject<String> = PublishSubject.create()
    val verifyReferralViewModel: ValidatereferralcodeViewModel = ValidatereferralcodeModule.createValidatereferralcodeViewModel()
    val referralCodeValidationSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var selfregistration: SelfregistrationSDK = SelfregistrationSDK()

    init {
        // Runs after every property declared above it, because Kotlin executes property
        // initialisers and init blocks in declaration order; selfregistration is therefore already
        // set here.
        selfregistration.initWithoutLaunching()
    }

    /**
     * Read-only view of the private unique-info view model; every read returns the same instance.
     */
    val mobileNumberVerifyViewModel: UniqueinfoViewModel
        get() = verifymobilenumberViewModel

    val generateOtp: GenerateotpnewViewModel
        get() = generateOTP

    /**
     * An empty email counts as valid and emits an empty string. Otherwise emailRegex must match
     * the whole input, because matches() is used rather than find(). The pattern is compiled again
     * on each call.
     */
    fun validateEmail(email: String) {
        if (email.isEmpty())
            validateEmailOptional() else {

            val pattern: Pattern = Pattern.compile(SelfregistrationRouter.selfregistrationDependency.emailRegex)
            val matcher: Matcher = pattern.matcher(email)
            if (!matcher.matches()) {
                emailValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.personaldetail_emaild_invalid_error))
            } else {
                validateEmailOptional()
            }
        }
    }

    fun validateEmailOptional() {
        emailValidationSubject.onNext("")
    }

    /**
     * Emits true for any non-empty code, whitespace included (" " has length 1), and false only
     * for an empty string; no format check is made here.
     */
    fun validateReferral(referralCode: String) {
        if (referralCode.length > 0)
            referralCodeValidationSubject.onNext(true)
        else referralCodeValidationSubject.onNext(false)
    }
}

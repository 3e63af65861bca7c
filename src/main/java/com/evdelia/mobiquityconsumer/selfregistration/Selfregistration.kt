/*
 * Starts the self-registration flow by filling one SelfregistrationDependency with fixed field
 * rules, values read from CoreSDK and a resource label, then handing it to SelfregistrationRouter.
 * The registration result comes back through two callbacks: a successful PIN setup routes to the
 * login screen, and a login click closes the registration screen. Static flags on UploadkycRouter
 * are set before the flow starts, and every setting must be in place before the final
 * initRegistration call, which consumes them.
 */
package com.evdelia.mobiquityconsumer.selfregistration

import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationDependency
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationType
import com.evdelia.mobiquityselfregistrationcore.logindetails.LogindetailsClickFlowCallback
import com.evdelia.mobiquityselfregistrationcore.register.RegisterDataModel
import com.evdelia.mobiquityselfregistrationcore.setpin.SetpinFlowCallBack
import com.evdelia.mobiquityuploadkyccore.DocumentUploadOptions
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.util.Utility

class Selfregistration(private val activity: FragmentActivity) {
    fun startSelfRegistration() {
        // Called first, before any dependency field is set; its return value, if any, is not kept
        // here.
        Utility.getDocumentListFromJson()

        val selfregistrationDependency = SelfregistrationDependency()

        // Each name must be one or more Unicode letters and nothing else, so "Anna" and "José"
        // match, while "" (no letter) and "Ann3" (a digit) do not.
        selfregistrationDependency.firstNameRegex = "^[\\p{L}]*[\\p{L}][\\p{L}]*$"
        selfregistrationDependency.lastNameRegex = "^[\\p{L}]*[\\p{L}][\\p{L}]*$"
        selfregistrationDependency.genderOther = "GEN_OTH"
        selfregistrationDependency.genderMale = "GEN_MAL"
        selfregistrationDependency.genderFemale = "GEN_FEM"
        selfregistrationDependency.fistNameMaxLength = 20
        selfregistrationDependency.middleNameMaxLength = 20
        selfregistrationDependency.lastNameMaxLength = 20
        selfregistrationDependency.postalCodeMaxLength = 5
        selfregistrationDependency.otpMaxLength = 6

        // Read from the CoreSDK instance when this method runs, so changes made to CoreSDK
        // afterwards are not seen by this registration.
        selfregistrationDependency.otpTimer = CoreSDK.getInstance().otpTimer
        selfregistrationDependency.workspace = CoreSDK.getInstance().workspaceId

        // Resolved from the CoreSDK context rather than the activity, so the label follows that
        // context's resources.
        selfregistrationDependency.uploadKycButtontext =
            CoreSDK.getInstance().context.resources.getString(R.string.uploaddocument_continue_button_label)
        selfregistrationDependency.uploadKycMinYear = 2
        selfregistrationDependency.uploadKycMaxYear = 10

        selfregistrationDependency.dateOfBirthMinYear = 16
        selfregistrationDependency.dateOfBirthMaxYear = 100

        selfregistrationDependency.registrationType = SelfregistrationType.BySelf

        selfregistrationDependency.categoryName = MobiquityconsumerConstants.USER_TYPE
        selfregistrationDependency.categoryCode = "SUBS"
        selfregistrationDependency.userExistCode = "AUTH_06"
        selfregistrationDependency.documentIdMaxLength = 25
        selfregistrationDependency.documentTypeMaxLength = 100
        selfregistrationDependency.documentUploadOptions = DocumentUploadOptions.HIDDEN
        selfregistrationDependency.workspaceId = "SUBSCRIBER"

        selfregistrationDependency.idTypeForVerifyMobile = "mobileNumber"
        selfregistrationDependency.termconditionUrl = "https://www.walletapp.example/pages/Terms-and-Conditions"
        selfregistrationDependency.privacyUrl = "https://www.walletapp.example/pages/privacy-policy"

        // On success, login opens from the activity given to this class, not from a screen inside
        // the registration flow, and the registered data is passed along.
        selfregistrationDependency.setPinFlowCallBack = object : SetpinFlowCallBack {
            override fun onRegistrationSuccess(registerDataModel: RegisterDataModel) {
                AppRouter.openLoginFromRegister(activity, registerDataModel)
            }

        }

        // Stored statically on SelfregistrationRouter, so each call replaces the previous
        // callback; it finishes the activity that the flow passes in, not the constructor's
        // activity.
        SelfregistrationRouter.setLoginClickCallback(object : LogindetailsClickFlowCallback {
            override fun onLoginClicked(fragmentActivity: FragmentActivity) {
                fragmentActivity.finish()
            }
        })

        // These static flags persist after this flow and are visible to any later use of
        // UploadkycRouter, so they are reset on every start.
        UploadkycRouter.isUpdateKycFlow = false
        UploadkycRouter.isShowMandatoryImage = true

        // Must stay last: the dependency and callbacks above are only picked up if they are set
        // before this call.
        SelfregistrationRouter.initRegistration(activity, selfregistrationDependency)
    }
}

/*
 * Holds mutable settings for the self-registration flow, each with a default that a caller can
 * overwrite before the flow reads it. Several defaults come from SelfregistrationConstant, so the
 * privacy, terms and referral links all start at the same address and the gender codes start at
 * its constants.
 */
package com.evdelia.mobiquityselfregistrationcore

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant.GENDER_FEMALE
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant.GENDER_MALE
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant.GENDER_OTHER
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant.TERMS_CONDITION_URL
import com.evdelia.mobiquityselfregistrationcore.setpin.SetpinFlowCallBack
import com.evdelia.mobiquityuploadkyccore.DocumentUploadOptions

class SelfregistrationDependency {


     var dateOfBirthMaxYear = 100

     var dateOfBirthMinYear = 16

     var uploadKycMaxYear = 10

     var uploadKycMinYear = 2

     var uploadKycButtontext: String = ""

     var userExistCode: String = "AUTH_06"

     var documentUploadOptions: DocumentUploadOptions = DocumentUploadOptions.MANDATORY

     var firstName: String = ""

     var middleName: String = ""

     var lastName: String = ""

     var dob: String = ""

     var referralCodeVisible: Boolean = false

     var languageFileNameJson: String = ""

     /**
      * Declared lateinit, so reading it before assignment throws
      * UninitializedPropertyAccessException; it must be set before any code reads it.
      */
     lateinit var setPinFlowCallBack: SetpinFlowCallBack

     var otpMaxLength: Int = 0

     var otpTimer: Long = 0

     /**
      * These length limits, like the OTP length and timer above, all default to 0.
      */
     var fistNameMaxLength: Int = 0

     var lastNameMaxLength: Int = 0

     var middleNameMaxLength: Int = 0

     var postalCodeMaxLength: Int = 0

     var referralCodeMaxLength: Int = 0

     var workspace: String = ""

     var workspaceId: String = ""

     var categoryName: String = ""

     var categoryCode: String = ""

     var preferredLang: String = "en"

     var documentIdMaxLength: Int = 0

     var documentTypeMaxLength: Int = 0

     var registrationType: SelfregistrationType = SelfregistrationType.BySelf

     var privacyUrl: String = TERMS_CONDITION_URL

     var termconditionUrl: String = TERMS_CONDITION_URL

     var referralURl: String = TERMS_CONDITION_URL

     var activityFlags = FLAG_ACTIVITY_NEW_TASK

     /**
      * Accepts one or more Unicode letters and nothing else: "José" matches, while an empty
      * string, "Ann-Marie" or "Jo2" fail.
      */
     var firstNameRegex = "^[\\p{L}]*[\\p{L}][\\p{L}]*$"

     var lastNameRegex = "^[\\p{L}]*[\\p{L}][\\p{L}]*$"

     var emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\." +
            "[a-zA-Z0-9_+&*-]+)*@" +
            "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
            "A-Z]{2,7}\$"

     var idTypeForVerifyMobile = "MSISDN"

     var genderMale = GENDER_MALE
     var genderFemale = GENDER_FEMALE
     var genderOther = GENDER_OTHER

     var genderName = ""

}

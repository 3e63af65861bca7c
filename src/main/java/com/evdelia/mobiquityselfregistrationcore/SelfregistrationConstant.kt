/*
 * Gathers fixed values and field tag names used by self-registration; the tag names are declared
 * var, so unlike the const values they can be reassigned at runtime.
 */
package com.evdelia.mobiquityselfregistrationcore

object SelfregistrationConstant {
    const val ADD = "ADD"
    /**
     * The same date in both formats: 25/12/2000 here becomes 2000-12-25 in LOCAL_DATE_FORMAT.
     */
    const val APP_DATE_FORMAT = "dd/MM/yyyy"
    const val LOCAL_DATE_FORMAT = "yyyy-MM-dd"
    const val GENDER_MALE = "GEN_MAL"
    const val GENDER_FEMALE = "GEN_FEM"
    const val GENDER_OTHER = "GEN_OTH"
    const val COLOR_DEFAULT_CODE = 0xFFFFFF
    const val OPACITY = 80
    const val PRIMARY_YES = "Yes"
    const val PRIMARY_NO = "No"
    const val PIN_SPACING = .5f
    public var mobileNumberTag = "mobileNumber";
    public var referralCodeTag = "referralCode";
    public var emailTag = "email";
    public var firstNameTag = "firstname";
    public var languageTag = "language";

    public var pin = "pin";
    public var confirmPin = "confirmpin";
    public var middleNameTag = "middlename";
    public var lastNameTag = "lastname";
    public var dobTag = "dob";

    const val TERMS_CONDITION_URL = "https://legal.example/privacy-policy/"
}

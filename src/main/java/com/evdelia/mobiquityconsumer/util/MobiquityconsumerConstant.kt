/*
 * Holds the app's shared compile-time constants: request type codes, gender codes, field length
 * limits and year bounds. Because each is a `const val` in an object, its value is copied into
 * every place that uses it.
 */
package com.evdelia.mobiquityconsumer.util

object MobiquityconsumerConstant {

    const val OSTYPE = "ANDROID"

    const val AppConfigFileName = "AppConfig.json"

    const val PAY_MERCHANT_TYPE = "MERCHPAY"

    const val PAY_MERCHANT_INITIATOR = "sender"

    const val RECHARGE_TYPE = "RC"

    const val GENDER_MALE = "GEN_MAL"

    const val GENDER_FEMALE = "GEN_FEM"

    const val GENDER_OTHER = "GEN_OTH"

    const val startLengthTerm = 27

    const val referralCodeMaxLength = 8
    const val postalCodeMaxLength = 5
    const val startLengthPolicy = 50
    const val endLengthTerm: Int = 45
    const val documentIdMaxLength = 25
    const val endLengthPolicy = 64
    const val fistNameMaxLength = 20
    const val middleNameMaxLength = 20
    const val lastNameMaxLength = 20

    const val addressMaxLength = 100
    const val documentTypeMaxLength = 100


    const val categoryCode = "SUBS"

    const val OPENING_BALANCE_REQUIRED = "Y"

    const val isUserExistErrorCode = "AUTH_06"

    /**
     * Matches only text made up entirely of Unicode letters, with at least one letter required. So
     * an empty string, spaces, digits and hyphens all fail. For example, "Zoë" matches but "Mary
     * Ann" does not.
     */
    const val NAME_REGEX = "^[\\p{L}]*[\\p{L}][\\p{L}]*$"

    const val UPLOAD_KYC_MIN_YEAR = 2

    const val UPLOAD_KYC_MAX_YEAR = 10

    const val DATE_OF_BIRTH_MIN_YEAR = 16

    const val DATE_OF_BIRTH_MAX_YEAR = 100

    const val BEARER_CODE = "USSD"

    const val GETFEES_TYPE = "GETFEES"
}

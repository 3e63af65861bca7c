/*
 * Mutable data holder carrying a single referrer user id string.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode.model

data class ValidatereferralcodeSuccessUiModel(

    var referrerUserId: String
)

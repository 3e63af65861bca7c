/*
 * Holds the referral code and status returned on success.
 */
package com.evdelia.mobiquityreferralcode.referralcode.model

data class ReferralcodeSuccessUiModel(
    var referralCode : String,
    var status : String
)

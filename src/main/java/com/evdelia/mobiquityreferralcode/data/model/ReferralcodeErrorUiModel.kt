package com.evdelia.mobiquityreferralcode.data.model

/**
 * @class ReferralcodeErrorUiModel
 * Provides the error status of a referral code API call
 * */


data class ReferralcodeErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)

package com.evdelia.setnewpincore.otpvalidation.model

import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

/**
 * This case class for OTP Validation API Request
 *
 */

@Validated(factory = ForgotpinsetnewpinValidatorFactory::class)
data class OtpValidationRequest(

        @SerializedName("resumeServiceRequestId")
        var resumeServiceRequestId: String? = null,

        @SerializedName("otp")
        var otp: String? = null,

        @SerializedName("language")
        var language: String? = null

)

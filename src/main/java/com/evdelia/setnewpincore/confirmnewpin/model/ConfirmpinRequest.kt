package com.evdelia.setnewpincore.confirmnewpin.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnDAO
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

/**
 * Request for confirming the new pin, carrying the new pin,
 * the confirmed pin and the service request id to resume.
 */
@Validated(
    factory = ForgotpinsetnewpinValidatorFactory::class
)
/**
 * All fields default to null, so an empty request can be built and filled in later. The
 * SerializedName keys fix the JSON names, so renaming a property leaves the payload unchanged.
 */
data class ConfirmpinRequest(
    @SerializedName("confirmedAuthenticationValue") var confirmedAuthenticationValue: String? = null,
    @SerializedName("resumeServiceRequestId") var resumeServiceRequestId: String? = null,
    @SerializedName("newAuthenticationValue") var newAuthenticationValue: String? = null) : MobiquityCommonTxnDAO()

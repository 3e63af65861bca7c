package com.evdelia.setnewpincore.confirmnewpin.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

/**
 * Response to the confirm pin request, carrying the code, workflow id,
 * tenant id, language, timestamp and original service request id.
 */
@Validated(
    factory = ForgotpinsetnewpinValidatorFactory::class
)
/**
 * Every field is nullable because a key missing from the JSON stays null after parsing, so callers
 * must null-check each value. SerializedName keys must match the response JSON exactly.
 */
data class ConfirmpinResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("workFlowId") val workFlowId: String? = null,
    @SerializedName("mfsTenantId") @get:JvmName("mfsTenantIdValue") val mfsTenantId: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("transactionTimeStamp") val transactionTimeStamp: String? = null,
    @SerializedName("originalServiceRequestId") val originalServiceRequestId: String? = null) : MobiquityTxnResponseDAO()

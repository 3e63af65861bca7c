/*
 * Response body of the security-initiate call, read by Gson. Every field here is nullable, so a
 * missing key leaves null instead of failing.
 */
package com.evdelia.setnewpincore.securityinitiate.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

@Validated(factory = ForgotpinsetnewpinValidatorFactory::class)
data class SecurityinitiateResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("workFlowId") val workFlowId: String? = null,
    @SerializedName("mfsTenantId") @get:JvmName("mfsTenantIdValue") val mfsTenantId: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("transactionTimeStamp") val transactionTimeStamp: String? = null,
    @SerializedName("originalServiceRequestId") val originalServiceRequestId: String? = null





) : MobiquityTxnResponseDAO()

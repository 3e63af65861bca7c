/*
 * Response of the security questions call, which Gson fills from the keys named in each
 * SerializedName. Every field is nullable and stays null when its key is missing. The JVM getter
 * for mfsTenantId is named mfsTenantIdValue, and the class is marked for RAVE validation.
 */
package com.evdelia.setnewpincore.securityqna.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

@Validated(factory = ForgotpinsetnewpinValidatorFactory::class)
data class SecurityqnaResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("workFlowId") val workFlowId: String? = null,
    @SerializedName("mfsTenantId") @get:JvmName("mfsTenantIdValue") val mfsTenantId: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("transactionTimeStamp") val transactionTimeStamp: String? = null,
    @SerializedName("originalServiceRequestId") val originalServiceRequestId: String? = null
) : MobiquityTxnResponseDAO()

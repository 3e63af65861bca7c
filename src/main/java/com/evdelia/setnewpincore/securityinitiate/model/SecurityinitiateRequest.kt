/*
 * Request body for the security-initiate call; Gson names match the JSON keys, and the shared
 * transaction fields come from MobiquityCommonTxnDAO.
 */
package com.evdelia.setnewpincore.securityinitiate.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnDAO
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

/**
 * Every field defaults to null, so an instance can be built empty and filled in later; validation
 * goes through ForgotpinsetnewpinValidatorFactory.
 */
@Validated(factory = ForgotpinsetnewpinValidatorFactory::class)
data class SecurityinitiateRequest(
    @SerializedName("requestedBy") var requestedBy: String? = null,
    @SerializedName("identifierValue") var identifierValue: String? = null,
    @SerializedName("identifierType") var identifierType: String? = null,
    @SerializedName("workspaceId") var workspaceId: String? = null



) : MobiquityCommonTxnDAO()

/*
 * Request body for the security questions call. Gson maps its two optional fields to the JSON keys
 * resumeServiceRequestId and userQuestions, and the class is marked for RAVE validation through
 * ForgotpinsetnewpinValidatorFactory.
 */
package com.evdelia.setnewpincore.securityqna.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnDAO
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory
import com.google.gson.annotations.SerializedName
import com.uber.rave.annotation.Validated

@Validated(factory = ForgotpinsetnewpinValidatorFactory::class)
data class SecurityqnaRequest(
    @SerializedName("resumeServiceRequestId") var resumeServiceRequestId: String? = null,
    @SerializedName("userQuestions") var userQuestions: List<SecurityqnaUserQuestionsModel>? = null
) : MobiquityCommonTxnDAO()

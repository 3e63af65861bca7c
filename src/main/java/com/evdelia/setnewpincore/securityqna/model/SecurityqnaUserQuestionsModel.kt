/*
 * Pairs a question id with its answer; Gson maps each field to a JSON key of the same name, and
 * either may stay null.
 */
package com.evdelia.setnewpincore.securityqna.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnDAO
import com.google.gson.annotations.SerializedName

/**
 * It extends MobiquityCommonTxnDAO, so it also carries whatever that base type defines.
 */
data class SecurityqnaUserQuestionsModel(
        @SerializedName("questionId")
        var questionId: String? = null,
        @SerializedName("answer")
        var answer: String? = null
) : MobiquityCommonTxnDAO()

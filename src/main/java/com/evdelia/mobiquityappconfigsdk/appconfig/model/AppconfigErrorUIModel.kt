/*
 * Pairs an error code with its message; data-class equality compares both.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model

data class AppconfigErrorUIModel(
    val code: String,
    val message: String
)

/*
 * Result of a successful update; the fragment shows only status, which defaults to an empty
 * string.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic.model

data class UpdateProfilePicSuccessUiModel(

        var serviceRequestId: String? = null,

        var transactionTimeStamp: String? = null,

        var status: String = "",

        var additionalParams: Map<String, Any> = mapOf()

)

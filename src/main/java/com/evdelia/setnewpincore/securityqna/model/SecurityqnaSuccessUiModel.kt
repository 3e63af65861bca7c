/*
 * Carries a success message, service request id and code, each defaulting to an empty string.
 */
package com.evdelia.setnewpincore.securityqna.model

data class SecurityqnaSuccessUiModel(
        var successMessage: String = "",
        var serviceRequestId: String = "",
        var code: String = ""
)
